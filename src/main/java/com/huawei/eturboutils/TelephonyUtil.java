/*
 * Keeps the latest serving-cell identity and signal readings in one shared instance and hands them
 * out through getters. init registers telephony listeners on a Looper thread taken from
 * ThreadPool. It also schedules a task that, every two seconds, stores the ids of the first
 * registered cell and re-registers the signal listener, so parseSignal refreshes the signal values
 * through reflection. Readings start at Integer.MAX_VALUE, meaning unknown. The callback given to
 * init fires at most once, after the next signal update, and release undoes the registration so
 * that init can start again.
 */
package com.huawei.eturboutils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.huawei.eturboutils.location.CellInfoCallback;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.network.NetworkUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Description new class to get Telephony  data.
 *
 */
public class TelephonyUtil {
    /**
     * Seconds before the first refresh, and also between the end of one refresh and the start of
     * the next.
     */
    private static final int NOTIFY_PERIOD = 2;

    /**
     * Created by the first getInstance call and returned by later ones.
     */
    private static TelephonyUtil telephonyUtil;

    /**
     * One-shot callback: init stores it, and parseSignal takes and clears it under the instance
     * lock, so it runs once, on the next signal update.
     */
    private CellInfoCallback cellCallback;

    /**
     * Stores each cell list the platform pushes, for use when getAllCellInfo returns an empty
     * list.
     */
    private PhoneStateListener cellInfoChangeListener;

    /**
     * Handle to the periodic refresh task; release cancels it and sets it to null.
     */
    private ScheduledFuture<?> calcAppThroughputTask;

    /**
     * Signal listener that the refresh task unregisters and registers again each period.
     */
    private PhoneStateListener signalChangeListener;

    /**
     * Looper of the listener thread. It is volatile because a pool thread writes it while release,
     * on another thread, quits it.
     */
    private volatile Looper looper;

    /**
     * Static, and set only by an init that gets past the isInit guard with a non-null context;
     * release keeps it.
     */
    private static TelephonyManager telephonyManager;

    private static List<CellInfo> cellInfoList;

    /**
     * This field and the other int readings start at Integer.MAX_VALUE, the platform's
     * CellInfo.UNAVAILABLE value, which means unknown. Each keeps its last value until a parse
     * overwrites it.
     */
    private int eNodebId = Integer.MAX_VALUE;

    private int signalStrength = Integer.MAX_VALUE;

    private int signalLteRsrq = Integer.MAX_VALUE;

    private int signalLteRsrp = Integer.MAX_VALUE;

    private int signalLteSinr = Integer.MAX_VALUE;

    private int ciValue = Integer.MAX_VALUE;

    private int lacValue = Integer.MAX_VALUE;

    private int pci = Integer.MAX_VALUE;

    private int tac = Integer.MAX_VALUE;

    /**
     * Static: only the first init call, and the first after release, registers listeners and starts
     * polling. Other calls only replace the callback.
     */
    private static boolean isInit;

    /**
     * For CDMA, the base station id stands in for the cell id and the network id for the LAC.
     */
    private void getCidFromCdma(CellInfo cellInfo) {
        CellIdentityCdma cellIdentityCdma = ((CellInfoCdma) cellInfo).getCellIdentity();
        CellSignalStrengthCdma cellSignalStrengthCdma = ((CellInfoCdma) cellInfo).getCellSignalStrength();
        if (cellIdentityCdma != null) {
            ciValue = cellIdentityCdma.getBasestationId();
            lacValue = cellIdentityCdma.getNetworkId();
            if (cellSignalStrengthCdma != null) {
                String dataStr = cellSignalStrengthCdma.toString();
                if (ciValue == Integer.MAX_VALUE) {
                    // fall back to the mCi value in the signal strength string
                    ciValue = PhoneDataUtils.splitCellInfoValue(dataStr, "mCi=");
                }
            }
        }
    }

