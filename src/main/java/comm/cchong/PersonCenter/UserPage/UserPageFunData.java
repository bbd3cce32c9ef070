/*
 * JSON-mapped object holding the fun_num string and is_fun flag, defaulting to empty string and
 * false.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UserPageFunData extends JSONableObject {
	@JSONDict(key = "fun_num")
	public String fun_num = "";
	@JSONDict(key = "is_fun")
	public boolean is_fun = false;
}
