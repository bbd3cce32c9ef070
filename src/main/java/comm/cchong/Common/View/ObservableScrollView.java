/*
 * A scroll view that passes each change in scroll position, with the old and new offsets, to one
 * optional listener after the base class has handled it.
 */
package comm.cchong.Common.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private ScrollViewListener mListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener l) {
        mListener = l;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mListener != null) mListener.onScrollChanged(this, x, y, oldx, oldy);
    }
}
