/*
 * Shows a default resource, then fetches a bitmap for a URL through ImageLoader and swaps it in
 * when it arrives. Results for any URL other than the latest one are ignored. A callback set after
 * loading has finished is called at once with the stored outcome.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import comm.cchong.Common.a.ImageLoader;

public class WebImageView extends ImageView {
    private int mDefaultResId;
    private String mUrl;
    private boolean mDone;
    private boolean mOk;
    private ImageLoader.Callback mCallback;

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultResourceId(int resId) {
        mDefaultResId = resId;
        // Keeps a bitmap that has already loaded instead of replacing it with the default image.
        if (!mOk) setImageResource(resId);
    }

    public void setImageURL(String url, Context ctx) {
        mUrl = url;
        mDone = mOk = false;
        if (mDefaultResId != 0) setImageResource(mDefaultResId);
        // An empty or null URL completes at once as a failed load.
        if (TextUtils.isEmpty(url)) onLoaded(url, null);
        else ImageLoader.getInstance(ctx).fetch(this, url);
    }

    public void onLoaded(String url, Bitmap bitmap) {
        // Drops late results from an earlier setImageURL call after the view has been given a new
        // URL.
        if (!TextUtils.equals(url, mUrl)) return;
        mDone = true;
        mOk = bitmap != null;
        if (mOk) setImageBitmap(bitmap);
        if (mCallback != null) mCallback.onImageLoaded(this, mOk);
    }

    public void setCallback(ImageLoader.Callback cb) {
        mCallback = cb;
        if (mDone && cb != null) cb.onImageLoaded(this, mOk);
    }
}
