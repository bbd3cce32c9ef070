package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.BloodAssistant.Network.Request.BaseUrlRequest;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.HearingCheckPro.R;

import java.util.ArrayList;

@ContentView(id = R.layout.fragment_net_circle_user_post)
public class MyNoticeTimelineFragment extends RemoteDataList2Fragment {
	public static class Result extends JSONableObject {
		@JSONDict(key = "res")
		public ArrayList<TopicDetailItem> list = new ArrayList<TopicDetailItem>();
	}

	@Override
	protected int getBatchSize() {
		return 12;
	}

	@Override
	protected G7BaseAdapter getListAdapter() {
		G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
		adapter.setHolderForObject(TopicDetailItem.class, TopicDetailViewHolder.class);
		return adapter;
	}

	@Override
	protected Operation getLoadDataWebOperation(final int offset, final int size) {
		return new BaseUrlRequest(getWebOperationCallback(offset)) {
			@Override
			public String buildUrlQuery() {
				return "http://www.service.example/api/do_userpage.php?Action=getNoticeTimeLine&username="
						+ BloodApp.getInstance().getCCUser().Username + "&nums=" + size + "&pages=" + (offset / size + 1);
			}

			@Override
			protected JSONableObject prepareResultObject() {
				return new Result();
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		loadDataList(false, false);
	}

	@Override
	protected void refreshListView(boolean append, OperationResult result) {
		super.refreshListView(append, new OperationResult(((Result) result.getData()).list));
	}
}
