/*
 * Closes the post screen and opens the forum screen, passing the activity's forum id and name as
 * extras. UploadResultHandler posts it after a successful news upload batch. Any exception thrown
 * here is caught and ignored.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Navigator.NV;

class OpenForumRunnable implements Runnable {
    final UploadResultHandler handler;

    OpenForumRunnable(UploadResultHandler resultHandler) {
        this.handler = resultHandler;
    }

    public void run() {
        try {
            this.handler.activity.finish();
            NV.o(this.handler.activity, BBSForumAcitivity.class, "forum_id", this.handler.activity.mForumID, "forum_name", this.handler.activity.mForumName);
        } catch (Exception e) {
        }
    }
}
