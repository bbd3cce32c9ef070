/*
 * Uses TopStateCallback as it is and does not override done.
 */
package comm.cchong.BBS;

import android.content.Context;

class ExcellentStateCallback extends TopStateCallback {
    ExcellentStateCallback(BBSDetailFragment fragment, Context context) {
        super(fragment, context);
    }
}
