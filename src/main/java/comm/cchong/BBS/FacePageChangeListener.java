/*
 * Tracks the selected page of the face pager on the post screen and moves the user off the padding
 * pages at either end. The page position minus one becomes the activity's current face index,
 * which FaceItemClickListener uses to pick an adapter.
 */
package comm.cchong.BBS;

import android.support.v4.view.ViewPager;

import comm.cchong.HearingCheckPro.R;

class FacePageChangeListener implements ViewPager.OnPageChangeListener {
    final BBSStartPostActivity activity;

    FacePageChangeListener(BBSStartPostActivity postActivity) {
        this.activity = postActivity;
    }

    public void onPageSelected(int position) {
        this.activity.current = position - 1;
        this.activity.draw_Point(position);
        // The first and last pages are padding; bounce back to the nearest real page.
        if (position == this.activity.pointViews.size() - 1 || position == 0) {
            if (position == 0) {
                this.activity.vp_face.setCurrentItem(position + 1);
                this.activity.pointViews.get(1).setBackgroundResource(R.drawable.d2);
                return;
            }
            this.activity.vp_face.setCurrentItem(position - 1);
            this.activity.pointViews.get(position - 1).setBackgroundResource(R.drawable.d2);
        }
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
