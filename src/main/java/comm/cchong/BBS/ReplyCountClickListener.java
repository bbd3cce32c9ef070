/*
 * Click handler on the topic detail screen that puts input focus on the reply box in the
 * fragment's view, so the user can type straight away.
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.HearingCheckPro.R;

/** Puts the cursor in the reply box. */
class ReplyCountClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final TopicInfo ti;

    ReplyCountClickListener(BBSDetailFragment fragment, TopicInfo ti) {
        this.fragment = fragment;
        this.ti = ti;
    }

    public void onClick(View v) {
        fragment.getView().findViewById(R.id.et_sendmessage).requestFocus();
    }
}
