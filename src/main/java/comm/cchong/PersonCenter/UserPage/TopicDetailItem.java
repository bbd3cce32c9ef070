/*
 * JSON-mapped record for one topic row in the timeline list. Strings start empty, comment_number
 * starts at 0 and showAddNotice starts as false.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class TopicDetailItem extends JSONableObject {
	@JSONDict(key = "topic_id")
	public String topic_id = "";
	@JSONDict(key = "topic_title")
	public String topic_title = "";
	@JSONDict(key = "topic_content")
	public String topic_content = "";
	@JSONDict(key = "topic_date")
	public String topic_date = "";
	@JSONDict(key = "topic_image")
	public String topic_image = "";
	@JSONDict(key = "username")
	public String username = "";
	@JSONDict(key = "nickname")
	public String nickname = "";
	@JSONDict(key = "userface")
	public String userface = "";	
	@JSONDict(key = "comment_number")
	public int comment_number = 0;
	/**
	 * When true, TopicDetailViewHolder shows the add-notice button and wires it to addNotice with
	 * this row's username. When false, the button is hidden.
	 */
	@JSONDict(key = "showAddNotice")
	public boolean showAddNotice = false;
}
