/*
 * Operation listener that shows the news text from a NewsInfoOperation result in the fragment's
 * mNewsInfo view.
 */
package comm.cchong.Measure;

import comm.cchong.BBS.News.NewsInfoOperation;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

class NewsInfoCallback implements OperationListener {
    final MeasureMenuFragment fragment;

    NewsInfoCallback(MeasureMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult result) {
        NewsInfoOperation.Result res = (NewsInfoOperation.Result) result.getData();
        // Only a "success" status replaces the text; any other status, and a failed operation,
        // leave the current text as it is.
        if ("success".equals(res.status)) {
            fragment.mNewsInfo.setText(res.news);
        }
    }

    @Override
    public void operationExecutedFailed(Operation op, Exception e) {
    }
}
