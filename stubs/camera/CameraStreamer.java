// Stand-in for the cloud-gaming library's camera streamer (sends the device camera to the
// cloud-gaming server; no file of the tree holds it). Here it captures and sends nothing: it keeps
// the state CGXSession sets and reports no camera and no capture.
package camera;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import com.melbero.cgxlib.CGXSession;
import com.melbero.cgxlib.Config;

public class CameraStreamer {
    /** The capture loop; here it never runs. */
    public static class CaptureThread extends Thread {
        /** Whether the repeating capture request runs; never here. */
        public boolean repeating = false;

        public void stopRepeating() {
        }

        public void startRepeating(CaptureRequest request) {
        }
    }

    public CGXSession session = null;
    public Config cameraConfig = null;
    public ConnectThread connectThread = null;
    public CameraDevice cameraDevice = null;
    public CaptureThread captureThread = null;
    /** The encoder of the captured frames; none here. */
    public Thread encoderThread = null;
    public boolean enabled = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void stop() {
        if (connectThread != null) {
            connectThread.interrupt();
            connectThread = null;
        }
        if (captureThread != null) {
            captureThread.interrupt();
            captureThread = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }
}
