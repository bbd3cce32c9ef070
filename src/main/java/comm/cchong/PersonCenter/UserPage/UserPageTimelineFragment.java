/*
 * Lists a user's timeline posts twelve at a time for the profile page. initData stores the user's
 * name, nickname and face here and also in static fields of UserTopicViewHolder, which the rows
 * read. It also shows post shortcuts only on one's own timeline. getLoadDataWebOperation requests
 * pages by offset. refreshListView appends or replaces rows, adds a "no more" footer after a short
 * page and sets load-more.
 */
package comm.cchong.PersonCenter.UserPage;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

import java.util.List;

@ContentView(id = R.layout.fragment_net_circle_user_post)
public class UserPageTimelineFragment extends RemoteDataList2Fragment {
	private boolean mHasFooter = false;

	@ViewBinding(id = R.id.no_data_text)
	private TextView mNoDataText;
	@ViewBinding(id = R.id.input)
	private View mStartPost;
	@ViewBinding(id = R.id.input_img)
	private View mStartPostImg;
	@ViewBinding(id = R.id.refreshable_no_data)
	private View mText;
	@ViewBinding(id = R.id.refreshable_listview_progressbar_loading)
	private View mProgress;

	/**
	 * The request uses mUserName, so initData must set it before the first load; otherwise the
	 * query carries "null".
	 */
	private String mUserName;
	private String mNickName;
	private String mUserface;

	private View getFooterView() {
		return getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_no_more, null);
	}

	@Override
	protected int getBatchSize() {
		return 12;
	}

	@Override
	protected G7BaseAdapter getListAdapter() {
		G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
		adapter.setHolderForObject(TopicItem.class, UserTopicViewHolder.class);
		return adapter;
	}

	@Override
	protected Operation getLoadDataWebOperation(int offset, int size) {
		// Gives a 1-based page from the row offset: offset 12 gives page 2, matching the batch
		// size of 12.
		int currpage = offset / 12 + 1;
		String url = "http://www.service.example/api/do_userpage.php?Action=" + "getTimeLineItem";
		url = url + "&nums=12";
		url = url + "&username=" + mUserName;
		url = url + "&pages=" + currpage;
		return new TopicListRequest(url, getWebOperationCallback(offset));
	}

	@Override
	protected OperationListener getWebOperationCallback(final int fstart) {
		OperationListener cb = super.getWebOperationCallback(fstart);
		return new UserPageTimelineRefreshCallback(this, getActivity(), fstart, cb);
	}

	public void initData(String username, String nickname, String userface) {
		mUserName = username;
		mNickName = nickname;
		mUserface = userface;

		// These are static values shared by every row holder, so the last instance to call this
		// sets what all rows show.
		UserTopicViewHolder.setUserFace(mUserface);
		UserTopicViewHolder.setNickName(mNickName);
		UserTopicViewHolder.setUserName(mUserName);
		// The adapter may not exist yet on the first call, so the refresh happens only when it
		// does.
		if (mAdapter != null) mAdapter.notifyDataSetChanged();

		// The shortcuts appear only when the viewed user is the logged-in one; a null username
		// throws here.
		if (mUserName.equals(BloodApp.getInstance().getCCUser().Username)) {
			mStartPost.setVisibility(View.VISIBLE);
			mStartPost.setOnClickListener(new UserPageTimelineNewPostClickListener(this));
			mStartPostImg.setVisibility(View.VISIBLE);
			mStartPostImg.setOnClickListener(new UserPageTimelineEmptyPostClickListener(this));
		} else {
			mStartPost.setVisibility(View.GONE);
			mStartPostImg.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initView(View base) {
		super.initView(base);
		getListView().setDividerHeight(0);
		getListView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		enablePullRefresh(true);
	}

	@Override
	protected boolean isLoadMoreEnabled() {
		return true;
	}

	@Override
	protected boolean isPullRefreshEnabled() {
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		loadDataList(false, false);
	}

	/**
	 * There is no try block here, unlike the notice list, so a failed cast propagates to the
	 * caller.
	 */
	protected void refreshListView(boolean isRefreshOnTop, final OperationResult result) {
		TopicListResult rlt = (TopicListResult) result.getData();

		// Reapplies the shared face and nickname before rows bind, in case another instance
		// changed them.
		UserTopicViewHolder.setUserFace(mUserface);
		UserTopicViewHolder.setNickName(mNickName);

		List<TopicItem> list = rlt.list;

		// A reply that is not a success leaves rows untouched, but the static fields above are
		// already reset.
		if (!"success".equals(rlt.status))
			return;

		if (list != null && list.size() != 0) {
			mText.setVisibility(View.GONE);
		} else if (mDataArray.size() != 0) {
			mAdapter.addFooter(getFooterView());
			mHasFooter = true;
			mProgress.setVisibility(View.GONE);
			mAdapter.notifyDataSetChanged();
			return;
		} else {
			mNoDataText.setText(R.string.cc_userpage_no_dynamic);
			mText.setVisibility(View.VISIBLE);
		}

		mProgress.setVisibility(View.GONE);

		preProcessData(list);

		// When this is false, rows and footers are cleared before this page is added.
		if (!isRefreshOnTop) {
			mDataArray.clear();
			mAdapter.clearItems();
			mAdapter.clearFooters();
		}
		// A short page such as 7 of 12 is the last one, so the footer is added once.
		if (list.size() > 0 && list.size() < getBatchSize() && !mHasFooter) {
			mAdapter.addFooter(getFooterView());
			mHasFooter = true;
		}
		mDataArray.addAll(list);

		postProcessData(mDataArray);

		// update list adapter or view
		mAdapter.addGroup(list, getListTitle(isLoadMoreEnabled()));
		mAdapter.notifyDataSetChanged();

		if (mDataArray.size() > 0) {
			setListStatus(ListState.STATE_IDLE);
		}

		if (isLoadMoreEnabled()) {
			// Exactly 12 rows keeps load-more on; fewer turns it off.
			if (list.size() < getBatchSize()) {
				// no more data
				enableLoadMore(false);
			} else {
				// enable load more
				enableLoadMore(true);
			}
		}

		mAdapter.notifyDataSetChanged();
	}
}
