/*
 * Reads device network state through Android system services: connection type and mobile
 * generation, APN label, carrier name or numeric code, Wi-Fi SSID, the airplane, mobile-data and
 * location switches, and the local IPv4 address. getLocalIpAddress uses the Wi-Fi address when
 * Wi-Fi is both enabled and the active network type. Otherwise it first records the active
 * network's interface name in the static interfaceName, then scans NetworkInterface for an IPv4
 * address on that interface. That static field is shared across calls and is only ever overwritten
 * with a non-empty name, never cleared. Most queries return 1/0 flags or fixed fallback strings
 * instead of throwing.
 */
package com.huawei.eturboutils.network;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.huawei.eturboutils.PermissionUtil;
import com.huawei.eturboutils.logs.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Pattern;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";
    /**
     * Named subtype numbers for getNetType's switch: NETWORK_TYPE_TD_SCDMA and NETWORK_TYPE_IWLAN
     * are used as case labels, while 16 appears there as a literal.
     */
    private static final int NETWORK_TYPE_TD_SCDMA = 17;
    private static final int NETWORK_TYPE_GSM = 16;
    private static final int NETWORK_TYPE_IWLAN = 18;
    /**
     * Return codes of getNetWorkType: -1 for no usable network, 0 for an active type that is
     * neither Wi-Fi nor mobile, 1 for Wi-Fi, and 2 to 5 for the mobile generation from getNetType.
     */
    public static final int NETWORK_NO = -1;
    public static final int NETWORK_UNKNOWN = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;
    public static final int VPN_LOCALIP_FIRST_NUM = 172;
    public static final int VPN_LOCALIP_LAST_NUM = 1;
    private static Pattern ipv4Pattern = Pattern.compile("^(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])" + "(\\.(\\d|["
            + "1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}$");
    /**
     * Last non-empty interface name seen by getInterfaceName; while it is empty or null,
     * getPrivateIpv4String searches every interface.
     */
    private static String interfaceName;

    /**
     * Returns "unknown" when the service is not a ConnectivityManager, ACCESS_NETWORK_STATE is not
     * granted, or no network is active.
     */
    public static String getAPN(Context context) {
        String apn = "unknown";
        if ((context.getSystemService(Context.CONNECTIVITY_SERVICE) instanceof ConnectivityManager)) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (PermissionUtil.checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                apn = getApnFromInfo(manager);
            }
        }
        return apn;
    }


    /**
     * Null when the service lookup does not yield a ConnectivityManager or no network is active;
     * unlike getAPN, this does not check the permission first.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        NetworkInfo networkInfo = null;
        if ((context.getSystemService(Context.CONNECTIVITY_SERVICE) instanceof ConnectivityManager)) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = manager.getActiveNetworkInfo();
        }
        return networkInfo;
    }

    private static String getApnFromInfo(ConnectivityManager manager) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        String apn = "unknown";
        if (info != null) {
            apn = info.getExtraInfo();
            // A null extra info is reported as "wifi"; any non-null value is returned as the APN
            // text.
            if (apn == null) {
                apn = "wifi";
            }
        }
        return apn;
    }

    /**
     * Starts the scan from an empty string, so the result is "" when no matching IPv4 address is
     * found or when listing interfaces throws SocketException, which is only logged.
     */
    public static String getGpsIpAddress() {
        String gpsIpAddress = "";
        try {
            gpsIpAddress = getPrivateIpv4String(gpsIpAddress);

        } catch (SocketException e) {
            LogUtils.debugMgSa("WifiPreference IpAddr", e.toString());
        }
        return gpsIpAddress;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static String getInterfaceName(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connectivityManager.getActiveNetwork();
        // When these properties are null or give an empty name, the static field keeps its earlier
        // value.
        LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
        if (null != linkProperties) {
            String interfaceName = linkProperties.getInterfaceName();
            LogUtils.debugMgSa(TAG, "interfaceName:" + interfaceName);
            if (!TextUtils.isEmpty(interfaceName)) {
                NetworkUtils.interfaceName = interfaceName;
            }
        } else {
            LogUtils.debugMgSa(TAG, "LinkProperties is null");
        }
        // Returns the static field, not the local name from the block above, so an earlier name
        // comes back when nothing new was found; callers here ignore the return value.
        return interfaceName;
    }


    public static String getLocalIpAddress(Context context) {
        LogUtils.debugVipSpeed(TAG, "getLocalIpAddress");

        String localIpAddress = "";
        if (context.getSystemService(Context.WIFI_SERVICE) instanceof WifiManager) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The literal 1 equals NETWORK_WIFI: the Wi-Fi address is used only when the radio is
            // on and Wi-Fi is the active network, so Wi-Fi switched on while mobile carries the
            // traffic goes to the interface scan.
            if (wifiManager.isWifiEnabled() && (1 == getNetWorkType(context))) {

                // intToIp reads the lowest byte of this int as the first octet.
                return intToIp(wifiManager.getConnectionInfo().getIpAddress());
            } else {
                // getInterfaceName has to run before the scan so that interfaceName restricts it
                // to the active network's interface.
                getInterfaceName(context);
                localIpAddress = getGpsIpAddress();
            }
        } else {

            getInterfaceName(context);
            localIpAddress = getGpsIpAddress();
        }

        return localIpAddress;
    }

    public static int getNetWorkType(Context context) {
        int netType = -1;
        LogUtils.debugVipSpeed(TAG, "getNetWorkType");

        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo != null) {
            // isAvailable, not isConnected, decides here, so an available network gets a type even
            // before it is connected.
            if (networkInfo.isAvailable()) {

                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = NETWORK_WIFI;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Mobile connections are graded by subtype in getNetType.
                    netType = getNetType(networkInfo);
                } else {
                    netType = NETWORK_UNKNOWN;
                }
            } else {
                netType = -1;
            }
        } else {
            netType = -1;
        }
        return netType;
    }

    /**
     * operatorType 0 returns the carrier name from getOperatorName, and any other value returns
     * the numeric SIM operator code. Without a ready SIM the results are "unknown" and "00000".
     */
    public static String getOperator(Context context, int operatorType) {
        LogUtils.debugVipSpeed(TAG, "getOperator");

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String operatorName = "unknown";
        String operatorNumeric = "00000";
        if (TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState()) {
            operatorNumeric = telephonyManager.getSimOperator();
            operatorName = getOperatorName(context);
        }
        String operator = "";
        if (operatorType == 0) {
            operator = operatorName;
        } else {
            operator = operatorNumeric;
        }
        return operator;
    }

    public static String getOperatorName(Context context) {
        LogUtils.debugVipSpeed(TAG, "getOperatorName");

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName = "unknown";
        if (TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState()) {
            String operatorNumeric = telephonyManager.getSimOperator();
            // Maps a fixed list of five-digit SIM operator codes to carrier names; an empty or
            // unlisted code, or a SIM that is not ready, gives "unknown".
            if (!TextUtils.isEmpty(operatorNumeric)) {
                if (("46000".equals(operatorNumeric)) || ("46002".equals(operatorNumeric)) || ("46004"
                        .equals(operatorNumeric)) || "46007".equals(operatorNumeric)) {

                    operatorName = "China Mobile";
                } else if (("46001".equals(operatorNumeric)) || ("46006".equals(operatorNumeric))
                        || "46009".equals(operatorNumeric)) {

                    operatorName = "China Unicom";
                } else if (("46003".equals(operatorNumeric)) || ("46005".equals(operatorNumeric))
                        || "46011".equals(operatorNumeric)) {

                    operatorName = "China Telecom";
                } else if ("51010".equals(operatorNumeric)) {
                    operatorName = "Telkomsel";
                }
            }
        }
        return operatorName;
    }

    /**
     * Returns the first address that is not loopback, is IPv4 and is not the one excluded fixed
     * address; if none qualifies, the incoming value is returned unchanged.
     */
    private static String getPrivateIpV4(String gpsIpAddress, Enumeration<InetAddress> enumIpAddr) {
        String privateIpV4 = gpsIpAddress;
        while (enumIpAddr.hasMoreElements()) {
            InetAddress mInetAddress = (InetAddress) enumIpAddr.nextElement();
            if ((!mInetAddress.isLoopbackAddress()) && ((mInetAddress instanceof Inet4Address)) && !(mInetAddress.getHostAddress().equals("172.215.173.1"))) {

                privateIpV4 = mInetAddress.getHostAddress();
                break;
            }
        }
        return privateIpV4;
    }

    /**
     * Interfaces are checked in the order NetworkInterface lists them. When interfaceName is set,
     * only the interface with that name is searched, and the loop stops as soon as address is
     * non-empty. Example: with interfaceName "wlan0", an IPv4 address on "rmnet0" listed first is
     * skipped.
     */
    private static String getPrivateIpv4String(String gpsIpAddress) throws SocketException {
        String address = gpsIpAddress;
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        while (networkInterfaces.hasMoreElements()) {
            NetworkInterface networkInterface = (NetworkInterface) networkInterfaces.nextElement();
            Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
            String interfaceName = networkInterface.getName();
            if (TextUtils.isEmpty(NetworkUtils.interfaceName)
                    || NetworkUtils.interfaceName.equals(interfaceName)) {
                address = getPrivateIpV4(address, enumIpAddr);
            }
            // This check runs after every interface, so a non-empty starting value would stop the
            // loop after the first one; getGpsIpAddress passes "" so the scan keeps going.
            if (!TextUtils.isEmpty(address)) {
                break;
            }
        }
        return address;
    }

    /**
     * Returns null when getConnectionInfo returns null; otherwise it returns the SSID exactly as
     * WifiInfo reports it.
     */
    public static String getWifiName(Context context) {
        LogUtils.debugVipSpeed(TAG, "getWifiName");

        String wifiName = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo != null) {

            wifiName = connectionInfo.getSSID();
        }
        return wifiName;
    }

    public static int isAirplaneModeOn(Context context) {
        LogUtils.debugVipSpeed(TAG, "isAirplaneMode on");
        // Reads the global airplane_mode_on setting with a default of 0, then folds any non-zero
        // value to 1.
        int isAirPlaneOpen = Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0);
        return isAirPlaneOpen != 0 ? 1 : 0;
    }

    /**
     * Returns 1 only when the active network is connected and of Wi-Fi type; a missing manager or
     * no active network gives 0.
     */
    public static int isConnectWIFI(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Calls the non-public getMobileDataEnabled through reflection. If that method is missing,
     * inaccessible or throws, the result is 1, so mobile data is treated as enabled.
     */
    public static int isMobileEnable(Context context) {
        LogUtils.debugVipSpeed(TAG, "isMobileEnable");

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            return ((Boolean) method.invoke(connectivityManager)) ? 1 : 0;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.debugVipSpeed(TAG, "isMobileEnable NoSuchMethodException");
        }
        return 1;
    }

    /**
     * Uses isAvailable, so a network reported as available but not yet connected counts as true; a
     * null manager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * Returns 1 if either the GPS or the network location provider is enabled, otherwise 0.
     */
    public static final int isOPenGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (gps || network) ? 1 : 0;
    }

    /**
     * True only for a full match of ipv4Pattern, so IPv6 addresses and host names return false.
     */
    public static boolean checkIPType(String ip) {
        if (ipv4Pattern.matcher(ip).matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Grades a mobile subtype. Subtypes 1, 2, 4, 7, 11 and 16 give 2, 13 and NETWORK_TYPE_IWLAN
     * give 4, and 20 gives 5. Every other value, including unlisted ones, falls through to default
     * and gives 3; for example, subtype 0 gives 3.
     */
    private static int getNetType(NetworkInfo networkInfo) {
        int netType = 0;
        switch (networkInfo.getSubtype()) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                netType = 2;
                break;
            case 16:
                netType = 2;
                break;
            case 13:
            case NETWORK_TYPE_IWLAN:
                netType = 4;
                break;
            case 20:
                netType = 5;
                break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case NETWORK_TYPE_TD_SCDMA:

            case 19:
            default:
                netType = 3;
        }
        return netType;
    }

    public static String intToIp(int i) {

        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }
}
