/*
 * Lists one forum's topics in pages of 12. Each page is a GET on getTopicList with the forum ID,
 * start index and count. The reply is a BBSListResponse. HomeTabRequestCallback wraps the parent's
 * callback, and refreshListView passes on only the topics list to the base class. The list reloads
 * each time the fragment resumes.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HearingCheckPro.R;

/** The topics of one forum, pinned first, then newest first, 12 a page. */
@ContentView(id = R.layout.fragment_bbs_tab)
public class BBSHomeTabFragment extends RemoteDataList2Fragment {
    /**
     * Forum whose topics are fetched; it is 1 until setForumID is called and is read when each
     * request is built.
     */
    int mForumID = 1;

    /**
     * Takes effect on the next load, because the ID is only read when a request is built.
     */
    public void setForumID(int forumId) {
        mForumID = forumId;
    }

    @Override
    protected int getBatchSize() {
        return 12;
    }

    @Override
    protected G7BaseAdapter getListAdapter() {
        G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
        adapter.setHolderForObject(TopicInfo.class, BBSContentViewHolder.class);
        return adapter;
    }

    @Override
    protected Operation getLoadDataWebOperation(int startNum, int batchSize) {
        // No post data is given, so this is a GET; startNum and batchSize go straight into the
        // query.
        return new BBSOperation(BBSOperation.API + "getTopicList&forum_id=" + mForumID + "&start=" + startNum
                + "&count=" + batchSize, null, new BBSListResponse(), getWebOperationCallback(startNum));
    }

    @Override
    protected OperationListener getWebOperationCallback(int startNum) {
        // The parent's callback for the same start index is passed into the wrapper.
        return new HomeTabRequestCallback(this, getActivity(), startNum, super.getWebOperationCallback(startNum));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one.
        loadDataList(false, false);
    }

    @Override
    protected void refreshListView(boolean append, OperationResult result) {
        // The base list gets an OperationResult holding only the topics, not the whole response.
        super.refreshListView(append, new OperationResult(((BBSListResponse) result.getData()).topics));
    }
}
