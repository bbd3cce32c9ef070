/*
 * Gives TopStateCallback a done step for deletion: a toast, then the hosting activity finishes.
 */
package comm.cchong.BBS;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

class DeleteTopicCallback extends TopStateCallback {
    DeleteTopicCallback(BBSDetailFragment fragment, Context context) {
        super(fragment, context);
    }

    @Override
    void done() {
        fragment.showToast(R.string.bbs_topic_deleted);
        fragment.getActivity().finish();
    }
}
