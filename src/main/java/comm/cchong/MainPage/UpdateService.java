package comm.cchong.MainPage;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
    public static void checkUpdateBackground(Context c) {
    }

    public static void stepCountUpdateBackground(Context c) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String name = intent.getStringExtra("apk_name");
        name = TextUtils.isEmpty(name) ? url.substring(url.lastIndexOf('/') + 1) : name + ".apk";
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File out = new File(dir == null ? getFilesDir() : dir, name.isEmpty() ? "update.apk" : name);
        new Thread() {
            public void run() {
                try {
                    download(url, out);
                } catch (Exception e) {
                    out.delete();
                }
                stopSelf(startId);
            }
        }.start();
        return START_NOT_STICKY;
    }

    static void download(String url, File out) throws Exception {
        out.getParentFile().mkdirs();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (c.getResponseCode() / 100 != 2) throw new Exception("HTTP " + c.getResponseCode());
            InputStream in = c.getInputStream();
            FileOutputStream os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            os.close();
            in.close();
        } finally {
            c.disconnect();
        }
    }
}
