/*
 * JSON-mapped record for one of a user's own topics, with no author fields. Only topic_image and
 * comment_number have initial values; the other strings start as null.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class TopicItem extends JSONableObject {
	@JSONDict(key = "topic_id")
	public String topic_id;
	@JSONDict(key = "topic_title")
	public String topic_title;
	@JSONDict(key = "topic_content")
	public String topic_content;
	@JSONDict(key = "topic_date")
	public String topic_date;
	@JSONDict(key = "topic_image")
	public String topic_image = "";
	@JSONDict(key = "comment_number")
	public int comment_number = 0;
}
