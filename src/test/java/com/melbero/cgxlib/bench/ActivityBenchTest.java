package com.melbero.cgxlib.bench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The benchmark screen, opened as BenchmarkManager.StartBenchs opens it: with no benchmark server to fetch the
 * config from, the run reports its error, the screen closes with result 2 and the Android log tells why.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityBenchTest {

    @Test
    public void withoutABenchServerTheScreenClosesWithTheError() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String configUrl = server.url("/bench.json").toString();
        server.shutdown();
        Application app = RuntimeEnvironment.getApplication();

        ActivityBench bench = Robolectric.buildActivity(ActivityBench.class,
                BenchmarkManager.StartBenchs(app, configUrl, "", "")).setup().get();
        bench.benchmarkManager.join(10000);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(bench.isFinishing());
        assertEquals(2, shadowOf(bench).getResultCode());
        assertTrue(ShadowLog.getLogsForTag("CGXB").stream().anyMatch(item -> item.type == Log.ERROR
                && item.msg.startsWith("Downloader:DoDownload for " + configUrl + " IOException")));
    }
}
