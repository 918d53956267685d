/*
 * Reads up to eleven Android sensor types and forwards their latest readings to the session's
 * input handler as one packed float array. The constructor finds the default sensor for each type,
 * registers those with a positive configured period and starts the thread. onSensorChanged copies
 * each event's values into the matching SensorState and releases the dataReady semaphore at most
 * once per period of the fastest configured sensor. run waits on that semaphore, then under the
 * object lock packs every registered sensor that has data into four floats each and sends them.
 * The object lock guards sensorStates and their values between the callback and the thread.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Pair;

import app.gamepad.InputHandler2;

import com.melbero.cgxlib.CGXSession;
import com.melbero.cgxlib.Config;
import com.melbero.logs.LogsManager;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

/*
** Helper object for accessing the phones multitude
** of sensors, can be up to 11 types. Max frequency
** controlled by config.
 */
public class SensorTracker extends Thread  implements SensorEventListener
{
    public CGXSession session = null;
    /**
     * Per-type slot: the hardware sensor, if any, its configured period in microseconds, whether
     * registration succeeded and the last reading received.
     */
    public class SensorState {
        public Sensor sensor = null;
        public int delayUs = Integer.MAX_VALUE;
        public boolean registered = false;
        public float [] values = null;
    }
    /**
     * Indexed in the order of typesOrder; that index is also the sensor number sent to the
     * handler.
     */
    public SensorState [] sensorStates = null;

    public SensorManager sensorManager = null;
    /**
     * Sensor with the smallest configured period; its delayUs sets how often onSensorChanged wakes
     * the thread.
     */
    public SensorState fastestSensor = null;
    /**
     * Starts with zero permits, so run blocks until the first qualifying sensor event.
     */
    public Semaphore dataReady = null;
    public long lastNotifyMillis = 0;
    public SensorTracker(CGXSession session) {
        this.session = session;
        // One slot per entry of typesOrder, eleven in all.
        sensorStates = new SensorState[21-10];

        sensorManager = (SensorManager) session.getContext().getSystemService(Context.SENSOR_SERVICE);

        // The position of each type here must match the index paired with its config key in
        // registerSensors, or config values would reach the wrong sensor.
        int [] typesOrder = new int [] {
                Sensor.TYPE_ACCELEROMETER,
                Sensor.TYPE_MAGNETIC_FIELD,
                Sensor.TYPE_ORIENTATION,

                Sensor.TYPE_LINEAR_ACCELERATION,
                Sensor.TYPE_GRAVITY,
                Sensor.TYPE_GYROSCOPE,
                Sensor.TYPE_GAME_ROTATION_VECTOR,

                Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR,
                Sensor.TYPE_ROTATION_VECTOR,

                Sensor.TYPE_PROXIMITY,
                Sensor.TYPE_LIGHT
        };

        // look up the default sensor for each of the 11 types
        for (int i = 0; i < (21-10); i++) {
            sensorStates[i] = new SensorState();
            // A type the device lacks leaves sensor null; that slot is never registered and never
            // sent.
            sensorStates[i].sensor = sensorManager.getDefaultSensor(typesOrder[i]);
            if (sensorStates[i].sensor != null) {
                LogsManager.LogInfo("Sensor " + i + " " +sensorStates[i].sensor.getName());
            }
        }

        // create device state updated/signaled
        dataReady = new Semaphore(0);

        // register for callbacks
        registerSensors();

        // and start our thread to pump it
        start();
    }

