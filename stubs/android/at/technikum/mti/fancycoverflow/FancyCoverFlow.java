// Stands in for the FancyCoverFlow library's widget (at.technikum.mti.fancycoverflow, served by no reachable registry):
// a plain Gallery with its LayoutParams, with only the members the app calls.
package at.technikum.mti.fancycoverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class FancyCoverFlow extends Gallery {
    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
