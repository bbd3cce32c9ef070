package comm.cchong.Measure.xinli;

import android.view.View;

class ZibiTrendClick implements View.OnClickListener {
    final XinliZibizhengResultActivity host;

    ZibiTrendClick(XinliZibizhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoResultTrend();
    }
}
