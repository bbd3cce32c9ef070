/*
 * Counts photo upload results posted by the upload threads and, once every file in
 * mUploadFilePathList is counted, finishes the post flow. Message 1 is a failed upload, 2 a
 * successful topic photo and 3 a successful news photo, and each one increments mUploadNumber.
 * When a 2 or a 3 completes the batch, it shows the success toast, adds a coin toast if
 * bShowGetCoin is set, and posts the runnable that opens the topic or the forum.
 */
package comm.cchong.BBS;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import comm.cchong.HearingCheckPro.R;

class UploadResultHandler extends Handler {
    final BBSStartPostActivity activity;

    UploadResultHandler(BBSStartPostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        int delay = 1000;
        super.handleMessage(msg);
        // A failure shows its toast only when it is the message that brings the count exactly to
        // the list size, and no screen is opened then. Example: with three files, messages 2, 2, 1
        // end on the failure, so the failure toast shows and nothing navigates.
        if (msg.what == 1) {
            this.activity.mUploadNumber++;
            if (this.activity.mUploadNumber == this.activity.mUploadFilePathList.size()) {
                this.activity.showToast(R.string.upload_failed);
            }
        } else if (msg.what == 2) {
            this.activity.mUploadNumber++;
            if (this.activity.mUploadNumber >= this.activity.mUploadFilePathList.size()) {
                this.activity.showToast(R.string.bbs_start_post_post_success);
                // With the coin toast, the screen change waits 1000 ms; without it, 10 ms. The
                // toast text puts 5 between the two coin strings.
                if (this.activity.bShowGetCoin) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.cc_coin_gain) + " " + 5 + " " + this.activity.getString(R.string.cc_coin_xxx_coins), Toast.LENGTH_LONG).show();
                } else {
                    delay = 10;
                }
                new Handler(this.activity.getMainLooper()).postDelayed(new OpenTopicRunnable(this), delay);
            }
        } else if (msg.what == 3) {
            this.activity.mUploadNumber++;
            if (this.activity.mUploadNumber >= this.activity.mUploadFilePathList.size()) {
                this.activity.showToast(R.string.bbs_start_post_post_success);
                if (this.activity.bShowGetCoin) {
                    // News posts put 10 in the same toast.
                    Toast.makeText(this.activity, this.activity.getString(R.string.cc_coin_gain) + " " + 10 + " " + this.activity.getString(R.string.cc_coin_xxx_coins), Toast.LENGTH_LONG).show();
                } else {
                    delay = 10;
                }
                new Handler(this.activity.getMainLooper()).postDelayed(new OpenForumRunnable(this), delay);
            }
        }
    }
}
