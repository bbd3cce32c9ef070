/*
 * JSON-mapped record for one comment row. Each field is filled from the key in its annotation and
 * starts as an empty string.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class CommentItem extends JSONableObject {
	@JSONDict(key = "topic_id")
	public String topic_id = "";
	/**
	 * This field is filled from the "topic_title" key, not from a comment key.
	 */
	@JSONDict(key = "topic_title")
	public String comment_content = "";
	@JSONDict(key = "topic_date")
	public String comment_date = "";
	@JSONDict(key = "topic_base")
	public String topic_base = "";
	@JSONDict(key = "username")
	public String username = "";
	@JSONDict(key = "nickname")
	public String nickname = "";
	@JSONDict(key = "userface")
	public String userface = "";
}
