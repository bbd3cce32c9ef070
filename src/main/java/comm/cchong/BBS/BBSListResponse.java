package comm.cchong.BBS;

import comm.cchong.Banner.BannerItem;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

/** Topics of a forum page (getTopicList) or the banners (getBanners). */
public class BBSListResponse extends JSONableObject {
    @JSONDict(key = "topics")
    public ArrayList<TopicInfo> topics = new ArrayList<>();
    @JSONDict(key = "banners")
    public ArrayList<BannerItem> banners = new ArrayList<>();
}
