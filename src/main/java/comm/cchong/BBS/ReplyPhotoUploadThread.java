/*
 * Background thread that uploads the fragment's chosen reply photo. It posts the outcome to the
 * fragment's handler as UPLOAD_FAILED or UPLOAD_SUCCESS.
 */
package comm.cchong.BBS;

import comm.cchong.Net.Upload.FileUploader;

class ReplyPhotoUploadThread extends Thread {
    final BBSDetailFragment fragment;

    ReplyPhotoUploadThread(BBSDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        String r = new FileUploader(fragment.getActivity()).uploadFile(fragment.mUploadFilePath, "http://www.bbs.example/api/upload.php", "");
        // A response containing "error" anywhere counts as failure; any other response counts as
        // success.
        fragment.mHandler.sendEmptyMessage(r.contains("error") ? BBSDetailFragment.UPLOAD_FAILED : BBSDetailFragment.UPLOAD_SUCCESS);
    }
}
