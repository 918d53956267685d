/*
 * VPN service that routes one chosen app's IPv4 traffic through a tunnel interface and passes the
 * tunnel descriptor and itself to a native packet loop on a capture thread. logPacket takes the
 * fields of one packet and appends them to two lists, each under its own lock: allPackets for
 * every non-DNS flow, and accFlowPackets filtered by Constants.accProtocol. geRequestInfoEntities
 * and getFreeFlowEntities each drain one list, count packets per destination IP, and return one
 * entry per destination, ordered by count. A static instance, set in onCreate and cleared in
 * onDestroy, lets stopService and getInstance reach the running service.
 */
package com.huawei.pcap;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.logs.SharePreferencesUtils;
import com.huawei.sa.common.Constants;
import com.huawei.sa.model.RequestInfoEntity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Vpn Intercept Package Info
 */
public class ServiceSinkhole extends VpnService implements Runnable {
    /** Intercept tcp packet */
    private static final int TCP_PROTOCOL = 6;
    /** Intercept udp packet */
    private static final int UDP_PROTOCOL = 17;
    /**
     * Packets addressed to this port are left out of both lists in logPacket.
     */
    private static final int DNS_PORT = 53;
    private static final String NOTIFY_CHAN_VPNSERVICE = "com.huawei.sa";
    private static final int NOTIFY_ID_VPNSERVICE = 10000;
    /** vpn ipaddress, dns node use */
    private static final String VPN_IP_ADDRESS = "172.215.173";
    private static final String ROUTE_IP_ADDRESS = "0.0.0";
    private static final String IPV6_DNS_SERVER = "2001:4860:";
    private static final String FALLBACK_DNS_SERVER = "8.8.8";
    /**
     * run passes a descriptor to the native loop only if it is above 0 and below this limit.
     */
    private static final int FD_SETSIZE = 1024;
    private static final String TAG = "CaptureVpnService";
    /**
     * stopService reads this field, so a stopService call made after onDestroy does nothing.
     */
    private static ServiceSinkhole instance = null;
    /**
     * App whose traffic enters the VPN, taken from the start intent's "appName" extra.
     * geRequestInfoEntities also treats the value "testSpeed" as a special case.
     */
    String packageName;
    private String dnsServer;
    private String vpnDns;
    private String vpnIpv4;
    private ParcelFileDescriptor mParcelFileDescriptor;
    private Thread mCaptureThread;
    /**
     * Filled by logPacket and emptied by getFreeFlowEntities; every access is synchronized on the
     * list itself.
     */
    private List<Packet> allPackets = new ArrayList<>();
    private List<Packet> accFlowPackets = new ArrayList<>();
    /**
     * While this is true, logPacket adds nothing to accFlowPackets. It starts true, so nothing is
     * recorded there until the first geRequestInfoEntities call sets it false.
     */
    private volatile boolean isAccFlowSorting = true;
    /**
     * Same role for allPackets: nothing is collected there until getFreeFlowEntities has run once.
     */
    private volatile boolean isFreeFlowSorting = true;

    static {
        try {
            // If the library fails to load, the error is only logged, and the first native call
            // later throws UnsatisfiedLinkError.
            System.loadLibrary("hwpcap");
        } catch (UnsatisfiedLinkError e) {
            LogUtils.printException("VPN loadLibrary UnsatisfiedLinkError");
        }
    }

    /**
     * Adds at most one entry for destination s. The first packet in infoEntities with that address
     * supplies the ports and source IP, and temp supplies the count. Only TCP packets get
     * setTcp(true); for any other protocol setTcp is never called.
     */
    private void addTopIP(List<RequestInfoEntity> requestInfoEntities, Map<String, Integer> temp, String s,
        List<Packet> infoEntities) {
        for (Packet packet : infoEntities) {
            if (packet.getDaddr().equals(s)) {
                RequestInfoEntity requestInfoEntity = new RequestInfoEntity();
                requestInfoEntity.setDestinationIP(packet.getDaddr());
                requestInfoEntity.setSourceIP(packet.getSaddr());
                requestInfoEntity.setDestinationPort(packet.getDport());
                requestInfoEntity.setSourcePort(packet.getSport());
                requestInfoEntity.setDestinationIpNum(temp.get(s));
                if (TCP_PROTOCOL == packet.getProtocol()) {
                    requestInfoEntity.setTcp(true);
                }
                requestInfoEntities.add(requestInfoEntity);
                break;
            }
        }
    }

