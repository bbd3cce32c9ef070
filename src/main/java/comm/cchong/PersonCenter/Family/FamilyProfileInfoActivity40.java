package comm.cchong.PersonCenter.Family;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HearingCheckPro.R;

public class FamilyProfileInfoActivity40 extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(R.string.me_personal_info);
    }
}
