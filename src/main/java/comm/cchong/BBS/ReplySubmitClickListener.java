/*
 * Click handler for the reply send button; it only forwards to the fragment's onSubmit.
 */
package comm.cchong.BBS;

import android.view.View;

class ReplySubmitClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;

    ReplySubmitClickListener(BBSDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.onSubmit();
    }
}
