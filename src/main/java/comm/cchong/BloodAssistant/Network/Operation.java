/*
 * Unit of work holding the listener that BlockOperationRunner notifies on the main thread after
 * execute finishes on a pool thread.
 */
package comm.cchong.BloodAssistant.Network;

import android.content.Context;

public abstract class Operation {
    private final OperationListener mListener;

    public Operation(OperationListener l) {
        mListener = l;
    }

    public OperationListener getListener() {
        return mListener;
    }

    protected abstract OperationResult execute(Context ctx) throws Exception;
}
