/*
 * Pages through the users followed by, or following, a given user, twelve per request. initData
 * sets the user id and list type, and getLoadDataWebOperation turns them into a query. Replies go
 * to a UserPageNoticeListRefreshCallback that wraps the base callback. refreshListView turns a
 * result into rows, adds a "no more" footer and switches load-more on or off. Empty or failed
 * results show a no-data text that depends on the list type and on whether the user is in China.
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
import comm.cchong.Data.User.CCUser;

import java.util.List;

@ContentView(id = R.layout.fragment_net_circle_user_post)
public class UserPageNoticeListFragment extends RemoteDataList2Fragment {
	/**
	 * Set once a "no more" footer has been added, so that a short page does not add a second one.
	 */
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

	private String mType;
	private String mUserID;

	private View getFooterView() {
		return getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_no_more, null);
	}

	/**
	 * Users in China get hard-coded Chinese text, and everyone else gets the localized string
	 * resource.
	 */
	private void setNodataView(){
		if("notice".equals(mType)){
			if(BloodApp.getInstance().isChinaUser())
				mNoDataText.setText("目前还没有关注...");
			else
				mNoDataText.setText(R.string.cc_userpage_no_notice);
		}else{
			if(BloodApp.getInstance().isChinaUser())
				mNoDataText.setText("目前还没有粉丝...");
			else
				mNoDataText.setText(R.string.cc_userpage_no_funs);
		}

		mText.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);
	}

	
	@Override
	protected int getBatchSize() {
		// Must stay equal to the 12 used for nums and for the page arithmetic in
		// getLoadDataWebOperation.
		return 12;
	}

	@Override
	protected G7BaseAdapter getListAdapter() {
		G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
		adapter.setHolderForObject(UserItem.class, UserPageNoticeItemHolder.class);
		return adapter;
	}

	@Override
	protected Operation getLoadDataWebOperation(int offset, int size) {
		CCUser user = BloodApp.getInstance().getCCUser();
		// Converts a row offset to a 1-based page: offset 0 gives page 1, and offset 24 gives page
		// 3.
		int currpage = offset / 12 + 1;
		String url;
		if("notice".equals(mType)){
			url = "http://www.service.example/api/do_userpage.php?Action=" + "getNoticeList";
		}else{
			url = "http://www.service.example/api/do_userpage.php?Action=" + "getFunList";
		}
		
		url = url + "&nums=12";
		// The logged-in user goes in username and the listed user in user_id.
		url = url + "&username=" + user.Username;
		url = url + "&user_id="+mUserID;
		url = url + "&pages=" + currpage;
				
		return new UserListRequest(url,getWebOperationCallback(offset));
	}

	@Override
	protected OperationListener getWebOperationCallback(final int fstart) {
		OperationListener cb = super.getWebOperationCallback(fstart);
		// Wraps the base callback so this class's refresh callback also receives the start offset.
		return new UserPageNoticeListRefreshCallback(this, getActivity(), fstart, cb);
	}

	/**
	 * Must run before the first load, because the query and the no-data text depend on mUserID and
	 * mType. The post shortcuts appear only when the listed user is the logged-in one.
	 */
	public void initData(String userID,String type) {
		mUserID=userID;
		mType=type;
		if(mUserID.equals(BloodApp.getInstance().getCCUser().Username)){
			mStartPost.setVisibility(View.VISIBLE);
			mStartPost.setOnClickListener(new UserPageNoticeListNewPostClickListener(this));
			mStartPostImg.setVisibility(View.VISIBLE);
			mStartPostImg.setOnClickListener(new UserPageNoticeListEmptyPostClickListener(this));
		}else{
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
		// Reloads from the start on every resume.
		loadDataList(false, false);
	}

	/**
	 * Any exception, including a failed cast of the result, falls back to the no-data view.
	 */
	protected void refreshListView(boolean isRefreshOnTop, final OperationResult result) {
		try {
			UserListResult rlt = (UserListResult) result.getData();

			// A status other than success leaves the list untouched.
			if (!"success".equals(rlt.status))
				return;
			List<UserItem> list = rlt.list;

			if (list != null && list.size() != 0) {
				mText.setVisibility(View.GONE);
			} else if (mDataArray.size() != 0) {
				mAdapter.addFooter(getFooterView());
				mHasFooter = true;
				mProgress.setVisibility(View.GONE);
				mAdapter.notifyDataSetChanged();
				return;
			} else {
				setNodataView();
				mText.setVisibility(View.VISIBLE);
			}

			preProcessData(list);

			// When this is false, the new page replaces every existing row and footer.
			if (!isRefreshOnTop) {
				mDataArray.clear();
				mAdapter.clearItems();
				mAdapter.clearFooters();
			}
			// A partial page, for example 5 of 12, is the last one and gets the footer.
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
				// A full page of 12 keeps load-more on; anything shorter turns it off.
				if (list.size() < getBatchSize()) {
					// no more data
					enableLoadMore(false);
				} else {
					enableLoadMore(true);
				}
			}

			mAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			setNodataView();
			e.printStackTrace();
		}
	}

}
