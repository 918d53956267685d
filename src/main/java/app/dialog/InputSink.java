package app.dialog;

/**
 * Where a session's inputs (keys, mouse, touch, pads, sensors, GPS) are sent.
 */
public interface InputSink {
    int SendKeyboard3(char value, boolean active, int keyCode);

    int SendMouseData(float dx, float dy, int extBtn, int wheelD);

    int SendTouchEvent(float[] fingers, int count);

    int SendXinput(int id, int buttonMask, int leftTrigger, int rightTrigger, int thumbLX, int thumbLY, int thumbRX, int thumbRY);

    int UpdateSensors(float[] fValues, int type);

    int UpdateGPS(short type, double[] values, long timestamp);

    void Stop();
}
