/*
 * Does the same as DailyTaskClicker, for the task layout: passes MyTaskActivity to NV.o with no
 * login check.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class TaskLayoutClicker implements View.OnClickListener {
    final UserCenterFragment fragment;

    TaskLayoutClicker(UserCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        NV.o(fragment.getActivity(), MyTaskActivity.class);
    }
}
