/*
 * Base listener that leaves success to subclasses and shows failures as a short toast: the default
 * network-error string for a null exception, otherwise the exception's toString.
 */
package comm.cchong.BloodAssistant.Network;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.HearingCheckPro.R;

public abstract class ContextOperationCallback implements OperationListener {
    protected Context mContext;

    public ContextOperationCallback(Context c) {
        mContext = c;
    }

    @Override
    public void operationExecutedFailed(Operation op, Exception e) {
        Toast.makeText(mContext, e == null ? mContext.getString(R.string.default_network_error) : e.toString(),
                Toast.LENGTH_SHORT).show();
    }
}