    /**
     * GSM cell id and LAC. If the mCi fallback finds no match, ciValue stays Integer.MAX_VALUE.
     */
    private void getCidFromGsm(CellInfo cellInfo) {
        CellIdentityGsm cellIdentityGsm = ((CellInfoGsm) cellInfo).getCellIdentity();
        CellSignalStrengthGsm cellSignalStrengthGsm = ((CellInfoGsm) cellInfo).getCellSignalStrength();
        if (cellIdentityGsm != null) {
            ciValue = cellIdentityGsm.getCid();
            lacValue = cellIdentityGsm.getLac();
            if (cellSignalStrengthGsm != null) {
                String dataStr = cellSignalStrengthGsm.toString();
                if (ciValue == Integer.MAX_VALUE) {
                    // fall back to the mCi value in the signal strength string
                    ciValue = PhoneDataUtils.splitCellInfoValue(dataStr, "mCi=");
                }
            }
        }
    }

    /**
     * Among the cell parsers, only this one sets pci and tac, so after a switch to another radio
     * type they keep the last LTE values. The TAC is also stored as the LAC.
     */
    private void getCidFromLet(CellInfo cellInfo) {
        CellIdentityLte cellIdentityLte = ((CellInfoLte) cellInfo).getCellIdentity();
        CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) cellInfo).getCellSignalStrength();
        if (cellIdentityLte != null) {
            ciValue = cellIdentityLte.getCi();
            lacValue = cellIdentityLte.getTac();
            pci = cellIdentityLte.getPci();
            tac = cellIdentityLte.getTac();
            if (ciValue == Integer.MAX_VALUE && cellSignalStrengthLte != null) {
                ciValue = PhoneDataUtils.splitCellInfoValue(cellSignalStrengthLte.toString(), "mCi=");
            }
            if (ciValue != Integer.MAX_VALUE) {
                // Keeps bits 8 to 27 of the cell id: a ci of 0x1234567 gives 0x12345, which is
                // 74565.
                eNodebId = (ciValue >> 8) & 0xFFFFF;
            }
        }
    }

    /**
     * WCDMA cell id and LAC, with the same mCi fallback as GSM.
     */
    private void getCidFromWcdma(CellInfo cellInfo) {
        CellIdentityWcdma cellIdentityWcdma = ((CellInfoWcdma) cellInfo).getCellIdentity();
        CellSignalStrengthWcdma cellSignalStrengthWcdma = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
        if (cellIdentityWcdma != null) {
            ciValue = cellIdentityWcdma.getCid();
            lacValue = cellIdentityWcdma.getLac();
            if (cellSignalStrengthWcdma != null) {
                String dataStr = cellSignalStrengthWcdma.toString();
                if (ciValue == Integer.MAX_VALUE) {
                    // fall back to the mCi value in the signal strength string
                    ciValue = PhoneDataUtils.splitCellInfoValue(dataStr, "mCi=");
                }
            }
        }
    }

    /**
     * get telephonyUtil instance.
     *
     * @return telephonyUtil
     */
    public static TelephonyUtil getInstance() {
        // Builds the instance on first use; release does not clear it, so later calls get the same
        // object back.
        if (telephonyUtil == null) {
            telephonyUtil = new TelephonyUtil();
        }
        return telephonyUtil;
    }

    private void initCellInfosListener() {
        // Replaces the shared static list with each update the platform sends.
        cellInfoChangeListener = new PhoneStateListener() {
            @Override
            public void onCellInfoChanged(List<CellInfo> cellInfos) {
                synchronized (this) {
                    cellInfoList = cellInfos;
                }
            }
        };

        // A separate listener, so that the refresh task can re-register it alone without touching
        // the cell info listener.
        signalChangeListener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                parseSignal(signalStrength);
            }
        };
    }

    /**
     * Dispatches on the concrete CellInfo type; any other type leaves all fields as they were.
     */
    private void parseCellInfo(CellInfo cellInfo) {
        if (cellInfo instanceof CellInfoGsm) {
            getCidFromGsm(cellInfo);
        } else if (cellInfo instanceof CellInfoCdma) {
            getCidFromCdma(cellInfo);
        } else if (cellInfo instanceof CellInfoLte) {
            getCidFromLet(cellInfo);
        } else if (cellInfo instanceof CellInfoWcdma) {
            getCidFromWcdma(cellInfo);
        }
    }

    private void parseCellInfoFromAllCellInfo(Context context) {
        // Without coarse location permission, every field is left as it was.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<CellInfo> list;
        try {
            list = telephonyManager.getAllCellInfo();
        } catch (SecurityException e) {
            // Newer platform versions also require fine location for this call.
            LogUtils.printException("getAllCellInfo SecurityException");
            return;
        }
        // Falls back to the listener's cached list only when the platform returns an empty list; a
        // null result is not replaced.
        if (list != null && list.size() == 0) {
            list = cellInfoList;
        }
        if (list != null && list.size() > 0) {
            // Only the first registered cell overwrites the shared fields; neighbouring cells are
            // skipped.
            for (CellInfo cellInfo : list) {
                if (cellInfo != null && cellInfo.isRegistered()) {
                    parseCellInfo(cellInfo);
                    break;
                }
            }
        }
    }

    private void parseSignal(SignalStrength signalStrength) {
        if (signalStrength != null) {
            // Each reading is looked up by method name through reflection; a method that is
            // missing or not public yields Integer.MAX_VALUE.
            this.signalStrength = PhoneDataUtils.getPrivateIntMethod(
                    SignalStrength.class, signalStrength, "getDbm");
            signalLteRsrp = PhoneDataUtils.getPrivateIntMethod(
                    SignalStrength.class, signalStrength, "getLteRsrp");
            signalLteRsrq = PhoneDataUtils.getPrivateIntMethod(
                    SignalStrength.class, signalStrength, "getLteRsrq");
            signalLteSinr = PhoneDataUtils.getPrivateIntMethod(
                    SignalStrength.class, signalStrength, "getLteRssnr");
            CellInfoCallback callback;
            // Because the callback is taken and cleared under the lock, two signal updates that
            // race cannot both run it.
            synchronized (this) {
                callback = cellCallback;
                cellCallback = null;
            }
            if (callback != null) {
                callback.onReceice();
            }

        }
    }

    /**
     * Reaches the hidden telephony interface through reflection to set the cell info reporting
     * rate; reflection failures are logged and otherwise ignored.
     */
    private void setCellInfoListRate(Context context, int rate) {
        TelephonyManager telephonyManager = (TelephonyManager) context.
                getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Method method1 = telephonyManager.getClass().getDeclaredMethod("getITelephony");
            method1.setAccessible(true);
            Object result = method1.invoke(telephonyManager);
            // getDeclaredMethod searches only the runtime class of the returned object, not its
            // superclasses.
            Method met = result.getClass().getDeclaredMethod("setCellInfoListRate", int.class);
            met.setAccessible(true);
            met.invoke(result, rate);
        } catch (NoSuchMethodException e) {
            LogUtils.printException("setCellInfoListRate NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.printException("setCellInfoListRate IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.printException("setCellInfoListRate InvocationTargetException");
        }
    }

    /**
     * get ciValue.
     *
     * @return ciValue
     */
    public int getCID() {
        LogUtils.debugVipSpeed("TelephonyUtil", "getCID");
        // The last parsed value, which stays Integer.MAX_VALUE until a registered cell has been
        // read.
        return this.ciValue;
    }

    /**
     * get eNodebId.
     *
     * @param context
     * @return eNodebId
     */
    public int getENodebId(Context context) {
        LogUtils.debugVipSpeed("TelephonyUtil", "getENodebId");
        // Recomputes and overwrites eNodebId on every call from the current ciValue, so the result
        // can differ from the value getCidFromLet stored. Example: a ciValue of 0x1234567 gives
        // 0x123, which is 291, for any type other than 4.
        int internetType = NetworkUtils.getNetWorkType(context);
        // the eNodeB id sits above the lower 8 bits for type 4, above the lower 16 bits otherwise
        if (this.ciValue == Integer.MAX_VALUE) {
            this.eNodebId = Integer.MAX_VALUE;
        } else if (internetType == 4) {
            // With no cell id yet, ciValue is Integer.MAX_VALUE, and the unknown marker is kept
            // above.
            this.eNodebId = (this.ciValue >> 8) & 0xFFFFF;
        } else {
            this.eNodebId = (this.ciValue >> 16) & 0xFFFFF;
        }
        return this.eNodebId;
    }

    /**
     * get lac.
     *
     * @return lac
     */
    public int getLAC() {
        LogUtils.debugVipSpeed("TelephonyUtil", "getLAC");
        return this.lacValue;
    }

    /**
     * get pci.
     *
     * @return pci
     */
    public int getPci() {
        LogUtils.debugVipSpeed("TelephonyUtil", "getPci");
        return this.pci;
    }

    /**
     * get signalLteRsrp.
     *
     * @param context
     * @return signalLteRsrp
     */
    public int getRsrp(Context context) {
        LogUtils.debugVipSpeed("TelephonyUtil", "getRsrp");
        // When NetworkUtils reports a Wi-Fi connection, the RSSI of the current Wi-Fi link is
        // returned in place of the stored cell reading.
        if (1 == NetworkUtils.isConnectWIFI(context)) { //is connect wifi
            //rssi at wifi
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getRssi();
        }
        return this.signalLteRsrp;
    }

    /**
     * get signalLteRsrq.
     *
     * @return signalLteRsrq
     */
    public int getRsrq() {
        LogUtils.debugVipSpeed("TelephonyUtil", "getRsrq");
        return this.signalLteRsrq;
    }

    /**
     * get signalStrength.
     *
     * @param context
     * @return signalStrength
     */
    public int getSignalStrength(Context context) {
        LogUtils.debugVipSpeed("TelephonyUtil", "getSignalStrength");
        // Same Wi-Fi rule as getRsrp: the Wi-Fi RSSI replaces the stored dBm reading.
        if (1 == NetworkUtils.isConnectWIFI(context)) { //is connect wifi
            //rssi at wifi
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getRssi();
        }
        return this.signalStrength;
    }

    /**
     * get signalLteSinr.
     *
     * @return signalLteSinr
     */
    public int getSinr() {
        LogUtils.debugVipSpeed("TelephonyUtil", "getSinr");
        return this.signalLteSinr;
    }

    /**
     * LTE tracking area code, kept from the last LTE cell that was parsed.
     */
    public int getTac() {
        LogUtils.debugVipSpeed("TelephonyUtil", "getTac");
        return this.tac;
    }



    /**
     * init telephon .
     *
     * @param context
     * @param cellCallback
     */
    public void init(final Context context, CellInfoCallback cellCallback) {
        // The callback is replaced on every call, even after initialisation, so a later caller's
        // callback replaces one that has not fired yet.
        synchronized (this) {
            this.cellCallback = cellCallback;
        }
        // isInit is static, so this guard holds across the whole process until release clears it.
        if (isInit) {
            return;
        }
        isInit = true;
        if (context != null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                // A PhoneStateListener delivers its callbacks on the Looper of the thread that
                // creates it, so this Looper must exist before initCellInfosListener runs.
                Looper.prepare();
                looper = Looper.myLooper();
                initCellInfosListener();
                if (telephonyManager != null) {
                    telephonyManager.listen(cellInfoChangeListener,
                            PhoneStateListener.LISTEN_CELL_INFO |
                                    PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                    // Asks, through reflection, for cell info updates at a rate of 2000.
                    setCellInfoListRate(context, 2000);
                }
                // Blocks for as long as the Looper runs, occupying one executor thread until
                // release quits it.
                Looper.loop();
            }
        });

        // The first run comes 2 seconds after init. Each run refreshes the cell ids from
        // getAllCellInfo, then unregisters and registers the signal listener again. The platform
        // reports the current state on registration, so parseSignal runs with a fresh reading.
        calcAppThroughputTask = ThreadPool.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                parseCellInfoFromAllCellInfo(context);
                telephonyManager.listen(signalChangeListener,
                        PhoneStateListener.LISTEN_NONE);
                telephonyManager.listen(signalChangeListener,
                        PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        }, NOTIFY_PERIOD, NOTIFY_PERIOD, TimeUnit.SECONDS);
    }

    /**
     * release resource.
     */
    public void release() {
        // Each step checks for null, so release can run before init, or twice, without effect.
        if (telephonyManager != null) {
            telephonyManager.listen(cellInfoChangeListener,
                    PhoneStateListener.LISTEN_NONE);
        }
        if (calcAppThroughputTask != null) {
            // Passing true interrupts a refresh that is running at that moment.
            calcAppThroughputTask.cancel(true);
            calcAppThroughputTask = null;
        }
        if (telephonyManager != null && signalChangeListener != null) {
            telephonyManager.listen(signalChangeListener,
                    PhoneStateListener.LISTEN_NONE);
        }
        if (looper != null) {
            // Quitting ends Looper.loop in the pool task, which frees that executor thread.
            looper.quit();
            looper = null;
        }
        // Lets the next init register the listeners and schedule the task again; the stored
        // readings and the callback are not cleared.
        isInit = false;
    }

}