    // pick up the config for it
    public void registerSensors() {
        synchronized (this) {
            Config config = session.config_.getExtra(Config.BaseTypeExtra.Sensors);
            if (config == null) {
                // no config, nothing to do
                return;
            }

            // Maps each config key to its slot index; each pair's second value must equal the
            // position of the same type in typesOrder.
            var updateList = new ArrayList<Pair<Config.SensorsTypeInt, Integer>>() {
                {
                    add(new Pair<Config.SensorsTypeInt, Integer>(Config.SensorsTypeInt.Accelerometer, 0));
                    add(new Pair<Config.SensorsTypeInt, Integer>(Config.SensorsTypeInt.MagneticField, 1));
                    add(new Pair<Config.SensorsTypeInt, Integer>(Config.SensorsTypeInt.Orientation, 2));

                    add(new Pair<Config.SensorsTypeInt, Integer>(Config.SensorsTypeInt.LinearAcceleration, 3));
                    add(new Pair<Config.SensorsTypeInt, Integer>(Config.SensorsTypeInt.Gravity, 4));
                    add(new Pair<Config.SensorsTypeInt, Integer>(Config.SensorsTypeInt.Gyroscope, 5));
                    add(new Pair<Config.SensorsTypeInt, Integer>(Config.SensorsTypeInt.GameRotationVector, 6));

                    add(new Pair<Config.SensorsTypeInt, Integer>(Config.SensorsTypeInt.GeomagneticRotationVector, 7));
                    add(new Pair<Config.SensorsTypeInt, Integer>(Config.SensorsTypeInt.RotationVector, 8));

                    add(new Pair<Config.SensorsTypeInt, Integer>(Config.SensorsTypeInt.Proximity, 9));
                    add(new Pair<Config.SensorsTypeInt, Integer>(Config.SensorsTypeInt.Light, 10));
                }
            };
            for ( var it : updateList ) {
                var update = config.GetInt(it.first);
                // Only a positive period changes a sensor; a missing or zero value leaves its
                // current registration untouched.
                if (update!=null && update>0) {
                    // we have an interval, modify our sensor
                    synchronized (this) {
                        var state = sensorStates[it.second];
                        if (state.sensor != null) {
                            // Unregistering first allows registerSensors to be called again with
                            // new periods without double registration.
                            if (state.registered) {
                                sensorManager.unregisterListener(this, state.sensor);
                                state.registered = false;
                            }

                            // The config value is passed as the sampling period in microseconds;
                            // registered and delayUs change only when the call reports success.
                            if (sensorManager.registerListener(this, state.sensor, update)) {
                                // ok
                                state.registered = true;
                                state.delayUs = update;
                                LogsManager.LogInfo("Sensor "+it.second+" registered at "+update);
                            }

                            // find the fastest configured sensor
                            if (fastestSensor == null || (fastestSensor.delayUs > update)) {
                                fastestSensor = state;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        for (var state : sensorStates) {
            if (state.sensor == event.sensor) {
                // match
                synchronized (this){
                    state.values = event.values.clone();
                }

                long timeMillis = System.currentTimeMillis();

                // check fastest
                if ((timeMillis - lastNotifyMillis) * 1000 > fastestSensor.delayUs) {
                    lastNotifyMillis = timeMillis;

                    // pump another update... may loop if it takes a long time
                    dataReady.release();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignore
    }

    @Override
    public void run() {
        try {
            // Eleven sensors times four floats each covers the case where every slot reports.
            float [] values = new float[11*4];
            while (this.isInterrupted()==false) {
                dataReady.acquire();

                int j = 0;
                synchronized (this) {
                    // we got some data, pull it
                    for (int i = 0; i < sensorStates.length; i++) {
                        if (sensorStates[i].registered &&
                                sensorStates[i].values != null) {
                            // The sensor index is stored as a float in the first of its four
                            // slots.
                            values[j + 0] = i;
                            switch (sensorStates[i].values.length)
                            {
                                default: // other lengths only send the index
                                    break;
                                case 1: // just x
                                    values[j + 1] = sensorStates[i].values[0];
                                    break;
                                case 2: // x/y
                                    values[j + 1] = sensorStates[i].values[0];
                                    values[j + 2] = sensorStates[i].values[1];
                                    break;
                                case 3: // x/y/z
                                    values[j + 1] = sensorStates[i].values[0];
                                    values[j + 2] = sensorStates[i].values[1];
                                    values[j + 3] = sensorStates[i].values[2];
                                    break;
                            }
                            // every sensor takes four slots
                            j += 4;
                        }
                    }
                }

                // anything to notify
                if (j>0) {
                    // send the sensor index and its values
                    InputHandler2 handler = session.inputHandler;
                    if (handler != null) {
                        // j is the count of floats in use, not the number of sensors; with the
                        // accelerometer and light reporting, j is 8 and the indices 0 and 10 sit
                        // at values[0] and values[4].
                        handler.inputSource.UpdateSensors(values, j);
                    }
                }
            }
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
