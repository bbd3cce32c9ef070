/*
 * Decodes an image file and shrinks it to fit within a maximum width and height, keeping its
 * aspect ratio. The result is written as a JPEG at quality 85 into the app's cache directory, and
 * the new file's path is returned. Images already within the bounds are re-encoded at their full
 * size.
 */
package comm.cchong.Common.Utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import comm.cchong.BloodApp.BloodApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageScaler {
    private static final AtomicInteger SEQ = new AtomicInteger();

    public static String scaleImageTo(String srcPath, int maxWidth, int maxHeight) throws IOException {
        Bitmap src = BitmapFactory.decodeFile(srcPath);
        if (src == null) throw new IOException("cannot decode " + srcPath);
        // The scale is capped at 1, so images are never enlarged. Example: 4000x3000 fitted into
        // 1000x1000 gives min(0.25, 0.333) = 0.25, which yields 1000x750.
        float scale = Math.min(1f, Math.min(maxWidth / (float) src.getWidth(), maxHeight / (float) src.getHeight()));
        Bitmap out = scale < 1f ? Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)),
                Math.max(1, Math.round(src.getHeight() * scale)), true) : src;
        File outFile = new File(BloodApp.getInstance().getCacheDir(),
                "img_" + System.currentTimeMillis() + "_" + SEQ.incrementAndGet() + ".jpg");
        FileOutputStream os = new FileOutputStream(outFile);
        try {
            out.compress(Bitmap.CompressFormat.JPEG, 85, os);
        } finally {
            os.close();
        }
        return outFile.getAbsolutePath();
    }
}
