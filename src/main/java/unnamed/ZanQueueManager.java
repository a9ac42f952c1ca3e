/*
 * Collects QQ numbers with timestamps in memory and serializes them into one JSON payload. add
 * appends a record. toJson copies every record into a PostZanJson, clears the list and returns the
 * Gson text, so each record appears in at most one toJson result.
 */
package unnamed;

import com.google.gson.Gson;
import com.norrofen.meihua.data.bean.PostZanJson;
import com.norrofen.meihua.data.db.ZanedQQ;

import java.util.ArrayList;
import java.util.List;

public class ZanQueueManager {
    /**
     * A plain ArrayList without synchronization; getQueue returns this same list, not a copy.
     */
    private List<ZanedQQ> queue;

    private static class SingletonHolder {
        private static final ZanQueueManager instance = new ZanQueueManager();
    }

    public static ZanQueueManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The public constructor allows instances separate from the singleton, each with its own list.
     */
    public ZanQueueManager() {
        queue = new ArrayList<>();
    }


    public List<ZanedQQ> getQueue() {
        return queue;
    }

    public void add(String qq) {
        ZanedQQ zanedQQ = new ZanedQQ();
        zanedQQ.setQq(qq);
        // The time is epoch milliseconds stored as a decimal string.
        zanedQQ.setTime(String.valueOf(System.currentTimeMillis()));
        queue.add(zanedQQ);
    }

    public void clear(){
        queue.clear();
    }

    /*映射Bean：
       {
        "qq": "...",
        "records": [
            {
                "qq": "...",
                "time": "..."
            }
        ]
    }
    */
    public String toJson(String qq){
        PostZanJson json = new PostZanJson();
        json.setQq(qq);
        List<PostZanJson.RecordsBean> list =new ArrayList<>();
        if(queue != null && queue.size() >0){
            for(int i=0;i<queue.size();i++){
                PostZanJson.RecordsBean bean = new PostZanJson.RecordsBean();
                bean.setQq(queue.get(i).getQq());
                bean.setTime(queue.get(i).getTime());
                list.add(bean);
            }
        }
        json.setRecords(list);
        // Clearing here empties the queue, so a second call with no new adds yields an empty
        // records array.
        clear();
        return new Gson().toJson(json,PostZanJson.class);
    }
}
