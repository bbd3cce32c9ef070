package comm.cchong.BBS;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener {
    final BBSDetailFragment fragment;

    SubmitClickListener2(BBSDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.onSubmit();
    }
}
