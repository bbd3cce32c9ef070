/*
 * Opens the system share chooser for the current topic, sending plain text.
 */
package comm.cchong.BBS;

import android.content.Intent;
import android.view.View;

import comm.cchong.HearingCheckPro.R;

class ShareClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;

    ShareClickListener(BBSDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The subject is the trimmed title. The body is the untrimmed title followed directly by
        // the topic URL with no separator, so a title "Tips" gives "Tips" and then the URL.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, fragment.strTopicTitle.trim())
                .putExtra(Intent.EXTRA_TEXT, fragment.strTopicTitle + fragment.strTopicURL);
        fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.share)));
    }
}
