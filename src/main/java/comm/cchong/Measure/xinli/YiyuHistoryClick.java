/*
 * Click listener that sends the host to its result history.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

class YiyuHistoryClick implements View.OnClickListener {
    final XinliYiyuzhengResultActivity host;

    YiyuHistoryClick(XinliYiyuzhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoResultHistory();
    }
}
