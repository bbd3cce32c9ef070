package comm.cchong.Measure.xinli;

import android.view.View;

class ZibiNaviShareClick implements View.OnClickListener {
    final XinliZibizhengResultActivity host;

    ZibiNaviShareClick(XinliZibizhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoShareApp();
    }
}
