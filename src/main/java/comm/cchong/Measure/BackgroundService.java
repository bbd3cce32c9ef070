/*
 * Unbindable service, since onBind returns null, that also publishes the SKF_ACTION action string.
 */
package comm.cchong.Measure;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BackgroundService extends Service {
    public static final String SKF_ACTION = "comm.cchong.Measure.SKF_ACTION";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
