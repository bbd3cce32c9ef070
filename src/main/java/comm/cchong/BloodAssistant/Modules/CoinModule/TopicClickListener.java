/*
 * Task-list click handler for the new-topic task. It opens BBSStartPostActivity through NV.o with
 * forum_id 1.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.BBS.BBSStartPostActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class TopicClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    TopicClickListener(MyTaskActivity activity, int color)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        NV.o(activity, BBSStartPostActivity.class, "forum_id", 1);
    }
}
