package comm.cchong.Measure.xinli;

import android.view.View;

class ZibiNaviBarClick implements View.OnClickListener {
    final XinliZibizhengResultActivity host;

    ZibiNaviBarClick(XinliZibizhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoResultHistory();
    }
}
