/*
 * Paged list fed by remote operations; a subclass supplies the adapter and the operation for each
 * page. loadDataList sends that operation through the fragment's runner. The listener from
 * getWebOperationCallback passes the result to refreshListView, which replaces or extends
 * mDataArray and the adapter and sets the status views. Scrolling to the end fetches the next page
 * when the last page was full, and a downward drag from the top refreshes. initView starts no load
 * itself.
 */
package comm.cchong.Common.BaseFragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.HearingCheckPro.R;

import java.util.ArrayList;
import java.util.List;

public abstract class RemoteDataList2Fragment extends CCCheckNetworkFragment {
    protected G7BaseAdapter mAdapter;
    protected ArrayList<Object> mDataArray = new ArrayList<>();
    private ListView mListView;
    /**
     * Starts false; only a full page turns it on, and the scroll listener clears it before
     * requesting more, so one page is asked for at a time.
     */
    private boolean mLoadMore;
    private boolean mPullRefresh;
    /**
     * Y of the last touch-down made while the list was at the top, or -1 otherwise.
     */
    private float mDownY = -1;

    protected int getBatchSize() {
        return 20;
    }

    protected abstract G7BaseAdapter getListAdapter();

    protected abstract Operation getLoadDataWebOperation(int startNum, int batchSize);

    protected OperationListener getWebOperationCallback(final int startNum) {
        return new OperationListener() {
            @Override
            public void operationExecutedSuccess(Operation op, OperationResult result) {
                // A startNum above zero marks a next-page load, which appends instead of
                // replacing.
                refreshListView(startNum > 0, result);
            }

            @Override
            public void operationExecutedFailed(Operation op, Exception e) {
                if (getActivity() != null) setListStatus(ListState.STATE_ERROR, R.string.default_network_error);
            }
        };
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isPullRefreshEnabled() {
        return true;
    }

    protected String getListTitle(boolean loadMoreEnabled) {
        return null;
    }

    protected void preProcessData(List<?> data) {
    }

    protected void postProcessData(List<?> data) {
    }

    protected ListView getListView() {
        return mListView;
    }

    protected void enableLoadMore(boolean enable) {
        mLoadMore = enable;
    }

    protected void enablePullRefresh(boolean enable) {
        mPullRefresh = enable;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mAdapter = getListAdapter();
        mPullRefresh = isPullRefreshEnabled();
        mListView = (ListView) rootView.findViewById(R.id.refreshable_listview);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires once the last item is visible: first 15, visible 5 and total 20 give 15 +
                // 5 >= 20, so a load starts.
                if (mLoadMore && total > 0 && first + visible >= total) {
                    mLoadMore = false;
                    loadDataList(true, false);
                }
            }
        });
        mListView.setOnTouchListener((v, e) -> {
            boolean atTop = mListView.getFirstVisiblePosition() == 0
                    && (mListView.getChildCount() == 0 || mListView.getChildAt(0).getTop() >= 0);
            if (e.getAction() == MotionEvent.ACTION_DOWN) mDownY = atTop ? e.getY() : -1;
            else if (e.getAction() == MotionEvent.ACTION_UP && mDownY >= 0 && atTop
                    && e.getY() - mDownY > mListView.getHeight() / 6f) onPullRefresh();
            return false;
        });
    }

    public void onPullRefresh() {
        if (mPullRefresh) loadDataList(false, true);
    }

    protected void loadDataList(boolean bPrevious, boolean bSilence) {
        // A next-page load starts after the items already held, e.g. at 40 after two pages of 20.
        int start = bPrevious ? mDataArray.size() : 0;
        // A first load shows the spinner and a silent refresh the refreshing label; a next-page
        // load changes no status.
        if (!bPrevious && !bSilence) setListStatus(ListState.STATE_LOADING);
        else if (bSilence) setListStatus(ListState.STATE_REFRESH, R.string.pull_to_refresh_refreshing_label);
        getScheduler().sendOperation(getLoadDataWebOperation(start, getBatchSize()));
    }

    protected void refreshListView(boolean append, OperationResult result) {
        // Data that is not a List counts as an empty page.
        List<?> list = result.getData() instanceof List ? (List<?>) result.getData() : new ArrayList<>();
        preProcessData(list);
        if (!append) {
            mDataArray.clear();
            mAdapter.clearItems();
        }
        mDataArray.addAll(list);
        // postProcessData sees the whole list, while the adapter gets only the new page as a
        // group.
        postProcessData(mDataArray);
        mAdapter.addGroup(list, getListTitle(isLoadMoreEnabled()));
        mAdapter.notifyDataSetChanged();
        if (mDataArray.isEmpty()) setListStatus(ListState.STATE_EMPTY, R.string.no_content);
        else setListStatus(ListState.STATE_IDLE);
        // Only a full page allows another: 20 items with batch size 20 turn load-more on, 7 items
        // turn it off.
        enableLoadMore(isLoadMoreEnabled() && list.size() >= getBatchSize());
    }

    protected void setListStatus(ListState state) {
        setListStatus(state, 0);
    }

    protected void setListStatus(ListState state, int messageResId) {
        boolean busy = state == ListState.STATE_LOADING || state == ListState.STATE_REFRESH;
        boolean empty = state == ListState.STATE_EMPTY || state == ListState.STATE_ERROR;
        View progress = findViewById(R.id.refreshable_listview_progressbar_loading);
        View noData = findViewById(R.id.refreshable_no_data);
        TextView text = (TextView) findViewById(R.id.no_data_text);
        if (progress != null) progress.setVisibility(busy ? View.VISIBLE : View.GONE);
        if (noData != null) noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The message is applied only for EMPTY or ERROR with a nonzero resource; views missing
        // from the layout are skipped.
        if (text != null && empty && messageResId != 0) text.setText(messageResId);
    }
}
