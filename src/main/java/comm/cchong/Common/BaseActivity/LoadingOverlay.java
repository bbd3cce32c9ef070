/*
 * Shows and hides a ProgressBar laid over an activity's content. The bar is added on the first
 * showLoading and reused after that; hideLoading before then does nothing.
 */
package comm.cchong.Common.BaseActivity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingOverlay {
    private final Activity mActivity;
    private View mView;

    LoadingOverlay(Activity activity) {
        mActivity = activity;
    }

    public void showLoading() {
        if (mView == null) {
            mView = new ProgressBar(mActivity);
            // WRAP_CONTENT with CENTER gravity keeps the spinner small and in the middle of the
            // content area.
            mActivity.addContentView(mView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (mView != null) mView.setVisibility(View.GONE);
    }
}
