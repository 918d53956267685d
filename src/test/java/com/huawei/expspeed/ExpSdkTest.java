package com.huawei.expspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.huawei.eturboutils.logs.FileUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.eturboutils.speed.PingUtil;
import com.huawei.expspeed.biz.ReportDataCallBack;
import com.huawei.expspeed.model.SliceData;
import com.huawei.sa.model.AppInfo;
import com.huawei.sa.utils.AccelerationHelper;
import di.BoosterModule;
import id.co.obrolia.data.model.remote.booster.ping_record.BoosterPingRecordCollectionResponse;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.domain.model.entity.booster.ping_record.BoosterPingRecordData;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-game speed test the acceleration runs (ExpSdk): it pings the accelerated and the normal server
 * over UDP, reports a lagging link, and keeps the game's ping record that the booster's history reads back
 * (AccelerationRemoteSourceImpl over the SDK's helper).
 */
@RunWith(RobolectricTestRunner.class)
public class ExpSdkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static class Reports extends ReportDataCallBack {
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override public void beginDataReport(int accFlag, String ip) { events.add("begin"); }
        @Override public void processResult(int accFlag, String ip, List<SliceData> slices) { events.add("process"); }
        @Override public void exceptionResult(int accFlag, String ip, int costTime, List<SliceData> slices) { events.add("lag"); }
        @Override public void recoverResult(int accFlag, String ip, int costTime, List<SliceData> slices) { events.add("recover"); }
        @Override public void endDataReort(int accFlag, String ip, List<SliceData> slices) { events.add("end"); }
    }

    @Test
    public void speedTestReportsTheLaggingLinkAndRecordsTheGamesPings() throws Exception {
        int timeout = PingUtil.pingTimeOut;
        int interval = PingUtil.pingTestInterval;
        PingUtil.pingTimeOut = 150;
        PingUtil.pingTestInterval = 50;
        FileUtils.setContext(context);
        DatagramSocket accelerated = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        DatagramSocket normal = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread echo = new Thread(() -> {
            byte[] buffer = new byte[2048];
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    accelerated.receive(packet);
                    Thread.sleep(20);
                    accelerated.send(new DatagramPacket(packet.getData(), packet.getLength(), packet.getSocketAddress()));
                }
            } catch (Exception closed) {
                // socket closed at the end of the test
            }
        });
        echo.start();
        Reports acceleratedReports = new Reports();
        Reports normalReports = new Reports();
        List<BoosterPingRecordData> records;
        try {
            ExpSdk.startPingRecord(context, "com.game", "6281234567890");
            assertTrue(ExpSdk.start(context, "127.0.0.1", accelerated.getLocalPort(), "127.0.0.1", normal.getLocalPort(),
                    acceleratedReports, normalReports));
            records = Collections.emptyList();
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end && (!normalReports.events.contains("lag") || records.isEmpty()
                    || records.get(0).getLatencyAfterAcceleration() == 0)) {
                Thread.sleep(100);
                Map<String, Object> param = Collections.singletonMap("phoneNumber", "6281234567890");
                BaseResponse<BoosterPingRecordCollectionResponse> response = new BoosterModule()
                        .provideAccelerationRemoteService(context, new Gson(), new AccelerationHelper(), new AccServerInfo(), new AppInfo())
                        .getPingRecords(param).blockingFirst();
                records = response.getData().toPingRecordDataList();
            }
            assertTrue(ExpSdk.stop(false));
        } finally {
            PingUtil.pingTimeOut = timeout;
            PingUtil.pingTestInterval = interval;
            accelerated.close();
            normal.close();
        }

        assertTrue(acceleratedReports.events.toString(), acceleratedReports.events.contains("begin"));
        assertTrue(acceleratedReports.events.toString(), !acceleratedReports.events.contains("lag"));
        assertTrue(normalReports.events.toString(), normalReports.events.contains("lag"));
        assertEquals(1, records.size());
        BoosterPingRecordData record = records.get(0);
        assertEquals("com.game", record.getPackageName());
        int after = record.getLatencyAfterAcceleration();
        assertTrue("after " + after, after > 0);
        assertTrue("before " + record.getLatencyBeforeAcceleration(), record.getLatencyBeforeAcceleration() >= after);
    }
}
