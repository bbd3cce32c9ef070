/*
 * Runs Operation objects off the main thread and reports how they ended back on the main thread.
 * All runners share one cached thread pool. Each run calls execute with the runner's context on a
 * pool thread, then posts to the main looper. There, any progress dialog is dismissed before the
 * operation's own listener gets success or failure. A WebFailure reaches the listener as a null
 * exception; any other exception is passed through unchanged.
 */
package comm.cchong.BloodAssistant.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import comm.cchong.Common.Dialog.ProgressDialogFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlockOperationRunner {
    /**
     * Static, so all runners share its threads; a cached pool adds a thread when all are busy and
     * reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Context mContext;

    public BlockOperationRunner(Context c) {
        mContext = c;
    }

    public void sendOperation(Operation op) {
        run(op, null);
    }

    /**
     * If the dialog cannot be shown, the operation still runs, just with no dialog to dismiss.
     */
    public void sendBlockOperation(FragmentActivity a, Operation op, String message) {
        ProgressDialogFragment dlg = null;
        try {
            dlg = ProgressDialogFragment.newInstance(message);
            dlg.show(a.getSupportFragmentManager(), "block_operation");
        } catch (Exception e) {
            dlg = null;
        }
        run(op, dlg);
    }

    private void run(final Operation op, final ProgressDialogFragment dlg) {
        EXECUTOR.execute(new Runnable() {
            public void run() {
                OperationResult r = null;
                Exception err = null;
                boolean ok;
                try {
                    r = op.execute(mContext);
                    ok = true;
                } catch (Exception e) {
                    // ContextOperationCallback turns this null into its default network-error
                    // toast.
                    err = e instanceof WebFailure ? null : e;
                    ok = false;
                }
                final boolean success = ok;
                final OperationResult result = r;
                final Exception ex = err;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        // The dialog is dismissed before the listener runs, and even when no
                        // listener is set.
                        if (dlg != null) {
                            try {
                                dlg.dismissAllowingStateLoss();
                            } catch (Exception ignored) {
                            }
                        }
                        OperationListener l = op.getListener();
                        if (l == null) return;
                        if (success) l.operationExecutedSuccess(op, result);
                        else l.operationExecutedFailed(op, ex);
                    }
                });
            }
        });
    }

    public static class WebFailure extends Exception {
        public WebFailure(String msg) {
            super(msg);
        }
    }
}
