/*
 * JSON-mapped record for one user in a list. It holds names and picture, topic and fun counts that
 * start at 0, and an is_fun flag that starts as false.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UserItem extends JSONableObject {
	@JSONDict(key = "nickname")
	public String nickname;
	@JSONDict(key = "userface")
	public String userface;
	@JSONDict(key = "username")
	public String username;
	@JSONDict(key = "topic_num")
	public int topic_num = 0;
	@JSONDict(key = "fun_num")
	public int fun_num = 0;
	@JSONDict(key = "is_fun")
	public boolean is_fun = false;
}
