package comm.cchong.PersonCenter;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core.StepCounterManager;
import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.BloodAssistant.Network.Http.WebOperation;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.BloodAssistant.network.api.VersionInfo;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Dialog.ProgressDialogFragment;
import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.Request.UrlRequestOperation;
import comm.cchong.PersonCenter.common.ResetResponse;
import comm.cchong.PersonCenter.login.LoginChecker;

@ContentView(id = R.layout.activity_settings)
public class SettingsActivity extends CCSupportNetworkActivity {
	@ViewBinding(id = R.id.settings_version_status)
	View mCheckStatus;
	@ViewBinding(id = R.id.settings_version)
	TextView mCheckVersionBtn;

	final StepCounterManager mManager = StepCounterManager.sharedInstance();
	final Handler mHandler = new RestoreDataHandler(this);

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(R.string.me_settings);
		findViewById(R.id.settings_chg_pwd).setOnClickListener(new ChangePasswordClickListener(this));
		findViewById(R.id.settings_unit).setOnClickListener(new ChangeUnitClickListener(this));
		getScheduler().sendOperation(new SettingsRequest(SettingsRequest.API + "checkVersion", null, new VersionInfo(), new CheckVersionCallback(this)));
	}

	void chgPwd() {
		if (!LoginChecker.checkUser(this)) return;
		final EditText pwd = new EditText(this);
		pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		new AlertDialog.Builder(this).setTitle(R.string.me_new_pwd).setView(pwd)
				.setPositiveButton(R.string.confirm, (d, which) -> sendNewPassword(pwd.getText().toString()))
				.setNegativeButton(R.string.cancel, null).show();
	}

	void sendNewPassword(final String pwd) {
		final CCUser u = BloodApp.getInstance().getCCUser();
		String[] post = {"username", u.Username, "password", u.Password, "new_password", pwd};
		getScheduler().sendOperation(new SettingsRequest(SettingsRequest.API + "chgPwd", post, new UrlRequestOperation.Result(), new ContextOperationCallback(this) {
			@Override
			public void operationExecutedSuccess(Operation op, OperationResult result) {
				UrlRequestOperation.Result r = (UrlRequestOperation.Result) result.getData();
				if ("success".equals(r.status)) {
					u.Password = pwd;
					BloodApp.getInstance().setCCUser(u);
				}
				showToast(r.msg);
			}
		}));
	}

	String getDownloadPath(String username) {
		return new File(getFilesDir(), "backup_" + username + ".csv").getPath();
	}

	@ClickResponder(id = R.id.settings_export)
	protected void exportData(View v) {
		if (!LoginChecker.checkUser(this)) return;
		CCUser u = BloodApp.getInstance().getCCUser();
		StringBuilder csv = new StringBuilder();
		Cursor c = CCDataHelper.getInstance(this).getReadableDatabase().rawQuery("SELECT type, value, extra, day, time, tick, month FROM records", null);
		while (c.moveToNext()) {
			for (int i = 0; i < 7; i++) {
				String s = c.getString(i);
				csv.append(i > 0 ? ",\"" : "\"").append(s == null ? "" : s.replace("\"", "\"\"")).append('"');
			}
			csv.append('\n');
		}
		c.close();
		File[] days = mManager.getFileByName("day").getParentFile().listFiles();
		for (int i = 0; days != null && i < days.length; i++) {
			try {
				String day = days[i].getName();
				csv.append("stepCounter,").append(WebOperation.readAll(new FileInputStream(days[i])).trim())
						.append(",,").append(day).append(",,,").append(day.substring(0, 7)).append('\n');
			} catch (Exception ignored) {
			}
		}
		showDialog(ProgressDialogFragment.newInstance(getString(R.string.me_working)), "export_data");
		String[] post = {"username", u.Username, "password", u.Password, "data", csv.toString()};
		getScheduler().sendOperation(new SettingsRequest(SettingsRequest.API + "exportData", post, new ResetResponse(), new ExportDataCallback(this, this, u.Username)));
	}

	@ClickResponder(id = R.id.settings_restore)
	protected void restoreData(View v) {
		if (!LoginChecker.checkUser(this)) return;
		CCUser u = BloodApp.getInstance().getCCUser();
		showDialog(ProgressDialogFragment.newInstance(getString(R.string.me_working)), "restore_data");
		getScheduler().sendOperation(new SettingsRequest(SettingsRequest.API + "restoreData&username=" + u.Username, getDownloadPath(u.Username), new RestoreDataCallback(this, this, u)));
	}

	@ClickResponder(id = R.id.settings_remove_calibration)
	protected void removeCalibration(View v) {
		new AlertDialog.Builder(this).setTitle(R.string.me_calibration)
				.setItems(new String[]{getString(R.string.me_remove_calibration)}, new RemoveCalibrationDialogListener(this)).show();
	}

	void do_RemoveJiaozhunData() {
		String url = "http://www.measure-service.example/api/do_fix.php?Action=resetFix&username=" + BloodApp.getInstance().getCCUser().Username;
		getScheduler().sendOperation(new SettingsRequest(url, null, new ResetResponse(), new ResetDataCallback(this, this)));
	}
}
