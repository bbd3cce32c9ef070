package comm.cchong.Measure;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core.StepCounterManager;

/**
 * The step counter: listens to the device's step-counter sensor and hands each new count to StepCounterManager.
 */
public class StepService extends Service implements SensorEventListener {
    public static boolean sensor_step_counter = false;
    // the sensor counts since the device started; steps are what it adds after the first event
    private float mLastCount = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        sensor_step_counter = sensor != null;
        if (sensor_step_counter) manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onDestroy() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float count = event.values[0];
        if (mLastCount >= 0 && count > mLastCount) StepCounterManager.sharedInstance().addSteps(this, (int) (count - mLastCount));
        mLastCount = count;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
