/*
 * Closes the post screen and opens the detail screen for mTopicId, which PostCallback set from the
 * server reply. Any exception thrown here is caught and ignored.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Navigator.NV;

class OpenTopicRunnable implements Runnable {
    final UploadResultHandler handler;

    OpenTopicRunnable(UploadResultHandler resultHandler) {
        this.handler = resultHandler;
    }

    public void run() {
        try {
            this.handler.activity.finish();
            NV.o(this.handler.activity, BBSDetailActivity.class, "topic_id", this.handler.activity.mTopicId);
        } catch (Exception e) {
        }
    }
}
