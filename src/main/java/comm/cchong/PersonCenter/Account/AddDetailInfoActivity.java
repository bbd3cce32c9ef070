package comm.cchong.PersonCenter.Account;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HearingCheckPro.R;

public class AddDetailInfoActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(R.string.me_add_detail_info);
    }
}
