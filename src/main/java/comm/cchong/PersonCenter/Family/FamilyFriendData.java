package comm.cchong.PersonCenter.Family;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class FamilyFriendData extends JSONableObject {
	@JSONDict(key = "is_friend")
	public boolean is_friend = false;
}
