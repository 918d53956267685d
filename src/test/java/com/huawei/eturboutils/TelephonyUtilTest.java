package com.huawei.eturboutils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SignalStrengthBuilder;

/** The SDK's cell data: after init, the phone's signal reaches it, again after a release and a new init. */
@RunWith(RobolectricTestRunner.class)
public class TelephonyUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private boolean signalArrives(TelephonyUtil util) throws InterruptedException {
        CountDownLatch received = new CountDownLatch(1);
        util.init(context, received::countDown);
        for (int i = 0; i < 50 && received.getCount() > 0; i++) {
            shadowOf(context.getSystemService(TelephonyManager.class)).setSignalStrength(SignalStrengthBuilder.newBuilder().build());
            Thread.sleep(100);
        }
        return received.getCount() == 0;
    }

    @Test
    public void theSignalArrivesAgainAfterReleaseAndInit() throws Exception {
        TelephonyUtil util = TelephonyUtil.getInstance();
        util.release();
        try {
            assertTrue(signalArrives(util));
            util.release();
            assertTrue(signalArrives(util));
        } finally {
            util.release();
        }
    }
}
