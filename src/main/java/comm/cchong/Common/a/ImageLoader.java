/*
 * Loads bitmaps in two ways. loadLocalImage reads a file path or content URI, and fetch downloads
 * from an HTTP URL on a new background thread. The fetch result is posted to the main thread and
 * passed to WebImageView.onLoaded. The single shared instance stores the latest application
 * context, which is used for content URI lookups.
 */
package comm.cchong.Common.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import comm.cchong.Common.Widget.WebImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {
    public interface Callback {
        void onImageLoaded(WebImageView view, boolean ok);
    }

    private static ImageLoader sInstance;
    private Context mContext;

    public static synchronized ImageLoader getInstance(Context ctx) {
        if (sInstance == null) sInstance = new ImageLoader();
        // The application context is stored instead of the caller's, so the singleton does not
        // keep an activity alive.
        sInstance.mContext = ctx.getApplicationContext();
        return sInstance;
    }

    /**
     * Any exception, such as a missing file or an unreadable URI, returns null.
     */
    public Bitmap loadLocalImage(String path, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only the image bounds, before the second decode below.
            o.inJustDecodeBounds = true;
            decode(path, o);
            while (reqWidth > 0 && reqHeight > 0 && o.outWidth / (o.inSampleSize * 2) >= reqWidth
                    && o.outHeight / (o.inSampleSize * 2) >= reqHeight) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            return decode(path, o);
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap decode(String path, BitmapFactory.Options o) throws Exception {
        // Strings without "://" are decoded as file paths; anything else is opened through the
        // content resolver.
        if (!path.contains("://")) return BitmapFactory.decodeFile(path, o);
        try (InputStream in = mContext.getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }

    public void showImage(WebImageView view, Callback cb) {
        // Only registers the callback on the view, which calls it at once if loading has already
        // finished.
        view.setCallback(cb);
    }

    public void fetch(final WebImageView view, final String url) {
        // A handler on the main looper ensures onLoaded, which touches the view, runs on the UI
        // thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap b = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                // 15-second connect and read timeouts limit how long each download thread can
                // wait.
                c.setConnectTimeout(15000);
                c.setReadTimeout(15000);
                try (InputStream in = c.getInputStream()) {
                    b = BitmapFactory.decodeStream(in);
                } finally {
                    c.disconnect();
                }
            } catch (Exception ignored) {
            }
            final Bitmap bitmap = b;
            // Any network or decode failure leaves the bitmap null, which the view treats as a
            // failed load.
            main.post(() -> view.onLoaded(url, bitmap));
        }).start();
    }
}
