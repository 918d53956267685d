package com.huawei.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import com.huawei.eturboutils.logs.FileUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.pcap.ServiceSinkhole;
import com.huawei.sa.utils.VpnManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class AccelerationSDKTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static AccServerInfo server(String ip, int port) {
        AccServerInfo info = new AccServerInfo();
        info.setPartnerId("partner");
        info.setAk("access-key");
        info.setSk("secret-key");
        info.setServerIp(ip);
        info.setAccelerateServerPort(port);
        info.setSpeedServerIp("127.0.0.1");
        info.setSpeedServerPort(8443);
        info.setNoSpeedServerIp("127.0.0.1");
        info.setNoSpeedServerPort(8444);
        return info;
    }

    @Test
    public void initRefusesAServerThatIsNoIpAddressOrPort() {
        assertFalse(AccelerationSDK.getInstance().init(context, server("accelerator.local", 443)));
        assertFalse(AccelerationSDK.getInstance().init(context, server("127.0.0.1", 70000)));
        assertFalse(AccelerationSDK.getInstance().init(context, server("256.0.0.1", 443)));
    }

    @Test
    public void vpnStartFailsWhileTheUserHasNotAllowedTheVpn() {
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        List<String> failures = new ArrayList<>();

        VpnManager.getInstance().startVPN(context, "com.game", new VpnManager.VpnCallBack() {
            @Override
            public void onStartFailed(String reason) {
                failures.add(reason);
            }

            @Override
            public void onStartSuccess() {
                failures.add("started");
            }

            @Override
            public void onInterrupted() {
                failures.add("interrupted");
            }
        });

        assertEquals(1, failures.size());
        assertFalse(VpnManager.isIsVPNStart());
    }

    @Test
    public void aVpnStoppedWhileItStartsIsNotReportedStarted() {
        FileUtils.setContext(context);
        ShadowVpnService.setPrepareResult(null);
        List<String> results = new ArrayList<>();

        VpnManager.getInstance().startVPN(context, "com.game", new VpnManager.VpnCallBack() {
            @Override
            public void onStartFailed(String reason) {
                results.add("failed");
            }

            @Override
            public void onStartSuccess() {
                results.add("started");
            }

            @Override
            public void onInterrupted() {
                results.add("interrupted");
            }
        });
        VpnManager.getInstance().stopVpn(context);
        ServiceController<ServiceSinkhole> service = Robolectric.buildService(ServiceSinkhole.class).create();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(new ArrayList<String>(), results);
        assertFalse(VpnManager.isIsVPNStart());
        service.destroy();
    }
}
