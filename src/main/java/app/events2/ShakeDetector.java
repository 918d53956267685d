/*
 * Reports shakes from sensor readings: each update's three axes become a total acceleration in
 * multiples of Earth gravity, and onShake fires when that total passes 2.3.
 */
package app.events2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }
    private OnShakeListener listener;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            double gX = x / SensorManager.GRAVITY_EARTH;
            double gY = y / SensorManager.GRAVITY_EARTH;
            double gZ = z / SensorManager.GRAVITY_EARTH;

            // gForce will be close to 1 when there is no movement.
            double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);

            // Every reading over the threshold fires, so one shake can call onShake several times;
            // for example (20, 10, 5) gives about 22.9 / 9.81 ≈ 2.34, which fires.
            if (gForce > 2.3f) {
                listener.onShake();
            }
        }
    }

    public void setListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // Do nothing.
    }
}
