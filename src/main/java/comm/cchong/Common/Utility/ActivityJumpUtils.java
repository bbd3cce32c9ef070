/*
 * Wires a view in an activity so that a click starts another activity, either plainly or for a
 * result with an intent built by NV.build from the given key-value pairs. If the id is not found
 * in the activity's layout, nothing is wired and no error is raised.
 */
package comm.cchong.Common.Utility;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

public class ActivityJumpUtils {
    public static void c(final Activity a, int viewId, final Class<?> target) {
        View v = a.findViewById(viewId);
        if (v != null) v.setOnClickListener(x -> a.startActivity(new Intent(a, target)));
    }

    public static void cr(final Activity a, int viewId, final int requestCode, final Class<?> target, final Object... keyValues) {
        View v = a.findViewById(viewId);
        if (v != null) v.setOnClickListener(x -> a.startActivityForResult(NV.build(a, target, keyValues), requestCode));
    }
}
