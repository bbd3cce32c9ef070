/*
 * Holds one process-wide screen width and height that callers store and read back later. Both
 * values stay 0 until setScreenResolution runs.
 */
package comm.cchong.Common.Utility;

import android.content.Context;

public class ScreenInfo {
    private static ScreenInfo sInstance;
    private int mWidth, mHeight;

    public static synchronized ScreenInfo getInstance(Context c) {
        if (sInstance == null) sInstance = new ScreenInfo();
        return sInstance;
    }

    /**
     * Takes the height first, then the width.
     */
    public void setScreenResolution(int height, int width) {
        mHeight = height;
        mWidth = width;
    }

    public void setScreenDensity(float d) {
    }

    public int getScreenWidth() {
        return mWidth;
    }

    public int getScreenHeight() {
        return mHeight;
    }
}
