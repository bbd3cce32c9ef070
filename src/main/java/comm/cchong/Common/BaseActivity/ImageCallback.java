/*
 * Hides the photo activity's loading overlay once an image load finishes, whatever ok reports, so
 * the spinner also goes away on failure.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Common.a.ImageLoader;

class ImageCallback implements ImageLoader.Callback {
    private final ViewPhotoActivity mActivity;

    ImageCallback(ViewPhotoActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onImageLoaded(WebImageView view, boolean ok) {
        mActivity.getLoadingFragment().hideLoading();
    }
}
