package telvetro.helper.sensorcontroller;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Registers one listener for the sensors that the device has. A type of 0 stands for no sensor.
 */
public class SensorController {
    private final SensorEventListener listener;
    private final SensorManager sensorManager;

    public SensorController(SensorEventListener listener, SensorManager sensorManager) {
        this.listener = listener;
        this.sensorManager = sensorManager;
    }

    /**
     * The first of the types that the device has, else 0.
     */
    public int checkSensorType(int[] types) {
        for (int type : types) {
            if (sensorManager.getDefaultSensor(type) != null) {
                return type;
            }
        }
        return 0;
    }

    public void startSensor(int type, int rate) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        if (sensor != null) {
            sensorManager.registerListener(listener, sensor, rate);
        }
    }

    public void stopSensor(int type) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        if (sensor != null) {
            sensorManager.unregisterListener(listener, sensor);
        }
    }
}
