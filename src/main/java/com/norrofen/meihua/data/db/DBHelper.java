/*
 * Static helpers over a LitePal store (DataSupport) with two tables: TrueQQ rows hold a QQ string,
 * and ZanedQQ rows hold a QQ string plus a millisecond-timestamp string. saveZanedQQ inserts
 * ZanedQQ rows on a background thread. Both postQQJson overloads turn stored ZanedQQ rows into
 * PostZanJson records, delete each row they send, log the result and return its Gson JSON.
 * checkData prunes rows whose time fails CommonUtils.checkTime and reports whether any rows
 * remain.
 */
package com.norrofen.meihua.data.db;

import com.google.gson.Gson;
import com.norrofen.meihua.data.bean.PostZanJson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import unnamed.CommonUtils;
import unnamed.LogUtil;

public class DBHelper {
    /**
     * Inserts a new row on every call without looking for an existing one, so the same QQ can be
     * stored more than once.
     */
    public static void saveTrueQQ(String qq) {
        TrueQQ trueQQ = new TrueQQ();
        trueQQ.setQq(qq);
        trueQQ.save();
    }

    /**
     * True when at least one row matches the exact string; duplicate rows make no difference to
     * the answer.
     */
    public static boolean thisQQIsTrue(String qq) {
        List<TrueQQ> trueQQS = DataSupport.where("qq=?", qq).find(TrueQQ.class);
        if (trueQQS != null && trueQQS.size() > 0)
            return true;
        else
            return false;
    }

    public static List<TrueQQ> getAllTrueQQ() {
        return DataSupport.findAll(TrueQQ.class);
    }

    public static void delQQ(String qq) {
        // Removes every row with this QQ, including duplicates left by repeated saveTrueQQ calls.
        DataSupport.deleteAll(TrueQQ.class, "qq=?", qq);
    }

    public static void saveZanedQQ(final String qq) {
        // The insert runs on its own thread and returns at once, so a findAllZanedQQ issued right
        // after may not see the new row yet; any exception is printed and the row is dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ZanedQQ zanedQQ = new ZanedQQ();
                    zanedQQ.setQq(qq);
                    // The time is stored as a string of milliseconds, which checkData later hands
                    // to CommonUtils.checkTime.
                    zanedQQ.setTime(String.valueOf(System.currentTimeMillis()));
                    zanedQQ.save();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Builds the upload JSON from every stored record and deletes the records it sent, so an
     * immediate second call returns an empty records list.
     */
    public static String postQQJson(String uin) {
        PostZanJson postZanJson = new PostZanJson();
        postZanJson.setQq(uin);
        List<PostZanJson.RecordsBean> recordsBeans = new ArrayList<>();
        List<ZanedQQ> zanedQQS = findAllZanedQQ();
        if (zanedQQS != null && zanedQQS.size() > 0)
            for (int i = 0; i < zanedQQS.size(); i++) {
                PostZanJson.RecordsBean recordsBean = new PostZanJson.RecordsBean();
                recordsBean.setQq(zanedQQS.get(i).getQq());
                recordsBean.setTime(zanedQQS.get(i).getTime());
                recordsBeans.add(recordsBean);
                // The delete matches on both qq and time, so any other row with the same pair is
                // removed in the same pass.
                DataSupport.deleteAll(ZanedQQ.class, "qq = ? and time = ?", zanedQQS.get(i).getQq(), zanedQQS.get(i).getTime());
            }
        postZanJson.setRecords(recordsBeans);
        LogUtil.logObject(postZanJson);
        return new Gson().toJson(postZanJson, PostZanJson.class);
    }

    /**
     * Sends at most num records and deletes the ones it sent. With 10 stored and num 4, four go
     * out and six stay for the next upload.
     */
    public static String postQQJson(String uin, int num) {
        PostZanJson postZanJson = new PostZanJson();
        postZanJson.setQq(uin);
        List<PostZanJson.RecordsBean> recordsBeans = new ArrayList<>();
        List<ZanedQQ> zanedQQS = findAllZanedQQ();
        List<ZanedQQ> toSend;
        // When num is no larger than the stored count, a second query fetches only num rows with
        // just the qq and time columns; with 10 stored and num 12, all 10 from the first query are
        // sent instead.
        if (num <= zanedQQS.size())
            toSend = DataSupport.select("qq", "time").limit(num).find(ZanedQQ.class);
        else
            toSend = zanedQQS;

        if (toSend != null && toSend.size() > 0)
            for (int i = 0; i < toSend.size(); i++) {
                PostZanJson.RecordsBean recordsBean = new PostZanJson.RecordsBean();
                recordsBean.setQq(toSend.get(i).getQq());
                recordsBean.setTime(toSend.get(i).getTime());
                recordsBeans.add(recordsBean);
                // Rows are deleted as they are copied, so a failure part-way leaves the rows
                // already handled removed but not returned.
                DataSupport.deleteAll(ZanedQQ.class, "qq = ? and time = ?", toSend.get(i).getQq(), toSend.get(i).getTime());
            }
        postZanJson.setRecords(recordsBeans);
        LogUtil.logObject(postZanJson);
        return new Gson().toJson(postZanJson, PostZanJson.class);
    }

    public static List<ZanedQQ> findAllZanedQQ() {
        return DataSupport.findAll(ZanedQQ.class);
    }

    public static void clearZanedQQs() {
        DataSupport.deleteAll(ZanedQQ.class);
    }

    /**
     * Returns false at once on an empty table; otherwise each row is tested and failures are
     * deleted before the table is queried again.
     */
    public static boolean checkData() {
        List<ZanedQQ> zanedQQS = findAllZanedQQ();
        if (zanedQQS.isEmpty())
            return false;
        boolean b = false;
        for (int i = 0; i < zanedQQS.size(); i++) {
            try {
                // A ParseException counts as a failed check, so a row with an unparsable time is
                // deleted too.
                b = CommonUtils.checkTime(zanedQQS.get(i).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                b = false;
            }
            // records whose time fails the check are removed
            if (!b)
                DataSupport.deleteAll(ZanedQQ.class, "qq = ?", zanedQQS.get(i).getQq());
        }
        // The table is read again rather than counting inside the loop, because the qq-only delete
        // can remove several rows per failure, including rows that passed their own check.
        if (findAllZanedQQ().isEmpty())
            return false;
        else
            return true;
    }
}
