/*
 * Handles the outcome of the calibration upload for a MeasureFixHost activity. A network failure
 * shows a toast with the exception text, or a stock network error when no exception is given. A
 * reply with status "success" stores the returned fix string and date in preferences, toasts, and
 * closes the activity. Any other status only toasts, leaving the screen open for another try.
 */
package comm.cchong.Measure;

import android.widget.Toast;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HearingCheckPro.R;

class FixByHandResultListener implements OperationListener {
    final MeasureFixHost host;

    FixByHandResultListener(MeasureFixHost host) {
        this.host = host;
    }

    @Override
        public void operationExecutedFailed(Operation op, Exception ex) {
            if (ex == null) {
                Toast.makeText(this.host.activity, host.activity.getString(R.string.default_network_error), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.host.activity, ex.toString(), Toast.LENGTH_SHORT).show();
            }
        }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult result) {
        FixResult res = (FixResult)result.getData();
        if ("success".equals(res.status)) {
            // Written through the application context before finish, so both values outlive the
            // activity closed below.
            PreferenceUtils.set(this.host.activity.getApplication(), "cc3", res.fix_str);
            PreferenceUtils.set(this.host.activity.getApplication(), "cc4", res.fix_date);

            Toast.makeText(this.host.activity, host.activity.getString(R.string.jiaozhun_suc), Toast.LENGTH_SHORT).show();
            this.host.activity.finish();
        } else {
            Toast.makeText(this.host.activity, host.activity.getString(R.string.jiaozhun_fail), Toast.LENGTH_SHORT).show();
        }
    }

}
