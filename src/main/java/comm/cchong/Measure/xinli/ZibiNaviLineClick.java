package comm.cchong.Measure.xinli;

import android.view.View;

class ZibiNaviLineClick implements View.OnClickListener {
    final XinliZibizhengResultActivity host;

    ZibiNaviLineClick(XinliZibizhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoResultTrend();
    }
}
