/*
 * Shows the forum list layout under the forum tab title. The class itself adds nothing beyond
 * setting that title.
 */
package comm.cchong.BBS;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HearingCheckPro.R;

@ContentView(id = R.layout.activity_bbs_list)
public class BBSHomeListActivity extends CCSupportNetworkActivity {

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setTitle(getString(R.string.tab_bar_forum_forum));
    }
}
