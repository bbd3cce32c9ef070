package comm.cchong.Measure;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class StepService extends Service {
    public static boolean sensor_step_counter = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
