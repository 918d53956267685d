package com.huawei.sa.utils;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;

import com.huawei.pcap.ServiceSinkhole;
import com.huawei.sa.model.RequestInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts and stops the packet-capture VPN ({@link ServiceSinkhole}) for the accelerated app, tells
 * the caller when it is up or goes down, and hands on what it recorded.
 */
public final class VpnManager {
    private static final VpnManager INSTANCE = new VpnManager();
    /** How often, and how many times, a start looks for the running service. */
    private static final long START_CHECK_MS = 100L;
    private static final int START_CHECKS = 50;
    private static final long WATCH_MS = 1000L;
    private static volatile boolean isVPNStart;

    /** The running service; null until a start succeeds and after a stop. */
    public volatile ServiceSinkhole localVpnService;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private VpnManager() {
    }

    public static VpnManager getInstance() {
        return INSTANCE;
    }

    public static boolean isIsVPNStart() {
        return isVPNStart;
    }

    /**
     * Starts the VPN for the package. Fails at once where the user has not allowed the app a VPN.
     */
    public void startVPN(Context context, String packageName, VpnCallBack callBack) {
        if (VpnService.prepare(context) != null) {
            callBack.onStartFailed("The VPN permission is not granted.");
            return;
        }
        context.startService(new Intent(context, ServiceSinkhole.class).putExtra("appName", packageName));
        awaitService(callBack, START_CHECKS);
    }

    private void awaitService(VpnCallBack callBack, int checksLeft) {
        handler.postDelayed(() -> {
            ServiceSinkhole service = ServiceSinkhole.getInstance();
            if (service != null) {
                localVpnService = service;
                isVPNStart = true;
                callBack.onStartSuccess();
                watch(callBack);
            } else if (checksLeft > 1) {
                awaitService(callBack, checksLeft - 1);
            } else {
                callBack.onStartFailed("The VPN service did not start.");
            }
        }, START_CHECK_MS);
    }

    /** While the VPN runs, notices when its service goes away without a stop. */
    private void watch(VpnCallBack callBack) {
        handler.postDelayed(() -> {
            if (!isVPNStart) {
                return;
            }
            if (ServiceSinkhole.getInstance() == null) {
                localVpnService = null;
                isVPNStart = false;
                callBack.onInterrupted();
            } else {
                watch(callBack);
            }
        }, WATCH_MS);
    }

    public void stopVpn(Context context) {
        handler.removeCallbacksAndMessages(null);
        isVPNStart = false;
        ServiceSinkhole service = localVpnService != null ? localVpnService : ServiceSinkhole.getInstance();
        localVpnService = null;
        if (service != null) {
            service.stopService();
        } else {
            context.stopService(new Intent(context, ServiceSinkhole.class));
        }
    }

    /** The destinations the accelerated app talked to most, from the running capture. */
    public List<RequestInfoEntity> geRequestInfoEntities() {
        ServiceSinkhole service = localVpnService;
        return service == null ? new ArrayList<>() : service.geRequestInfoEntities();
    }

    public List<RequestInfoEntity> getFreeFlowEntities() {
        ServiceSinkhole service = localVpnService;
        return service == null ? new ArrayList<>() : service.getFreeFlowEntities();
    }

    /**
     * What becomes of a start.
     */
    public interface VpnCallBack {
        void onStartFailed(String reason);

        void onStartSuccess();

        void onInterrupted();
    }
}
