/*
 * Returns the tapped satisfaction option to the caller: the view's tag, cast to int, is sent back
 * as extra "k0" with RESULT_OK, and the activity closes.
 */
package comm.cchong.PersonCenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SatisfactionClickListener implements View.OnClickListener {
	final SatisfactionActivity activity;

	SatisfactionClickListener(SatisfactionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
	        // The tag must be an Integer; a null or other tag throws on the cast.
	        intent.putExtra("k0", (int) view.getTag());
	        activity.setResult(Activity.RESULT_OK, intent);
	        activity.finish();
	}
}
