package com.melbero.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cloud-gaming log screen, opened as the splash screen's "logsfull" link opens it (string extras):
 * its buttons clear the shown log and send the device's details with the log to the upload URL.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogcatTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    private ActivityLogcat activity;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The screen never stops its log timer and reader thread; they would post into later tests.
        for (String name : new String[] {"timer_", "logcat_"}) {
            java.lang.reflect.Field field = ActivityLogcat.class.getDeclaredField(name);
            field.setAccessible(true);
            Object running = field.get(activity);
            if (running instanceof java.util.Timer) ((java.util.Timer) running).cancel();
            if (running instanceof Thread) ((Thread) running).interrupt();
        }
    }

    @Test
    public void clearEmptiesTheShownLogAndSaveUploadsTheDeviceDetailsWithTheLog() throws Exception {
        server.enqueue(new MockResponse());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLogcat.class)
                .putExtra("uploadURL", server.url("/logs").toString())
                .putExtra("display", "true")
                .putExtra("useDecode64", false);
        activity = Robolectric.buildActivity(ActivityLogcat.class, intent).setup().get();
        TextView logs = activity.findViewById(ResourceIds.tvLogs);

        logs.setText("old line");
        activity.findViewById(ResourceIds.btClearView).performClick();
        assertEquals("", logs.getText().toString());

        logs.setText("decoder stalled at frame 42");
        activity.findViewById(ResourceIds.btSave).performClick();

        RecordedRequest upload = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("log uploaded", upload);
        assertEquals("/logs", upload.getPath());
        String body = upload.getBody().readUtf8();
        assertTrue(body.contains("filename=\"logs-"));
        assertTrue(body.contains("Manufacturer_value"));
        assertTrue(body.contains("decoder stalled at frame 42"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedWithoutTheDisplayFlagItUploadsTheLogcatTheTimerRead() throws Exception {
        server.enqueue(new MockResponse());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLogcat.class)
                .putExtra("uploadURL", server.url("/logs").toString());
        org.robolectric.android.controller.ActivityController<ActivityLogcat> screen =
                Robolectric.buildActivity(ActivityLogcat.class, intent);
        activity = screen.get();
        screen.create();
        // the device's logcat, as the reader has it when the timer takes it
        java.lang.reflect.Field reader = ActivityLogcat.class.getDeclaredField("logcat_");
        reader.setAccessible(true);
        ((Thread) reader.get(activity)).interrupt();
        reader.set(activity, new LogcatReader() {
            private String buffer = "I/Decoder: stream started";
            @Override public synchronized String takeBuffer() { String out = buffer; buffer = ""; return out; }
        });

        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }

        RecordedRequest upload = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("log uploaded", upload);
        String body = upload.getBody().readUtf8();
        assertTrue(body.contains("Manufacturer_value"));
        assertTrue(body.contains("I/Decoder: stream started"));
    }
}
