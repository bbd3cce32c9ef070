package comm.cchong.PersonCenter;

import android.content.DialogInterface;

class ForgetPinConfirmListener implements DialogInterface.OnClickListener {
	final ForgetPinClickListener parent;

	ForgetPinConfirmListener(ForgetPinClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
