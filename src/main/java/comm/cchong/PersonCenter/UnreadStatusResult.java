/*
 * Holds the parsed reply of an UnreadStatusRequest: a status and message, flags for new content,
 * and several counts, each public field filled from the JSON key named in its annotation.
 */
package comm.cchong.PersonCenter;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UnreadStatusResult extends JSONableObject {
	final UnreadStatusRequest request;

	public UnreadStatusResult(UnreadStatusRequest request) {
		super();
		this.request = request;
	}
	
	@JSONDict(key = "status")
	public String status = ""; 

	@JSONDict(key = "msg")
	public String msg = "";

	@JSONDict(key = "hasNewMsg")
	public boolean hasNewMsg = false;
	
	@JSONDict(key = "hasNewReply")
	public boolean hasNewReply = false;
	
	@JSONDict(key = "hasNewSetting")
	public boolean hasNewSetting = false;
	
	/**
	 * The value comes from the key "coinNum", while CoinResult fills its field of the same name
	 * from the key "coin".
	 */
	@JSONDict(key = "coinNum")
	public int coinNum = 0;
	
	@JSONDict(key = "funsNum")
	public int funsNum = 0;
	
	@JSONDict(key = "noticeNum")
	public int noticeNum = 0;
	
	@JSONDict(key = "postNum")
	public int postNum = 0;
}
