/*
 * Opens the post screen for the forum on show, passing its forum ID and name, so the new post goes
 * to that forum.
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class AddArticleClickListener implements View.OnClickListener {
    final BBSForumAcitivity activity;

    AddArticleClickListener(BBSForumAcitivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NV.o(activity, BBSStartPostActivity.class, "forum_id", activity.forumID, "forum_name", activity.forumName);
    }
}
