package biz.pelritec.sessionTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {

    /** Answers the client's hello with the state numbers it was given, one message each. */
    private static class StateServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        final List<String> received = new CopyOnWriteArrayList<>();
        private final int[] states;

        StateServer(int... states) {
            super(new InetSocketAddress("127.0.0.1", 0));
            this.states = states;
        }

        @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { }
        @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
        @Override public void onError(WebSocket conn, Exception ex) { }
        @Override public void onStart() { started.countDown(); }

        @Override
        public void onMessage(WebSocket conn, String message) {
            received.add(message);
            for (int state : states) {
                conn.send("{\"state\": " + state + "}");
            }
        }
    }

    private static class Recorder implements SessionTracker.StateListener {
        final List<String> events = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);

        @Override public void onStateChanged(SessionTracker.States state) { events.add(state.message()); }
        @Override public void onError(Exception e) { events.add("error"); }
        @Override public void onConnected() { events.add("connected"); }
        @Override public void onConnectionLost() { events.add("lost"); done.countDown(); }
        @Override public void onDisconnected() { events.add("disconnected"); done.countDown(); }
    }

    private StateServer server;

    @After
    public void stop() throws InterruptedException {
        server.stop(1000);
    }

    private Recorder track(int... states) throws InterruptedException {
        server = new StateServer(states);
        server.start();
        assertTrue(server.started.await(5, TimeUnit.SECONDS));
        Recorder recorder = new Recorder();
        SessionTracker tracker = new SessionTracker(
                new SessionData("127.0.0.1:" + server.getPort(), "abc", false));
        tracker.setListener(recorder);
        tracker.connect();
        assertTrue(recorder.done.await(10, TimeUnit.SECONDS));
        return recorder;
    }

    @Test
    public void sendsTheSessionIdAndReportsStatesByTheirNumber() throws InterruptedException {
        // 3 is the crash state, which the server's own numbering puts after 4 (connect timeout).
        Recorder recorder = track(0, 3);
        assertEquals("{ \"session_id\": \"abc\" }", server.received.get(0));
        assertEquals("connected", recorder.events.get(0));
        assertEquals("session_pending", recorder.events.get(1));
        assertEquals("session_crashed", recorder.events.get(2));
        assertEquals("disconnected", recorder.events.get(recorder.events.size() - 1));
    }

    @Test
    public void aStartedSessionThatLosesItsConnectionReportsConnectionLost() throws InterruptedException {
        Recorder recorder = track(1, 9);
        assertEquals("session_started", recorder.events.get(1));
        assertEquals("session_connection_lost", recorder.events.get(2));
        assertEquals("lost", recorder.events.get(3));
    }
}
