package comm.cchong.Measure.xinli;

class ZibiResetLayoutRunnable implements Runnable {
    final XinliZibizhengResultActivity host;

    ZibiResetLayoutRunnable(XinliZibizhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.resetLayoutProc();
    }
}
