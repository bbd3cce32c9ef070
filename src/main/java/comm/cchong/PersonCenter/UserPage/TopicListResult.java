/*
 * Result object for TopicListRequest. status and msg come from their keys, and the topic rows come
 * from "res" as TopicItem entries. request keeps the request that created it.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class TopicListResult extends JSONableObject {
    @JSONDict(key = "status")
    public String status;
    @JSONDict(key = "msg")
    public String msg;
    @JSONDict(key = "res")
    public ArrayList<TopicItem> list;
    final TopicListRequest request;
    public TopicListResult(TopicListRequest req) {
        super();
        this.request = req;
    }
}
