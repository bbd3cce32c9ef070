/*
 * Holds an operation's payload as a plain Object that callers cast; it may be null.
 */
package comm.cchong.BloodAssistant.Network;

public class OperationResult {
    private final Object mData;

    public OperationResult(Object data) {
        mData = data;
    }

    public Object getData() {
        return mData;
    }
}
