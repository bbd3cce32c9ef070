/*
 * Uploads the file at one index of the activity's mUploadFilePathList on a worker thread and
 * reports through mHandler. It sends message 1 when the server response contains "error" and
 * message 3 otherwise. UploadResultHandler answers 3 by opening the forum once all uploads are
 * counted.
 */
package comm.cchong.BBS;

import android.os.Looper;

import comm.cchong.Net.Upload.FileUploader;

class NewsPhotoUploadThread extends Thread {
    final BBSStartPostActivity activity;
    final int index;

    NewsPhotoUploadThread(BBSStartPostActivity postActivity, int index) {
        this.activity = postActivity;
        this.index = index;
    }

    public void run() {
        Looper.prepare();
        if (new FileUploader(this.activity).uploadFile(this.activity.mUploadFilePathList.get(this.index), "http://www.bbs.example/api/upload.php", "").contains("error")) {
            this.activity.mHandler.sendEmptyMessage(1);
        } else {
            this.activity.mHandler.sendEmptyMessage(3);
        }
    }
}
