/*
 * Switches the index pager to the page stored as an Integer in the tapped view's tag. A missing or
 * non-Integer tag throws inside the try, and the tap is ignored.
 */
package comm.cchong.BBS;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final BBSIndexFragment fragment;

    TabClickListener(BBSIndexFragment indexFragment) {
        this.fragment = indexFragment;
    }

    public void onClick(View view) {
        try {
            this.fragment.mViewPager.setCurrentItem((Integer) view.getTag());
        } catch (Exception e) {
        }
    }
}
