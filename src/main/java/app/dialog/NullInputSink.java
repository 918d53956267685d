package app.dialog;

/**
 * The sink of a session without a remote input channel: each input is accepted and dropped.
 */
public class NullInputSink implements InputSink {
    @Override
    public int SendKeyboard3(char value, boolean active, int keyCode) {
        return 0;
    }

    @Override
    public int SendMouseData(float dx, float dy, int extBtn, int wheelD) {
        return 0;
    }

    @Override
    public int SendTouchEvent(float[] fingers, int count) {
        return 0;
    }

    @Override
    public int SendXinput(int id, int buttonMask, int leftTrigger, int rightTrigger, int thumbLX, int thumbLY, int thumbRX, int thumbRY) {
        return 0;
    }

    @Override
    public int UpdateSensors(float[] fValues, int type) {
        return 0;
    }

    @Override
    public int UpdateGPS(short type, double[] values, long timestamp) {
        return 0;
    }

    @Override
    public void Stop() {
    }
}
