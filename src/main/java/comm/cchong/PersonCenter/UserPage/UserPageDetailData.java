package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UserPageDetailData extends JSONableObject {
	@JSONDict(key = "userface")
	public String userface = "";
	@JSONDict(key = "nickname")
	public String nickname = "";
	@JSONDict(key = "fun_num")
	public String fun_num = "";
	@JSONDict(key = "notice_num")
	public String notice_num = "";
	@JSONDict(key = "is_fun")
	public boolean is_fun = false;
	@JSONDict(key = "is_friend")
	public boolean is_friend = false;
	final UserPageDetailRequest request;

	public UserPageDetailData(UserPageDetailRequest req) {
		super();
		this.request = req;
	}
}
