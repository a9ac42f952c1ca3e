/*
 * Tests DBHelper's store of zanned QQ records and the upload JSON built from it, the shared
 * ZanQueueManager, ZanRecordAdapter's ranking rows and GridSpacingItemDecoration's offsets. The
 * store tests write records, call postQQJson or checkData, then read back both the JSON, through
 * qqs(), and what is left in the store. The view tests go through list(), which fills the adapter
 * from a Ranking JSON built in code and lays the RecyclerView out so that row() can reach bound
 * holders.
 */
package com.norrofen.meihua;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrofen.meihua.adapter.GridSpacingItemDecoration;
import com.norrofen.meihua.adapter.ZanRecordAdapter;
import com.norrofen.meihua.data.bean.Ranking;
import com.norrofen.meihua.data.db.DBHelper;
import com.norrofen.meihua.data.db.ZanedQQ;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ZanQueueManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Zan records, ranking rows and the grid spacing. */
public class ZanTest extends AppTestBase {

    /**
     * Collects each records[].qq in array order, so an asserted list also checks the order in
     * which postQQJson sends them.
     */
    private static List<String> qqs(String json) {
        List<String> qqs = new ArrayList<>();
        for (Object record : new JsonParser().parse(json).getAsJsonObject().getAsJsonArray("records")) {
            qqs.add(((JsonObject) record).get("qq").getAsString());
        }
        return qqs;
    }

