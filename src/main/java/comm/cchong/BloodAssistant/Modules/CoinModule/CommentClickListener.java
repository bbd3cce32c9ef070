/*
 * Task-list click handler that opens the forum home list, BBSHomeListActivity, through NV.o;
 * ReplyClickListener does the same.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.BBS.BBSHomeListActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class CommentClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    CommentClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        NV.o(activity, BBSHomeListActivity.class);
    }
}
