package comm.cchong.PersonCenter.UserPage;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UserPageDataListFragment extends Fragment {
	static String[] mTypeList = {};
	final List<CheckBox> mCheckboxList = new ArrayList<CheckBox>();
	final List<TextView> mValueList = new ArrayList<TextView>();
	final List<View> mLayoutList = new ArrayList<View>();
	TextView vEmo;
	String mUserName = "";
}
