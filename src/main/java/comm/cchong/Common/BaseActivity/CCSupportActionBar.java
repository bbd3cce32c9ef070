package comm.cchong.Common.BaseActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.HearingCheckPro.R;

public class CCSupportActionBar {
    private final TextView mTitle;
    private final TextView mNaviBtn;
    private final ImageView mNaviImg;
    private final ImageView mNaviImg2;

    CCSupportActionBar(View bar) {
        mTitle = (TextView) bar.findViewById(R.id.cc_actionbar_title);
        mNaviBtn = (TextView) bar.findViewById(R.id.cc_actionbar_btn);
        mNaviImg = (ImageView) bar.findViewById(R.id.cc_actionbar_img);
        mNaviImg2 = (ImageView) bar.findViewById(R.id.cc_actionbar_img2);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setNaviBtn(String text, View.OnClickListener l) {
        mNaviBtn.setText(text);
        show(mNaviBtn, l);
    }

    public void setNaviImgBtn(int resId, View.OnClickListener l) {
        mNaviImg.setImageResource(resId);
        show(mNaviImg, l);
    }

    public void setNaviImgBtn2(int resId, View.OnClickListener l) {
        mNaviImg2.setImageResource(resId);
        show(mNaviImg2, l);
    }

    private static void show(View v, View.OnClickListener l) {
        v.setOnClickListener(l);
        v.setVisibility(View.VISIBLE);
    }
}
