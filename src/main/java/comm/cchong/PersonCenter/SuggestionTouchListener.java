/*
 * On every touch, stops the suggestion screen's scroll layout from intercepting the touch stream
 * so the touched view can scroll itself; returning false leaves the event to that view.
 */
package comm.cchong.PersonCenter;

import android.view.MotionEvent;
import android.view.View;

class SuggestionTouchListener implements View.OnTouchListener {
	final SuggestionActivity activity;

	SuggestionTouchListener(SuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.mScrollLayout.requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
