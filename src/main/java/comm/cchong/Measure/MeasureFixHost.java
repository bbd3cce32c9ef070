/*
 * Holds one activity reference; the fix-by-hand screen wraps itself in one when it submits.
 */
package comm.cchong.Measure;

import android.app.Activity;

class MeasureFixHost {
    final Activity activity;

    MeasureFixHost(Activity activity) {
        this.activity = activity;
    }
}
