package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UserPageDataResult extends JSONableObject {
	@JSONDict(key = "status")
	public String status;
	@JSONDict(key = "value")
	public String value = "";
}
