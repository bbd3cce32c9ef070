/*
 * Outcome callbacks; on failure, e is null when the operation threw a WebFailure.
 */
package comm.cchong.BloodAssistant.Network;

public interface OperationListener {
    void operationExecutedSuccess(Operation op, OperationResult result);

    void operationExecutedFailed(Operation op, Exception e);
}
