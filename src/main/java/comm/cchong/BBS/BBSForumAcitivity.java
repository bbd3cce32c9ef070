/*
 * Shows the threads of one forum. The forum_name extra becomes the title, the forum_id extra goes
 * to the BBSHomeTabFragment declared in the layout, and the action bar gets an image button
 * handled by AddArticleClickListener.
 */
package comm.cchong.BBS;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.HearingCheckPro.R;

@ContentView(id = R.layout.activity_bbs_forum_list)
public class BBSForumAcitivity extends CCSupportNetworkActivity {

    @IntentArgs(key = "forum_id")
    int forumID;

    @IntentArgs(key = "forum_name")
    String forumName;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setTitle(forumName);
        getCCSupportActionBar().setNaviImgBtn(R.drawable.bbs_add_article_icon, new AddArticleClickListener(this));

        ((BBSHomeTabFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).setForumID( forumID );
    }

}
