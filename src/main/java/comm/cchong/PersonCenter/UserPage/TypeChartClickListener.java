/*
 * Opens the bar-chart history screen for one measurement type when that row is tapped. It uses the
 * type and fragment held by the UserPageTypeCallback that created it.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.WebHistoryBarChatActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;

class TypeChartClickListener implements View.OnClickListener {

	final UserPageTypeCallback callback;

	TypeChartClickListener(UserPageTypeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// Extras go in key/value order. Both "type" and "type_name" carry callback.type, and "d5"
		// carries the second user-page tab title.
		NV.o(callback.fragment.getActivity(), WebHistoryBarChatActivity.class, "type", callback.type, "type_name", callback.type, "username",
				callback.fragment.mUserName, "d5", callback.fragment.getString(R.string.cc_user_page_tab_2));
	}

}
