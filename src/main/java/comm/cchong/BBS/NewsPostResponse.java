/*
 * Parsed reply to a postNews call; the strings start empty and hadAddCoin starts false.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class NewsPostResponse extends JSONableObject {
    @JSONDict(key = "status")
    public String status = "";
    @JSONDict(key = "msg")
    public String msg = "";
    @JSONDict(key = "hadAddCoin")
    public boolean hadAddCoin;
}
