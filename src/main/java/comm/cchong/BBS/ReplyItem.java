/*
 * One reply parsed from the topic replies JSON. isSofa has no JSON key; it marks the placeholder
 * row that ReplyViewHolder shows in place of a reply.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ReplyItem extends JSONableObject {
    @JSONDict(key = "userID")
    public String userID = "";
    @JSONDict(key = "nickName")
    public String nickName = "";
    @JSONDict(key = "photo")
    public String photo = "";
    @JSONDict(key = "content")
    public String content = "";
    @JSONDict(key = "image")
    public String image = "";
    @JSONDict(key = "date")
    public String date = "";
    public boolean isSofa;
}
