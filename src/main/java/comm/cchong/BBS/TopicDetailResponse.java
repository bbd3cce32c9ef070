/*
 * Parsed getTopicReplies answer, where result holds the topic and its reply list. result starts as
 * an empty Result, while topic and replys start as null.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class TopicDetailResponse extends JSONableObject {
    @JSONDict(key = "result")
    public Result result = new Result();

    public static class Result extends JSONableObject {
        @JSONDict(key = "topic")
        public TopicInfo topic;
        @JSONDict(key = "replys")
        public ArrayList<ReplyItem> replys;
    }
}
