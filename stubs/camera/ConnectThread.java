// Stand-in for the cloud-gaming library's camera connection thread (connects the camera stream to
// the cloud-gaming server; no file of the tree holds it). Here it connects to nothing: run() ends at
// once and connected stays false.
package camera;

public class ConnectThread extends Thread {
    public final CameraStreamer streamer;
    public volatile boolean connected = false;

    public ConnectThread(CameraStreamer streamer) {
        this.streamer = streamer;
    }

    @Override
    public void run() {
        connected = false;
    }
}
