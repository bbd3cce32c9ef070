/*
 * Pins the fragment's floating title to the scroll position by turning each scroll y into the
 * title's top margin, clamped so the title stays inside its parent.
 */
package comm.cchong.PersonCenter;

import android.view.View;
import android.widget.RelativeLayout;

import comm.cchong.Common.View.ObservableScrollView;
import comm.cchong.Common.View.ScrollViewListener;

class FloatTitleScrollListener implements ScrollViewListener {
    final UserCenterFragment fragment;

    FloatTitleScrollListener(UserCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        View parent = (View) fragment.mFloat_title.getParent();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.mFloat_title.getLayoutParams();
        // 限制浮动view的边界
        if (y > parent.getHeight() - fragment.mFloat_title.getHeight()) {
            // Worked example: with a parent of 1000 px and a title of 100 px, y 950 gives 900, so
            // the title's bottom meets the parent's bottom, while y 300 gives 300.
            params.topMargin = parent.getHeight() - fragment.mFloat_title.getHeight();
        } else {
            params.topMargin = y;   // 更新浮动view的位置
        }
        // Covers a negative y, such as overscroll, and a parent shorter than the title, where the
        // limit above is itself negative.
        if (params.topMargin < 0) {
            params.topMargin = 0;
        }
        fragment.mFloat_title.setLayoutParams(params);
    }
}
