/*
 * Holds the parsed reply of a CoinRequest, with each public field filled from the JSON key named
 * in its annotation and starting at an empty or zero value.
 */
package comm.cchong.PersonCenter;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class CoinResult extends JSONableObject {
	final CoinRequest request;

	public CoinResult(CoinRequest coinRequest) {
		super();
		this.request = coinRequest;
	}
	
	@JSONDict(key = "status")
	public String status = ""; 

	@JSONDict(key = "msg")
	public String msg = "";

	@JSONDict(key = "coin")
	public int coinNum = 0;
	
}
