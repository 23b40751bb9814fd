package pl.cybevio.hypno;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

/**
 * Keeps the latest accelerometer reading and the display's rotation for the renderer. Registered
 * while the surface is shown.
 */
public class OrientationSensor implements SensorEventListener
{
    volatile float AccelerationX;
    volatile float AccelerationY;
    volatile int Orientation;

    private SensorManager sensorManager;
    private WindowManager windowManager;

    OrientationSensor(Context context)
    {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    void register()
    {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null)
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    void unregister()
    {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        AccelerationX = event.values[0];
        AccelerationY = event.values[1];
        Orientation = windowManager.getDefaultDisplay().getRotation();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
}
