/*
 * Handles a tap in the emoji grid of the post screen. It reads the item from the adapter of the
 * current face page and edits whichever of the title or content field has focus; if neither has
 * focus, it does nothing. The delete icon removes text before the cursor. Any item with a
 * character is first reported to the activity's listener and then appended as a face built by
 * EmojiManager.
 */
package comm.cchong.BBS;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import comm.cchong.Emoji.EmojiItem;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.HearingCheckPro.R;

class FaceItemClickListener implements AdapterView.OnItemClickListener {
    final BBSStartPostActivity activity;

    FaceItemClickListener(BBSStartPostActivity postActivity) {
        this.activity = postActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // activity.current selects the adapter of the visible face page; FacePageChangeListener
        // sets it.
        EmojiItem item = (EmojiItem) this.activity.emojiFaceAdapters.get(this.activity.current).getItem(position);
        EditText editText = null;
        if (this.activity.mEditTitleView.hasFocus()) {
            editText = this.activity.mEditTitleView;
        } else if (this.activity.mEditContentView.hasFocus()) {
            editText = this.activity.mEditContentView;
        } else {
            return;
        }
        if (item.getId() == R.drawable.face_del_icon) {
            int selection = editText.getSelectionStart();
            String text = editText.getText().toString();
            // substring(selection - 1) runs to the end of the text, so the whole-tag branch is
            // taken only when the cursor sits right after a final ']'. That branch then deletes
            // from the last '[' in the text. Example: "hi[smile]" with the cursor at 9 deletes
            // from 2 to 9, leaving "hi".
            if (selection > 0) {
                // Remove a whole "[...]" face tag at once.
                if ("]".equals(text.substring(selection - 1))) {
                    editText.getText().delete(text.lastIndexOf("["), selection);
                    return;
                }
                editText.getText().delete(selection - 1, selection);
            }
        }
        // append adds the face at the end of the field, not at the cursor.
        if (!TextUtils.isEmpty(item.getCharacter())) {
            if (this.activity.mListener != null) {
                this.activity.mListener.onCorpusSelected(item);
            }
            editText.append(EmojiManager.getInstace(this.activity).addFace(this.activity, item.getId(), item.getCharacter()));
        }
    }
}
