/*
 * A Scroller subclass whose five-argument startScroll ignores the caller's duration. Both
 * constructors only record the owning fragment and pass the rest to Scroller.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class FixedDurationScroller extends Scroller {
    final BBSHomeListFragment owner;

    public FixedDurationScroller(BBSHomeListFragment fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    public FixedDurationScroller(BBSHomeListFragment fragment, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.owner = fragment;
    }

    // Always scrolls over a fixed duration, ignoring the requested one.
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Scroller durations are in milliseconds, so each such scroll lasts one second.
        super.startScroll(startX, startY, dx, dy, 1000);
    }
}
