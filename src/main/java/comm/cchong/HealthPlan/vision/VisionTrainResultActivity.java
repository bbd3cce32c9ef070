/*
 * Shows a finished-training screen and lets the user claim a coin reward once per day for that
 * training. The extras coin_num, train_type, train_id and train_name set the reward and a
 * per-training key. updateCoinState hides the claim button once CCDataHelper reports the key as
 * gained today. onClaim sends a coin-gain request and refreshes the state in its callback.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.login.LoginChecker;
import comm.cchong.PersonCenter.network.operation.CoinGainCallback;
import comm.cchong.PersonCenter.network.operation.CoinGainTask;

@ContentView(id = R.layout.activity_train_result)
public class VisionTrainResultActivity extends CCSupportNetworkActivity {
	@ViewBinding(id = R.id.train_result_name)
	TextView mName;
	@ViewBinding(id = R.id.train_result_coin)
	TextView mCoinTxt;
	@ViewBinding(id = R.id.train_result_claim)
	View mClaimBtn;

	int mCoinNum;
	String mCoinKey;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		Intent intent = getIntent();
		mCoinNum = intent.getIntExtra("coin_num", 0);
		// Builds a key such as "visionCoin3" from train_type "vision" and train_id 3. A missing
		// train_type is concatenated as the text "null".
		mCoinKey = intent.getStringExtra("train_type") + "Coin" + intent.getIntExtra("train_id", 0);
		setTitle(intent.getStringExtra("train_name"));
		mName.setText(getString(R.string.cc_train_done, intent.getStringExtra("train_name")));
		updateCoinState();
	}

	void updateCoinState() {
		// Runs on create and again after a successful claim, so the button disappears without
		// reopening the screen.
		boolean gained = CCDataHelper.hasGainCoinToday(this, mCoinKey);
		mClaimBtn.setVisibility(gained ? View.GONE : View.VISIBLE);
		mCoinTxt.setText(gained ? getString(R.string.cc_train_coin_gained) : getString(R.string.cc_train_coin_reward, mCoinNum));
	}

	@ClickResponder(id = R.id.train_result_claim)
	protected void onClaim(View v) {
		// Returns without doing anything when the login check fails.
		if (!LoginChecker.checkUser(this)) {
			return;
		}
		final CCUser user = BloodApp.getInstance().getCCUser();
		// The reward is sent as text along with the user's credentials, current coin balance and
		// the per-training key, so the daily check and the claim use the same key.
		CoinGainTask task = new CoinGainTask(user.Username, user.Password, "" + mCoinNum, user.Coin, mCoinKey,
				new CoinGainCallback(this, mCoinKey, "1") {
					@Override
					protected void onCoinGained(CCUser user) {
						updateCoinState();
					}
				});
		getScheduler().sendBlockOperation(this, task, getString(R.string.stepcounter_taking_coin));
	}
}
