/*
 * Click handler that passes the fragment's activity and MyTaskActivity to NV.o with no extras and,
 * unlike most clickers in this package, no login check.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class DailyTaskClicker implements View.OnClickListener {
    final UserCenterFragment fragment;

    DailyTaskClicker(UserCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        NV.o(fragment.getActivity(), MyTaskActivity.class);
    }
}
