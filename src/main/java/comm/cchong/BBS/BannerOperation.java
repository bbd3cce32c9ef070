/*
 * Fetches the banner list through getBanners and then downloads each banner's picture.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import comm.cchong.Banner.BannerItem;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/** The banners and their pictures, fetched together on the worker thread. */
class BannerOperation extends BBSOperation {
    /**
     * Filled in banner order, so bitmaps.get(i) belongs to banners.get(i).
     */
    final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    BannerOperation(OperationListener l) {
        super(API + "getBanners", null, new BBSListResponse(), l);
    }

    @Override
    protected OperationResult execute(Context ctx) throws Exception {
        // The parent fetch runs first; its parsed BBSListResponse supplies the picture URLs.
        OperationResult r = super.execute(ctx);
        for (BannerItem b : ((BBSListResponse) r.getData()).banners) {
            // An exception from any download leaves execute, so the banners are not returned.
            InputStream in = new URL(b.image).openStream();
            bitmaps.add(BitmapFactory.decodeStream(in));
            in.close();
        }
        return r;
    }
}
