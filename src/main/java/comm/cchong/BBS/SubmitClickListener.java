/*
 * Passes a tap on the submit control to the post activity's onSubmit, with no checks of its own.
 */
package comm.cchong.BBS;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final BBSStartPostActivity activity;

    SubmitClickListener(BBSStartPostActivity postActivity) {
        this.activity = postActivity;
    }

    public void onClick(View v) {
        this.activity.onSubmit();
    }
}
