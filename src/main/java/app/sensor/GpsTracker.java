/*
 * Feeds GPS fixes from the Android location service to the session's input handler as a six-slot
 * double array plus a bit mask that says which slots hold real data. The constructor starts
 * tracking only when the Sensors config exists, the device has a GPS provider and a non-zero GPS
 * interval is set; it then seeds from the last known fix, subscribes and starts the thread.
 * onLocationChanged packs each fix and clears pending, while run sets pending before each sleep
 * and re-sends lastLocation if nothing arrived meanwhile. Both paths go through the same
 * synchronized method, so packing never overlaps.
 */
package app.sensor;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import app.gamepad.InputHandler2;

import com.melbero.cgxlib.CGXSession;
import com.melbero.cgxlib.Config;
import com.melbero.logs.LogsManager;

/*
** Helper thread to pipe gps updates, update frequency is variable
** depending on configuration.
*/
public class GpsTracker extends Thread implements LocationListener {
    public CGXSession session = null;
    public LocationManager locationManager = null;
    public int updateInterval = 0;
    /**
     * Handshake between run and onLocationChanged: run sets it before sleeping, and a fresh fix
     * clears it, so a set value after the sleep means no fix arrived.
     */
    public boolean pending = false;
    public Location lastLocation = null;
    public double [] values = null;
    /**
     * Starts true, so flags are forced unless the config explicitly supplies false.
     */
    public boolean forceFlags = true;

    public GpsTracker(CGXSession session) {
        this.session = session;
        values = new double[6];

        // Without a Sensors config the method returns early, locationManager stays null and no
        // thread is started.
        Config config = session.config_.getExtra(Config.BaseTypeExtra.Sensors);
        if (config == null) {
            // no config
            return;
        }

        locationManager = (LocationManager) session.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.getProvider(LocationManager.GPS_PROVIDER) == null) {
            // no GPS on this device
            return;
        }

        // get our update, if we have something
        Integer update = config.GetInt(Config.SensorsTypeInt.GPS);
        // A missing or zero interval leaves tracking off entirely: no subscription and no thread.
        if (update != null && update != 0) {
            // we have an update interval
            updateInterval = update;

            // see if we have a forceFlags
            Boolean force = config.GetBool(Config.SensorsTypeBool.GPSForceFlags);
            if (force != null) {
                // set it
                forceFlags = force;
            }

            // seed the initial location
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                // Seeding before subscribing gives the handler a position at once instead of
                // waiting for the first live fix.
                onLocationChanged(location);
            }

            // do updates
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateInterval, 0, this);

            // start tracker thread
            start();
        }
    }

    @Override
    public synchronized void onLocationChanged(@NonNull Location location) {
        lastLocation = location;

        values[0] = location.getLatitude();  // latitude
        values[1] = location.getLongitude(); // longitude
        values[2] = 0;
        values[3] = 0;
        values[4] = 0;
        values[5] = 0;

        // Bit 0x0001 is always set because latitude and longitude are always filled; each optional
        // field adds its own bit, and its slot stays 0 when the fix lacks it.
        short flags = 0x0001;
        if (location.hasAltitude()) {
            flags |= 0x0002;
            values[2] = location.getAltitude();
        }

        if (location.hasSpeed()) {
            flags |= 0x0004;
            values[3] = location.getSpeed();
        }

        if (location.hasBearing()) {
            flags |= 0x0008;
            values[4] = location.getBearing();
        }

        if (location.hasAccuracy()) {
            flags |= 0x0010;
            values[5] = location.getAccuracy();
        }

        if (forceFlags) {
            // use certain flags
            flags = (short) 0x0019;
        }

        // notify
        InputHandler2 handler = session.inputHandler;
        if (handler != null) {
            // The time is taken from the fix itself, so a re-sent old fix keeps its original
            // timestamp.
            handler.inputSource.UpdateGPS(flags, values, location.getTime());
        }

        pending = false;
    }

    // re-sends the last location when no update arrived within the interval
    @Override
    public void run() {
        LogsManager.LogInfo("GPS started");
        try {
            while (true == true) {
                pending = true;
                // This check only sees an interrupt that lands between sleeps; an interrupt during
                // the sleep throws and ends the loop through the catch.
                if (Thread.interrupted()) {
                    break;
                }
                // With an interval of 5000 ms the thread sleeps 6000 ms, so a re-send happens only
                // when no fix arrived in the interval plus one second.
                Thread.sleep(1000 + updateInterval);
                if (pending) {
                    // not updated, push old
                    if (lastLocation != null) {
                        onLocationChanged(lastLocation);
                    }
                }
            }
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProviderEnabled(@NonNull String s) {
        LogsManager.LogInfo("GPS onProviderEnabled " + s);
    }

    @Override
    public void onProviderDisabled(@NonNull String s) {
        LogsManager.LogInfo("GPS onProviderDisabled " + s);
    }
}
