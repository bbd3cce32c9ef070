/*
 * Runnable that has the host run resetLayoutProc.
 */
package comm.cchong.Measure.xinli;

class YiyuResetLayoutRunnable implements Runnable {
    final XinliYiyuzhengResultActivity host;

    YiyuResetLayoutRunnable(XinliYiyuzhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.resetLayoutProc();
    }
}
