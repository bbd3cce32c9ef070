/*
 * Returns the given code unchanged as display text, without reading the context.
 */
package comm.cchong.Measure.emoface;

import android.content.Context;

public class EmoFaceUtil {
	public static CharSequence getStrBy_rc(Context context, String code) {
		return code;
	}
}
