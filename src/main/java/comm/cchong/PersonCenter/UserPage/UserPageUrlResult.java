/*
 * UserPageFunData fields plus the UserPageUrlOperation that produced it, fixed at construction.
 */
package comm.cchong.PersonCenter.UserPage;

public class UserPageUrlResult extends UserPageFunData {
	final UserPageUrlOperation request;

	public UserPageUrlResult(UserPageUrlOperation op) {
		super();
		this.request = op;
	}
}
