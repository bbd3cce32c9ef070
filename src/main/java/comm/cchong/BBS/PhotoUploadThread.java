package comm.cchong.BBS;

import android.os.Looper;

import comm.cchong.Net.Upload.FileUploader;

class PhotoUploadThread extends Thread {
    final BBSStartPostActivity activity;
    final int index;

    PhotoUploadThread(BBSStartPostActivity postActivity, int index) {
        this.activity = postActivity;
        this.index = index;
    }

    /**
     * Uploads one file and reports through mHandler: 1 if the response contains "error", otherwise
     * 2. The thread ends after reporting.
     */
    public void run() {
        Looper.prepare();
        if (new FileUploader(this.activity).uploadFile(this.activity.mUploadFilePathList.get(this.index), "http://www.bbs.example/api/upload.php", "").contains("error")) {
            this.activity.mHandler.sendEmptyMessage(1);
        } else {
            this.activity.mHandler.sendEmptyMessage(2);
        }
    }
}
