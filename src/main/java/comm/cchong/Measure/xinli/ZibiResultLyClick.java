package comm.cchong.Measure.xinli;

import android.view.View;

class ZibiResultLyClick implements View.OnClickListener {
    final XinliZibizhengResultActivity host;

    ZibiResultLyClick(XinliZibizhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoResultHistory();
    }
}
