/*
 * Input sink whose sends are native methods, identified by the native handle given at
 * construction. The static block loads CGXLib when the class is first initialized, and Stop goes
 * through to native StopC.
 */
package com.melbero.cgxlib;

import app.dialog.InputSink;

import androidx.annotation.Keep;

public class RemoteInputsUDP implements InputSink {
    @Keep public long thisC_;

    public RemoteInputsUDP(long extThisC_) {
        thisC_ = extThisC_;
    }

    @Override
    public native int SendKeyboard3(char value, boolean active, int keyCode);

    @Override
    public native int SendMouseData(float dx, float dy, int extBtn, int wheelD);


    @Override
    public native int SendTouchEvent(float[] fingers, int count);

    @Override
    public native int SendXinput(int id, int buttonMask, int leftTrigger, int rightTrigger, int thumbLX, int thumbLY, int thumbRX, int thumbRY);

    @Override
    public native int UpdateSensors(float[] fValues, int type);

    @Override
    public native int UpdateGPS(short type, double[] values, long timestamp);

    public final native void StopC();

    @Override
    public void Stop() {
        // Stop from the InputSink interface is routed to the native StopC.
        StopC();
    }

    static {
        System.loadLibrary("CGXLib");
    }
}
