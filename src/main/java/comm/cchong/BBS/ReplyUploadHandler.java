/*
 * Main-thread handler that receives the upload result from ReplyPhotoUploadThread. On failure it
 * shows a toast and enables submit again; on success it shows a toast and resets the fragment.
 */
package comm.cchong.BBS;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import comm.cchong.HearingCheckPro.R;

class ReplyUploadHandler extends Handler {
    final BBSDetailFragment fragment;

    ReplyUploadHandler(BBSDetailFragment fragment) {
        // Bound to the main looper, so messages sent from the upload thread are handled where
        // views may be touched.
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Drops the message once the fragment has no activity, so nothing is shown for a detached
        // fragment.
        if (fragment.getActivity() == null) return;
        if (msg.what == BBSDetailFragment.UPLOAD_FAILED) {
            fragment.showToast(R.string.upload_failed);
            fragment.mSubmitView.setEnabled(true);
        } else if (msg.what == BBSDetailFragment.UPLOAD_SUCCESS) {
            fragment.showToast(R.string.bbs_start_post_post_success);
            fragment.resetFragment();
        }
    }
}