    /**
     * Counts one packet for its destination. If the address is already a key, its count rises by
     * one; otherwise it is stored with num, which callers pass as 1. Example: destinations A, A, B
     * give A=2 and B=1.
     */
    private void putIpNum(Map<String, Integer> entities, int num, Packet packet) {
        if (entities.size() != 0) {
            for (Map.Entry<String, Integer> stringIntegerEntry : entities.entrySet()) {
                Integer count = entities.get(stringIntegerEntry.getKey());
                if (stringIntegerEntry.getKey().equals(packet.getDaddr())) {
                    num = count + 1;
                    break;
                }
            }
            entities.put(packet.getDaddr(), num);
        } else {
            entities.put(packet.getDaddr(), num);
        }
    }

    private void setupNotifications() {
        // Android 8.0 and later need a channel before a notification can be posted. Both branches
        // end in startForeground with the same id and flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mNotificationChannel = new NotificationChannel(NOTIFY_CHAN_VPNSERVICE, "VpnService",
                NotificationManager.IMPORTANCE_HIGH);
            NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mNotificationChannel);
            Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext(),
                NOTIFY_CHAN_VPNSERVICE);
            Notification vpnserviceNotification = notificationBuilder.build();
            vpnserviceNotification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR
                | Notification.FLAG_FOREGROUND_SERVICE;
            startForeground(NOTIFY_ID_VPNSERVICE, vpnserviceNotification);
        } else {
            Notification vpnserviceNotification = new Notification();
            vpnserviceNotification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR
                | Notification.FLAG_FOREGROUND_SERVICE;
            startForeground(NOTIFY_ID_VPNSERVICE, vpnserviceNotification);
        }
    }

    /**
     * Return statistical data
     *
     * @return List<RequestInfoEntity>
     */
    public List<RequestInfoEntity> geRequestInfoEntities() {
        // Sized for accTop entries. The test branch adds at most one entry, and the normal branch
        // adds at most accTop - 1.
        List<RequestInfoEntity> requestInfoEntities = new ArrayList<>(
            Constants.configInfo.getTerminalAccConf().getAccTop());
        // Needs packageName, which is set only when onStartCommand received a non-null intent.
        // With "testSpeed", no captured packets are read, and the single entry comes from the
        // saved game settings.
        if (packageName.equals("testSpeed")) {
            String gameIP = SharePreferencesUtils.getString(this, "eturboConfig", "gameIP", "");
            String gamePort = SharePreferencesUtils.getString(this, "eturboConfig", "gamePort", "");
            boolean gameProtol = SharePreferencesUtils.getBoolean(this, "eturboConfig", "gameProtol", false);
            if (!TextUtils.isEmpty(gameIP)) {
                RequestInfoEntity requestInfoEntity = new RequestInfoEntity();
                requestInfoEntity.setDestinationIP(gameIP);
                requestInfoEntity.setTcp(gameProtol);
                // gamePort must parse as an integer whenever gameIP is set, or parseInt throws
                // NumberFormatException.
                requestInfoEntity.setDestinationPort(Integer.parseInt(gamePort));
                requestInfoEntities.add(requestInfoEntity);
            }
            return requestInfoEntities;
        } else {
            List<Packet> infoEntities = new ArrayList<>();
            // Packets reported while the flag is true are dropped, not queued. The lock alone is
            // what keeps the copy and clear together.
            isAccFlowSorting = true;
            synchronized (accFlowPackets) {
                infoEntities.addAll(accFlowPackets);
                accFlowPackets.clear();
            }
            isAccFlowSorting = false;
            Map<String, Integer> temp = getDestinationIpNum(infoEntities);
            ValueComparator bvc = new ValueComparator();
            List<Map.Entry<String, Integer>> listDest = new ArrayList<>(temp.entrySet());
            Collections.sort(listDest, bvc);
            // Keeps the accTop - 1 destinations with the highest counts; with accTop 7, a sorted
            // list of 10 is cut to its first 6.
            if (listDest.size() > Constants.configInfo.getTerminalAccConf().getAccTop() - 1) {
                listDest = listDest.subList(0, Constants.configInfo.getTerminalAccConf().getAccTop() - 1);
            }
            LogUtils.debugMgSa(TAG, "vpn Intercept destination IP Top6 :" + listDest);
            for (Map.Entry<String, Integer> stringIntegerEntry : listDest) {
                // Each kept destination adds one entity, so the result follows the sorted order.
                addTopIP(requestInfoEntities, temp, stringIntegerEntry.getKey(), infoEntities);
            }
            return requestInfoEntities;
        }
    }

    /**
     * Statistical data transmission target IP num
     *
     * @param infoEntities infoEntities
     * @return Map<String, Integer>
     */
    public Map<String, Integer> getDestinationIpNum(List<Packet> infoEntities) {
        // Each packet counts as 1. The TreeMap returns keys in string order, and callers then
        // re-sort them by count.
        int num = 1;
        Map<String, Integer> entities = new TreeMap<String, Integer>();
        for (Packet packet : infoEntities) {
            putIpNum(entities, num, packet);
        }
        return entities;
    }

    /**
     * Return statistical data
     *
     * @return List<RequestInfoEntity>
     */
    public List<RequestInfoEntity> getFreeFlowEntities() {
        Log.d(TAG, "getFreeFlowEntities startTime:" + System.currentTimeMillis());
        List<Packet> infoEntities = new ArrayList<>();
        isFreeFlowSorting = true;
        synchronized (allPackets) {
            infoEntities.addAll(allPackets);
            allPackets.clear();
        }
        isFreeFlowSorting = false;
        List<RequestInfoEntity> requestInfoEntities = new ArrayList<>();
        Map<String, Integer> temp = getDestinationIpNum(infoEntities);
        ValueComparator bvc = new ValueComparator();
        List<Map.Entry<String, Integer>> listDest = new ArrayList<>(temp.entrySet());
        // Unlike geRequestInfoEntities, this keeps every destination in the snapshot rather than
        // cutting to a top few.
        Collections.sort(listDest, bvc);
        LogUtils.debugMgSa(TAG, "vpn Intercept free destination IP Top32 :" + listDest);
        for (Map.Entry<String, Integer> stringIntegerEntry : listDest) {
            addTopIP(requestInfoEntities, temp, stringIntegerEntry.getKey(), infoEntities);
        }
        Log.d(TAG, "getFreeFlowEntities endTime:" + System.currentTimeMillis());
        return requestInfoEntities;
    }

    /**
     * Intercept package info handle by java
     *
     * @param daddress daddress
     * @param saddress saddress
     * @param dport dport
     * @param sport sport
     * @param protocol protocol
     * @param size size
     */
    public void logPacket(String daddress, String saddress, int dport, int sport, int protocol, int size) {
        // A packet goes to allPackets unless free-flow draining is under way or its destination
        // port is 53.
        if (!isFreeFlowSorting && dport != DNS_PORT) {
            synchronized (allPackets) {
                allPackets.add(new Packet(protocol, saddress, sport, daddress, dport, size));
            }
        }
        if (!isAccFlowSorting && dport != DNS_PORT) {
            synchronized (accFlowPackets) {
                // accProtocol "3" keeps only UDP, "1" keeps only TCP, and any other value keeps
                // every protocol.
                if (Constants.accProtocol.equals("3")) {
                    if (UDP_PROTOCOL == protocol) {
                        accFlowPackets.add(new Packet(protocol, saddress, sport, daddress, dport, size));
                    }
                } else if (Constants.accProtocol.equals("1")) {
                    if (TCP_PROTOCOL == protocol) {
                        accFlowPackets.add(new Packet(protocol, saddress, sport, daddress, dport, size));
                    }
                } else {
                    accFlowPackets.add(new Packet(protocol, saddress, sport, daddress, dport, size));
                }
            }
        }
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
        instance = this;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        instance = null;
        // instance is already null at this point, so when run later calls stopService, that call
        // returns at once.
        if (mCaptureThread != null) {
            mCaptureThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public void onRevoke() {
        Log.d(TAG, "onRevoke");
        // Stops the native loop and the foreground service when the VPN permission is withdrawn.
        stopService();
        super.onRevoke();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification is posted before any check, so startForeground has already run even on
        // the abort paths.
        setupNotifications();
        // A second start while a capture thread exists stops the whole service instead of
        // restarting the capture.
        if (mCaptureThread != null) {
            Log.e(TAG, "Restarting the capture is not supported");
            return abortStart();
        }
        Log.d(TAG, "onStartCommand");
        if (intent != null) {
            packageName = intent.getStringExtra("appName");
        }
        // Fallback DNS, replaced by the active network's first IPv4 DNS server when it has one.
        dnsServer = FALLBACK_DNS_SERVER + ".8";
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        if (network != null) {
            // Overrides the fallback unless the network lists no IPv4 DNS server.
            String networkDns = Utils.getDnsServer(manager, network);
            if (networkDns != null) {
                dnsServer = networkDns;
            }
        }
        vpnDns = VPN_IP_ADDRESS + ".2";
        vpnIpv4 = VPN_IP_ADDRESS + ".1";
        // The two /1 routes together cover every IPv4 address, and DNS is pointed at the .2
        // address inside the tunnel's /30.
        Builder builder =
            new Builder().addAddress(vpnIpv4, 30).addRoute(ROUTE_IP_ADDRESS + ".0", 1).addRoute("128.0.0.0", 1).addDnsServer(vpnDns);
        try {
            // Only packageName's traffic enters the VPN; an unknown package aborts the start.
            builder.addAllowedApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "Could not find the " + packageName);
            return abortStart();
        }
        try {
            // establish returns null when the app has not been prepared for VPN use; run then
            // skips the loop and stops the service.
            mParcelFileDescriptor = builder.setSession("SmartSpeed").establish();
        } catch (IllegalArgumentException | IllegalStateException e) {
            Log.d(TAG, "Could not set up the VPN");
            return abortStart();
        }
        mCaptureThread = new Thread(this, "PacketCapture");
        mCaptureThread.start();
        return START_STICKY;
    }

    @Override
    public void run() {
        // Runs on the capture thread and blocks in the native loop. Once the loop returns, or if
        // the descriptor is unusable, the descriptor is closed, the service is stopped and the
        // thread field is cleared.
        if (mParcelFileDescriptor != null) {
            int fd = mParcelFileDescriptor.getFd();
            // A descriptor that is zero, negative, or at or above FD_SETSIZE is refused, and the
            // loop never starts.
            if (fd > 0 && fd < FD_SETSIZE) {
                LogUtils.debugMgSa(TAG, "VPN fd: " + fd);
                startPacketLoop(fd, this);
            } else {
                LogUtils.debugMgSa(TAG, "Invalid VPN fd: " + fd);
            }
        }
        if (mParcelFileDescriptor != null) {
            try {
                mParcelFileDescriptor.close();
            } catch (IOException e) {
                LogUtils.printException("ParcelFileDescriptor close IOException");
            }
            mParcelFileDescriptor = null;
        }
        stopService();
        mCaptureThread = null;
    }

    /**
     * Stop Service by native
     */
    public void stopService() {
        // Reads the static instance rather than this, so the call acts on the running service;
        // after onDestroy it does nothing.
        ServiceSinkhole service = instance;

        if (service == null) {
            return;
        }
        stopPacketLoop();
        service.stopForeground(true);
        service.stopSelf();
    }

    /**
     * START_NOT_STICKY keeps the system from recreating the service after a failed start.
     */
    private int abortStart() {
        stopService();
        return START_NOT_STICKY;
    }

    /**
     * Get Handler Instance
     *
     * @return ServiceSinkhole
     */
    public static ServiceSinkhole getInstance() {
        return instance;
    }

    private static native void startPacketLoop(int fd, ServiceSinkhole vpnService);

    /**
     * Stop Intercept VpnService
     */
    private static native void stopPacketLoop();

    /**
     *
     * @return dnsServer
     */
    public String getAndroidDnsSer() {
        return dnsServer;
    }

    /**
     *
     * @return ipv6 dns server
     */
    public String getAndroidIpv6DnsSer() {
        // Returns a fixed IPv6 DNS address built from the prefix constant, whatever network is
        // active.
        return IPV6_DNS_SERVER + "4860::8888";
    }

    /**
     *
     * @return vpnDns
     */
    public String getAndroidVirtualDnsSer() {
        return vpnDns;
    }

    /**
     * log print handle
     *
     * @param s message to log
     */
    public void logError(String s) {
        LogUtils.printException(s);
    }

    private static class ValueComparator implements Comparator<Map.Entry<String, Integer>>, Serializable {
        private static final long serialVersionUID = 1L;

        @Override
        public int compare(Map.Entry<String, Integer> mp1, Map.Entry<String, Integer> mp2) {
            // Orders entries by count, largest first. The subtraction cannot overflow, because
            // counts are positive and no larger than the packet list's size.
            return mp2.getValue() - mp1.getValue();
        }
    }
}
