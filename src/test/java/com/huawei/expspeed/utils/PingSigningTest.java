package com.huawei.expspeed.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.eturboutils.speed.PingUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PingSigningTest {

    @Test
    public void pingStatisticsLeaveLostPacketsOutOfTheAverage() {
        PingUtil.pingTimeOut = 1000;
        List<Integer> pings = Arrays.asList(20, 1000, 40, 1000);

        assertEquals(30, PingUtil.getAverage(pings));
        assertEquals("50", PingUtil.getLossPackageRate(pings));
        assertEquals(1000, PingUtil.getAverage(Arrays.asList(1000, 1000)));
        assertEquals(20, PingUtil.getJitter(Arrays.asList(20, 40, 20)));
    }

    @Test
    public void pingMessageIsSignedOnceTheServerGaveTheTestKey() throws Exception {
        PingUtil.publicIp = "";
        assertFalse(new JSONObject(PingUtil.getMessageContent(1)).has("reqSign"));

        SpeedKeyHelper.parseTestKey("{\"resultCode\":0,\"result\":{\"data\":"
                + "\"[{\\\"key\\\":\\\"test-key\\\",\\\"ip\\\":\\\"127.0.0.1\\\"}]\"}}");

        JSONObject message = new JSONObject(PingUtil.getMessageContent(1));
        assertEquals("127.0.0.1", message.getString("ip"));
        assertTrue(message.getString("reqSign").length() > 0);
    }
}
