package comm.cchong.PersonCenter.MyTopic;

import android.os.Bundle;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.UserPage.UserPageTimelineFragment;

@ContentView(id = R.layout.activity_user_topic)
public class UserTopicActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(R.string.me_my_topics);
        CCUser u = BloodApp.getInstance().getCCUser();
        ((UserPageTimelineFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).initData(u.Username, u.Nickname, u.Photo);
    }
}
