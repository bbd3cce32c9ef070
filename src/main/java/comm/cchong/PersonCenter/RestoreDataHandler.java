package comm.cchong.PersonCenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RestoreDataHandler extends Handler {
	final SettingsActivity activity;

	RestoreDataHandler(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 1: restoring finished; obj holds the error that stopped it, if any
		if (msg.what == 1)
		{
			activity.dismissDialog("restore_data");
			if (msg.obj != null)
				Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
