package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLogTest {

    @Before
    public void clear() {
        ShadowLog.clear();
    }

    @Test
    public void warningsAreFormattedAndTaggedWithThePrefix() {
        AppLog.warn("Net", "retry %d of %d", 1, 3);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("unknown:Net");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("retry 1 of 3", logs.get(0).msg);
    }

    @Test
    public void errorsCarryTheStackTrace() {
        AppLog.error("Net", "failed", new IllegalStateException("boom"));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("unknown:Net").get(0);
        assertTrue(item.msg.startsWith("failed\njava.lang.IllegalStateException: boom"));
    }

    @Test
    public void levelsBelowWarnAreDropped() {
        AppLog.debug("Net", "details");
        AppLog.verbose("Net", "%s", "more");
        assertTrue(ShadowLog.getLogsForTag("unknown:Net").isEmpty());
    }
}
