/*
 * Save button of the name dialog. It passes the edited text to onSubmit before dismissing the
 * dialog.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

class SaveNameClickListener implements View.OnClickListener {
    final SetNameDialogFragment fragment;

    SaveNameClickListener(SetNameDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.onSubmit(fragment.editText.getText().toString());
        fragment.dismiss();
    }
}
