/*
 * Navigation-bar click listener that also sends the host to its result history.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

class YiyuNaviBarClick implements View.OnClickListener {
    final XinliYiyuzhengResultActivity host;

    YiyuNaviBarClick(XinliYiyuzhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoResultHistory();
    }
}
