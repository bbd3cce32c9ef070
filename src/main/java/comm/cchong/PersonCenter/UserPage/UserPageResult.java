/*
 * JSONableObject with no mapped fields; it only keeps the UserPageRequest it answers, fixed at
 * construction.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Json.JSONableObject;

public class UserPageResult extends JSONableObject {
	final UserPageRequest request;

	public UserPageResult(UserPageRequest req) {
		super();
		this.request = req;
	}
}
