package comm.cchong.PersonCenter.Family;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class FamilyMessageData extends JSONableObject {
	@JSONDict(key = "msg")
	public String msg = "";
}
