package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.PersonCenter.login.LoginChecker;

/**
 * Click listener that takes the coin reward, but only after the login check passes.
 */
class YiyuTakeCoinClick implements View.OnClickListener {
    final XinliYiyuzhengResultActivity host;

    YiyuTakeCoinClick(XinliYiyuzhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // When checkUser returns false, nothing is taken.
        if (LoginChecker.checkUser(host)) {
            host.takeCoin();
        }
    }
}
