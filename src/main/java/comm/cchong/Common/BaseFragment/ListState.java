/*
 * List states: LOADING and REFRESH show the spinner, EMPTY and ERROR the no-data view.
 */
package comm.cchong.Common.BaseFragment;

public enum ListState {
    STATE_IDLE, STATE_LOADING, STATE_REFRESH, STATE_EMPTY, STATE_ERROR
}