    private RecyclerView list(int columns, int rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With columns 0 the list stays linear and has no decoration; otherwise a grid with
        // GridSpacingItemDecoration(10, 20) replaces the linear layout.
        if (columns > 0) {
            list.setLayoutManager(new GridLayoutManager(activity, columns));
            list.addItemDecoration(new GridSpacingItemDecoration(10, 20));
        }
        ZanRecordAdapter adapter = new ZanRecordAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Keys are unquoted and strings are single-quoted, which Gson's lenient fromJson(String)
        // accepts.
        StringBuilder json = new StringBuilder("{status:1,result:{data:[");
        String[] qq = {"123456789", "12345", "1234", "12345678901"};
        for (int i = 0; i < rows; i++) {
            // Row i gets qq[i % 4], ranking i + 1 and zan_up 100 - i as a string. For example, row
            // 2 is QQ 1234, rank 3, 98 zans, and row 4 reuses the nine-digit QQ.
            json.append(i == 0 ? "" : ",").append("{qq:'").append(qq[i % qq.length]).append("',ranking:").append(i + 1)
                    .append(",zan_up:'").append(100 - i).append("',avater:'").append(backend.baseUrl()).append("img/a.png'}");
        }
        adapter.setNewData(new Gson().fromJson(json + "]}}", Ranking.class).getResult().getData());
        // Exact measure and layout at 1080x1920 make the RecyclerView create and bind holders;
        // without them findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Zan records are stored, checked and sent as one upload JSON that empties the store; so is the queue. */
    @Test
    public void zanRecordsBuildUploadJsonAndClear() throws Exception {
        DBHelper.saveZanedQQ("10001");
        DBHelper.saveZanedQQ("10002");
        // The saves may land later, so the test waits for both records before checking.
        waitFor(() -> DBHelper.findAllZanedQQ().size() == 2);
        assertTrue(DBHelper.checkData());
        String json = DBHelper.postQQJson("123456");
        assertEquals("123456", new JsonParser().parse(json).getAsJsonObject().get("qq").getAsString());
        List<String> sent = qqs(json);
        Collections.sort(sent);
        assertEquals(Arrays.asList("10001", "10002"), sent);
        assertTrue(DBHelper.findAllZanedQQ().isEmpty());

        ZanQueueManager queue = ZanQueueManager.getInstance();
        // The instance is shared, so it is emptied first to drop entries added elsewhere.
        queue.clear();
        queue.add("10003");
        assertEquals(Collections.singletonList("10003"), qqs(queue.toJson("123456")));
        assertTrue(queue.getQueue().isEmpty());
    }

    private static void zan(String qq, long time) {
        ZanedQQ record = new ZanedQQ();
        record.setQq(qq);
        // A negative time stores a non-numeric string, which is used to check how checkData treats
        // a time it cannot read.
        record.setTime(time < 0 ? "abc" : String.valueOf(time));
        assertTrue(record.save());
    }

    /** postQQJson(uin, n) sends and deletes the oldest n, the rest wait; checkData keeps only today's records. */
    @Test
    public void uploadLimitAndCheckDataDropOldRecords() {
        long now = System.currentTimeMillis();
        long yesterday = now - 24 * 3600 * 1000L;
        zan("10001", now);
        zan("10002", now);
        zan("10003", now);
        // A limit of 2 over three records sends the two oldest in insertion order and keeps 10003;
        // a limit of 5 then sends the two that are left.
        assertEquals(Arrays.asList("10001", "10002"), qqs(DBHelper.postQQJson("123456", 2)));
        assertEquals(1, DBHelper.findAllZanedQQ().size());
        zan("10004", now);
        assertEquals(Arrays.asList("10003", "10004"), qqs(DBHelper.postQQJson("123456", 5)));
        assertTrue(DBHelper.findAllZanedQQ().isEmpty());

        // Across these cases checkData is true exactly when a record survives. An empty store
        // gives false. Today's record beside a day-old one and an unreadable one gives true, with
        // only today's kept. A lone day-old record is dropped and gives false.
        assertFalse(DBHelper.checkData());
        zan("10005", now);
        zan("10006", yesterday);
        zan("10007", -1);
        assertTrue(DBHelper.checkData());
        assertEquals(1, DBHelper.findAllZanedQQ().size());
        assertEquals("10005", DBHelper.findAllZanedQQ().get(0).getQq());
        DBHelper.clearZanedQQs();
        zan("10008", yesterday);
        assertFalse(DBHelper.checkData());
        assertTrue(DBHelper.findAllZanedQQ().isEmpty());
    }

    /** Ranking rows show the masked QQ, rank and total, and a medal for ranks 1-3 only. */
    @Test
    public void rankingRowsMaskQqAndShowMedals() {
        RecyclerView list = list(0, 5);
        // Masking keeps the first and last three digits for 9 or 11 digits and two each for 5
        // digits, and it hides all four digits of 1234.
        String[] masked = {"123***789", "12*45", "****", "123*****901", "123***789"};
        int[] medals = {R.drawable.first_zan, R.drawable.second_zan, R.drawable.third_zan};
        for (int i = 0; i < 5; i++) {
            View row = row(list, i);
            assertEquals(masked[i], text(row, R.id.qq_tv));
            assertEquals(String.valueOf(i + 1), text(row, R.id.list_tv));
            assertEquals("共获" + (100 - i) + "个赞", text(row, R.id.total_tv));
            ImageView medal = row.findViewById(R.id.order_iv);
            // Medals show only for rows 0 to 2, which hold ranks 1 to 3, and each must come from
            // the matching drawable.
            assertEquals(i < 3, medal.getVisibility() == View.VISIBLE);
            if (i < 3) assertEquals(medals[i], shadowOf(medal.getDrawable()).getCreatedFromResId());
        }
    }

    /** A 3-column grid: top/left for all, right at each row's end, bottom on the partial last row only. */
    @Test
    public void gridSpacingOffsetsOnThreeColumns() {
        for (int count : new int[]{7, 6}) {
            RecyclerView list = list(3, count);
            // lastRow is the first index of the last row. Seven items fill rows of 3, 3 and 1, so
            // it is index 6; six items make two full rows, so it is index 3.
            int lastRow = count == 7 ? 6 : 3;
            for (int i = 0; i < count; i++) {
                Rect offsets = new Rect();
                list.getLayoutManager().calculateItemDecorationsForChild(row(list, i), offsets);
                // Every item gets left 10 and top 20, the third column also gets right 10, and the
                // last row gets bottom 20. With 7 items, index 5 expects (10, 20, 10, 0) and index
                // 6 expects (10, 20, 0, 20).
                assertEquals(new Rect(10, 20, i % 3 == 2 ? 10 : 0, i >= lastRow ? 20 : 0), offsets);
            }
        }
    }
}
