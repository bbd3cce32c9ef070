package comm.cchong.PersonCenter;

import android.os.Handler;
import android.os.Message;

class RestoreDataHandler extends Handler {
	final SettingsActivity activity;

	RestoreDataHandler(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 1: restoring finished
		if (msg.what == 1)
		{
			activity.dismissDialog("restore_data");
		}
	}
}
