/*
 * Click listener that has the host start its app-sharing flow.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

class YiyuNaviShareClick implements View.OnClickListener {
    final XinliYiyuzhengResultActivity host;

    YiyuNaviShareClick(XinliYiyuzhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoShareApp();
    }
}
