package comm.cchong.Measure.xinli;

import android.view.View;

class ZibiHistoryClick implements View.OnClickListener {
    final XinliZibizhengResultActivity host;

    ZibiHistoryClick(XinliZibizhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoResultHistory();
    }
}
