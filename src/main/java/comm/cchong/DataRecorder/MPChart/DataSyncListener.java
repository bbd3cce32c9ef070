/*
 * Callback asking a listener to sync its data, with no arguments or result.
 */
package comm.cchong.DataRecorder.MPChart;

public interface DataSyncListener {
    void syncData();
}
