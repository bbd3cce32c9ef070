/*
 * Gives TopStateCallback a done step for blacking a user: a toast saying the user is blacked.
 */
package comm.cchong.BBS;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

class BlackUserCallback extends TopStateCallback {
    BlackUserCallback(BBSDetailFragment fragment, Context context) {
        super(fragment, context);
    }

    @Override
    void done() {
        fragment.showToast(R.string.bbs_user_blacked);
    }
}
