/*
 * Fills one row of the data-list fragment when the value for a measurement type arrives. It finds
 * the type's index, ticks that row's checkbox, writes the value and makes the row open the chart.
 * Failed requests and thrown exceptions are ignored.
 */
package comm.cchong.PersonCenter.UserPage;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.Measure.emoface.EmoFaceUtil;

class UserPageTypeCallback implements OperationListener {

	final UserPageDataListFragment fragment;

	final String type;

	UserPageTypeCallback(UserPageDataListFragment fragment, String type) {
		this.fragment = fragment;
		this.type = type;
	}

	@Override
	public void operationExecutedFailed(Operation op, Exception e) {
	}

	@Override
	public void operationExecutedSuccess(Operation op, OperationResult result) {
		try {
			UserPageDataResult rlt = (UserPageDataResult) result.getData();

			if (!"success".equals(rlt.status))
				return;

			// index of the requested type in the fragment's type list
			int i;
			for (i = 0; i < UserPageDataListFragment.mTypeList.length; ++i) {
				if (UserPageDataListFragment.mTypeList[i].equals(type))
					break;
			}
			fragment.mCheckboxList.get(i).setChecked(true);
			// The emotion row shows a readable label for the first ";"-separated part of the
			// value, and nothing when the value is empty. Other rows show the raw value.
			if (fragment.mValueList.get(i).equals(fragment.vEmo)) {
				if (!TextUtils.isEmpty(rlt.value)) {
					String[] resultArray = rlt.value.split(";");
					if (resultArray.length > 0)
						fragment.vEmo.setText(EmoFaceUtil.getStrBy_rc(fragment.getActivity(), resultArray[0]));
				}
			} else {
				fragment.mValueList.get(i).setText(rlt.value);
			}
			// Makes the row clickable only after a successful value arrives.
			fragment.mLayoutList.get(i).setOnClickListener(new TypeChartClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
