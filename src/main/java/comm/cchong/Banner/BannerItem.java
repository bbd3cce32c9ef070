/*
 * One banner entry parsed from JSON: image, title, a linked topic id and a url. The strings start
 * empty.
 */
package comm.cchong.Banner;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class BannerItem extends JSONableObject {
    @JSONDict(key = "image")
    public String image = "";
    @JSONDict(key = "title")
    public String title = "";
    @JSONDict(key = "topic_id")
    public int topicId;
    @JSONDict(key = "url")
    public String url = "";
}
