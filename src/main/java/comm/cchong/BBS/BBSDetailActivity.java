/*
 * Hosts the topic detail screen. In onContinueCreate it finds the BBSDetailFragment declared in
 * the layout and passes it the topic_id and hx2 extras as topic and review ids. It forwards every
 * activity result to that fragment, so the fragment must already be found before any result
 * arrives.
 */
package comm.cchong.BBS;

import android.content.Intent;
import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.HearingCheckPro.R;

@ContentView(id = R.layout.activity_bbs_detail)
public class BBSDetailActivity extends CCSupportNetworkActivity {

    @IntentArgs(key = "topic_id")
    private int mTopicId;
    
    @IntentArgs(key = "hx2")
    private int mReviewId;

    BBSDetailFragment mDetailFragment = null;
    TopicInfo mTopicInfo;
    
    public boolean isTopicFavored() {
    	return false;
    }
    
    final void setActionFunctions(boolean bEnabled){
    }
    
    private void getOverflowList(){}

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setTitle(getString(R.string.tab_bar_forum_forum));

        mDetailFragment = (BBSDetailFragment) getSupportFragmentManager().findFragmentById(R.id.list_fragment);
        mDetailFragment.setTopicId(mTopicId);
        mDetailFragment.setmReviewId(mReviewId);
    }
    
    
    
    private void getTopicInfo(){
    	// Asks for a one-item page (start 0, batch 1) with review id -1. The result goes to
    	// TopicDetailCallback, not to the fragment's list.
    	TopicRepliesOperation op = new TopicRepliesOperation(mTopicId, -1, 0, 1, new TopicDetailCallback(this));
    	getScheduler().sendOperation(op);
    }
    
    
  
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is taken from the layout, not added through a transaction, so results are
        // passed on by hand.
        mDetailFragment.onActivityResult(requestCode, resultCode, data);
    }
}
