/*
 * Parsed answer to a post request. PostReplyCallback checks status and msg for success and copies
 * hadAddCoin to the fragment.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class PostResponse extends JSONableObject {
    @JSONDict(key = "status")
    public String status = "";
    @JSONDict(key = "msg")
    public String msg = "";
    @JSONDict(key = "hadAddCoin")
    public boolean hadAddCoin;
    @JSONDict(key = "topic_id")
    public int topicId;
}
