package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.PersonCenter.login.LoginChecker;

class ZibiTakeCoinClick implements View.OnClickListener {
    final XinliZibizhengResultActivity host;

    ZibiTakeCoinClick(XinliZibizhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkUser(host)) {
            host.takeCoin();
        }
    }
}
