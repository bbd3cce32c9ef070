/*
 * Checks the server for a newer app version, starts the step-counting service, and, when started
 * with a "url" extra, downloads that file into app storage. checkUpdateBackground sends a
 * checkVersion request and shows a long toast when the reported version is newer.
 * stepCountUpdateBackground starts StepService. onStartCommand picks the file name and folder on
 * the calling thread, then downloads on a new thread and stops itself for that start request.
 */
package comm.cchong.MainPage;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import comm.cchong.BloodApp.AppInfo;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.BlockOperationRunner;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.BloodAssistant.network.api.VersionInfo;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.Measure.StepService;
import comm.cchong.PersonCenter.SettingsRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
    // Both run on the application's context: the tab that asks may be gone by then.
    public static void checkUpdateBackground(Context c) {
        final Context app = BloodApp.getInstance();
        new BlockOperationRunner(app).sendOperation(new SettingsRequest(SettingsRequest.API + "checkVersion", null, new VersionInfo(), new OperationListener() {
            // A failed check shows nothing to the user.
            @Override
            public void operationExecutedFailed(Operation operation, Exception ex) {
            }

            @Override
            public void operationExecutedSuccess(Operation operation, OperationResult result) {
                VersionInfo data = (VersionInfo) result.getData();
                // A version part that is not a number makes the comparison throw
                // NumberFormatException, and the catch below then drops the toast.
                try {
                    // compared as the Settings screen does: part by part, as numbers
                    if ("success".equals(data.status) && AppInfo.compareVersions(data.latest_version, AppInfo.getShortApiVersion()) > 0)
                        Toast.makeText(app, app.getString(R.string.cc_setting_upgrade_to_latest) + " " + data.latest_version, Toast.LENGTH_LONG).show();
                } catch (NumberFormatException ignored) {
                }
            }
        }));
    }

    public static void stepCountUpdateBackground(Context c) {
        Context app = BloodApp.getInstance();
        // Starting a service that is already running does not create a second instance; it only
        // delivers another start command.
        app.startService(new Intent(app, StepService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent, or a missing or empty url, ends this start request without downloading.
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String name = intent.getStringExtra("apk_name");
        // With no apk_name the name is the url's last path segment, e.g. ".../files/app.apk" gives
        // "app.apk"; otherwise ".apk" is appended to apk_name.
        name = TextUtils.isEmpty(name) ? url.substring(url.lastIndexOf('/') + 1) : name + ".apk";
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Uses the external downloads folder when one is available, else the internal files
        // folder; a url ending in "/" gives an empty name, which becomes "update.apk".
        final File out = new File(dir == null ? getFilesDir() : dir, name.isEmpty() ? "update.apk" : name);
        // The network work runs off the main thread, where Android forbids it.
        new Thread() {
            public void run() {
                try {
                    download(url, out);
                } catch (Exception e) {
                    // Removes the partial file, so a failed download does not leave a truncated
                    // one.
                    out.delete();
                }
                // stopSelf(startId) stops the service only if no later start request has arrived
                // since this one.
                stopSelf(startId);
            }
        }.start();
        // If the process is killed, the service is not restarted for this request.
        return START_NOT_STICKY;
    }

    static void download(String url, File out) throws Exception {
        out.getParentFile().mkdirs();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any non-2xx status fails, e.g. 404 / 100 = 4, and the caller then deletes the file.
            if (c.getResponseCode() / 100 != 2) throw new Exception("HTTP " + c.getResponseCode());
            InputStream in = c.getInputStream();
            FileOutputStream os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            os.close();
            in.close();
        } finally {
            // Runs even when the status check throws, so the connection is always released.
            c.disconnect();
        }
    }
}
