/*
 * Wraps the title text and three optional navigation buttons of the action bar view that
 * CCSupportActivity inflates. Each setter fills in a button's text or icon, attaches the click
 * listener and makes the button visible.
 */
package comm.cchong.Common.BaseActivity;

import android.view.View;
import android.widget.TextView;

import comm.cchong.HearingCheckPro.R;

public class CCSupportActionBar {
    private final TextView mTitle;
    private final TextView mNaviBtn;
    private final TextView mNaviImg;
    private final TextView mNaviImg2;

    /**
     * Each of the four ids must resolve to a TextView inside the bar view, or the cast or a later
     * setter fails.
     */
    CCSupportActionBar(View bar) {
        mTitle = (TextView) bar.findViewById(R.id.cc_actionbar_title);
        mNaviBtn = (TextView) bar.findViewById(R.id.cc_actionbar_btn);
        mNaviImg = (TextView) bar.findViewById(R.id.cc_actionbar_img);
        mNaviImg2 = (TextView) bar.findViewById(R.id.cc_actionbar_img2);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setNaviBtn(String text, View.OnClickListener l) {
        mNaviBtn.setText(text);
        show(mNaviBtn, l);
    }

    public void setNaviImgBtn(int resId, View.OnClickListener l) {
        showImg(mNaviImg, resId, l);
    }

    public void setNaviImgBtn2(int resId, View.OnClickListener l) {
        showImg(mNaviImg2, resId, l);
    }

    // The placeholder art has no word, so the word of its action stands beside it.
    private static void showImg(TextView v, int resId, View.OnClickListener l) {
        v.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        // titlebar_line gets the trend label, titlebar_bar the history label, and any other
        // drawable the start-post label.
        v.setText(resId == R.drawable.titlebar_line ? R.string.measure_trend
                : resId == R.drawable.titlebar_bar ? R.string.measure_history : R.string.bbs_start_post_title);
        show(v, l);
    }

    private static void show(View v, View.OnClickListener l) {
        v.setOnClickListener(l);
        v.setVisibility(View.VISIBLE);
    }
}
