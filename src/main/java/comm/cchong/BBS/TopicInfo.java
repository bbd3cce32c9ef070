/*
 * One forum topic parsed from JSON. String fields start empty and numbers start at 0 until the
 * parse fills them.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class TopicInfo extends JSONableObject {
    @JSONDict(key = "newsID")
    public int newsID;
    @JSONDict(key = "title")
    public String title = "";
    @JSONDict(key = "content")
    public String content = "";
    @JSONDict(key = "userID")
    public String userID = "";
    @JSONDict(key = "nickName")
    public String nickName = "";
    @JSONDict(key = "photo")
    public String photo = "";
    @JSONDict(key = "lastDate")
    public String lastDate = "";
    @JSONDict(key = "newsData")
    public String newsData = "";
    @JSONDict(key = "commentNumber")
    public int commentNumber;
    @JSONDict(key = "images_full")
    public String images_full = "";
    /**
     * Read as a flag by TopClickListener: exactly 1 means the topic is on top, and the toggle
     * sends the opposite value.
     */
    @JSONDict(key = "isTop")
    public int isTop;
    @JSONDict(key = "isExcellent")
    public int isExcellent;
    @JSONDict(key = "hasSeperator")
    public int hasSeperator;
    @JSONDict(key = "showAddNotice")
    public boolean showAddNotice;
}
