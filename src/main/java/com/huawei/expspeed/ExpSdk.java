/*
 * Public entry point that runs an accelerated-path UDP latency test and, outside VIP mode, a
 * normal-path one, and keeps a per-phone-number ping history in shared preferences. start picks
 * the mode from whether a normal-path callback is given, init validates and builds the singleton,
 * and startTest launches the tests after a two-second delay on a pool thread. Every public method
 * and the delayed task lock on the class, so instance and isVipExp are read consistently.
 * startPingRecord must run before updateRecord, because it puts the package name, phone number and
 * context into ReportConst, which updateRecord reads.
 */
package com.huawei.expspeed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.datareport.ReportConst;
import com.huawei.datareport.model.AccRecordBean;
import com.huawei.eturboutils.TelephonyUtil;
import com.huawei.eturboutils.ThreadPool;
import com.huawei.eturboutils.logs.FileUtils;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.logs.SharePreferencesUtils;
import com.huawei.eturboutils.network.BaseCallBack;
import com.huawei.eturboutils.network.OkHttpManager;
import com.huawei.eturboutils.speed.PingUtil;
import com.huawei.expspeed.biz.BandDataUtil;
import com.huawei.expspeed.biz.QosSpeedTest;
import com.huawei.expspeed.biz.ReportDataCallBack;
import com.huawei.expspeed.biz.impl.UdpPingImpl;
import com.huawei.expspeed.utils.CheckParameterUtil;
import com.huawei.expspeed.utils.SpeedKeyHelper;

import java.util.ArrayList;
import java.util.Date;

/**
 * sdk对外入口实现
 *
 */
public final class ExpSdk {
    /**
     * sdk版本
     */
    public static final String SDK_VERSION = "1.0.3";

    /**
     * sdk更新时间
     */
    public static final String SDK_BUILD_TIME = "1646124384000";
    private static final String TAG = "ExpSdk";

    /**
     * Non-null only while a session runs: set by init, cleared by stop.
     */
    private static ExpSdk instance;

    /**
     * True when start got no normal-path callback; it suppresses the normal test and makes
     * updateRecord a no-op. stop does not reset it; the next start recomputes it.
     */
    private static boolean isVipExp;

    private QosSpeedTest accSpeedTest = null;
    /**
     * Left null in VIP mode, so every use checks for null.
     */
    private QosSpeedTest speedTest = null;

    private ExpSdk(Context context, String accIp, int accPort, String serverIp, int serverPort,
                   ReportDataCallBack accCallBack, ReportDataCallBack serverCallBack) {
        FileUtils.setContext(context);
        accSpeedTest = new QosSpeedTest(accIp, accPort, new UdpPingImpl(), 1, accCallBack);
        // Reads isVipExp, which start assigns before calling init, so the mode is fixed before
        // construction.
        if (!isVipExp) {
            speedTest = new QosSpeedTest(serverIp, serverPort, new UdpPingImpl(), 0, serverCallBack);
        }
    }

    /**
     * ping后计算ping丢失率和平均值
     *
     * @param datas ping集合
     * @return 计算后ping的结果
     */
    private static int[] countLostRate(ArrayList<Integer> datas) {
        // Returns {lost count, loss percent, average RTT of received samples}; a sample counts as
        // received only if below pingTimeOut. Example with samples [20, 40, pingTimeOut]: two
        // received, lost 1, rate 1*100/3 = 33, average 60/2 = 30. Null or empty input returns {0,
        // 0, 0}.
        int[] temp = {0, 0, 0};
        int receivedPack = 0;
        int totalRtt = 0;
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                boolean isFlag = datas.get(i) < PingUtil.pingTimeOut;
                if (isFlag) {
                    receivedPack++;
                    totalRtt += datas.get(i);
                }
            }
            if (receivedPack > 0) {
                temp[0] = datas.size() - receivedPack;
                // Integer division truncates the percentage toward zero.
                temp[1] = temp[0] * 100 / datas.size();
                temp[2] = totalRtt / receivedPack;
            } else {
                // With nothing received the average is reported as the timeout itself and loss as
                // 100.
                temp[0] = datas.size();
                temp[1] = 100;
                temp[2] = PingUtil.pingTimeOut;
            }
        }

        return temp;
    }

    /**
     * 获取指定类型的ArrayList
     *
     * @param at ping记录
     * @return 所有的ping记录
     */
    private static ArrayList<AccRecordBean> getRecordList(String at) {
        // Parses the stored JSON array and drops the first record whose package equals
        // ReportConst.packageName, so the caller can insert a fresh one at the head without a
        // duplicate. Only the first match is removed; an empty or null string gives a new empty
        // list.
        ArrayList<AccRecordBean> accRecordBeans;
        if (!TextUtils.isEmpty(at)) {
            accRecordBeans = (ArrayList<AccRecordBean>) JSON.parseArray(at, AccRecordBean.class);
            int isRemove = -1;
            for (int i = 0; i < accRecordBeans.size(); i++) {
                if (accRecordBeans.get(i).packageName.equals(ReportConst.packageName)) {
                    isRemove = i;
                    break;
                }
            }
            if (isRemove != -1) {
                accRecordBeans.remove(isRemove);
            }
        } else {
            accRecordBeans = new ArrayList<>();
        }
        return accRecordBeans;

    }

    /**
     * sdk初始化
     *
     * @param context 上下文
     * @param accIp 加速ip
     * @param accPort 加速端口
     * @param serverIp 正常ip
     * @param serverPort 正常端口
     * @param accCallBack 加速ping回调
     * @param serverCallBack 正常ping回调
     */
    private static synchronized boolean init(Context context, String accIp,
                                             int accPort, String serverIp, int serverPort,
                                             ReportDataCallBack accCallBack,
                                             ReportDataCallBack serverCallBack) {
        // Already running counts as success and leaves the existing session untouched. Otherwise
        // checks run in a fixed order and the first failure returns false with instance still
        // null.
        boolean isFlag = true;
        if (instance != null) {
            return isFlag;
        }
        // Normal-path parameters are only checked outside VIP mode, where they are actually used.
        if (!isVipExp) {
            if (TextUtils.isEmpty(serverIp) || !CheckParameterUtil.checkIp(serverIp)) {
                isFlag = false;
                LogUtils.debugMgSpeed(TAG, "nomal ip is invalid");
                return isFlag;
            }
            if (!CheckParameterUtil.checkPort(serverPort)) {
                isFlag = false;
                LogUtils.debugMgSpeed(TAG, "nomal port is invalid");
                return isFlag;
            }
            if (serverCallBack == null) {
                isFlag = false;
                LogUtils.debugMgSpeed(TAG, "callback is not null");
                return isFlag;
            }
        }

        if (TextUtils.isEmpty(accIp) || !CheckParameterUtil.checkIp(accIp)) {
            isFlag = false;
            LogUtils.debugMgSpeed(TAG, "acc ip is invalid");
            return isFlag;
        }
        if (!CheckParameterUtil.checkPort(accPort)) {
            isFlag = false;
            LogUtils.debugMgSpeed(TAG, "port is invalid");
            return isFlag;
        }
        if (context == null) {
            isFlag = false;
            LogUtils.debugMgSpeed(TAG, "context is not null");
            return isFlag;
        }
        if (accCallBack == null) {
            isFlag = false;
            LogUtils.debugMgSpeed(TAG, "callback is not null");
            return isFlag;
        }

        instance = new ExpSdk(context, accIp, accPort, serverIp, serverPort, accCallBack, serverCallBack);
        return isFlag;
    }

    /**
     * 请求QOS
     *
     * @param url url
     * @param qosInfo qos信息
     */
    public static synchronized void reqQos(Context context, String url, String qosInfo) {
        // The request is handed to OkHttpManager with a callback; its outcome is only logged, so
        // callers get no success signal.
        LogUtils.debugMgSpeed(TAG, "gameQosReq :" + qosInfo);
        OkHttpManager.getInstance().postRequest(url, new BaseCallBack(0) {
            @Override
            protected void onFailure(String errorMsg) {
                LogUtils.debugMgSpeed(TAG, "gameQosReq failed");
            }

            @Override
            protected void onSuccess(String response) {
                LogUtils.debugMgSpeed(TAG, "gameQosReq response :" + response);
            }
        }, qosInfo);
    }

    /**
     * 启动sdk
     *
     * @param context 上下文
     * @param accIp 加速ip
     * @param accPort 加速端口
     * @param serverIp 正常ip
     * @param serverPort 正常端口
     * @param accCallBack 加速ping回调
     * @param serverCallback 正常ping回调
     * @return 启动成功为true，否则为false
     */
    public static synchronized boolean start(Context context, String accIp, int accPort,
                                             String serverIp, int serverPort,
                                             ReportDataCallBack accCallBack,
                                             ReportDataCallBack serverCallback) {
        // A running VIP session is replaced when a normal-path callback is now supplied. Example:
        // start(..., null) then start(..., cb) stops the first and starts a full session, but
        // start(..., cb) then start(..., null) returns false.
        if (isVipExp && serverCallback != null) {
            stop(true);
        }
        if (instance == null) {
            // Mode is set before init because the constructor reads it; it stays set even if init
            // fails.
            if (serverCallback == null) {
                isVipExp = true;
            } else {
                isVipExp = false;
            }
            boolean initFlag = init(context, accIp, accPort, serverIp, serverPort, accCallBack, serverCallback);
            if (initFlag) {
                startTest(context);
                return true;
            } else {
                LogUtils.debugMgSpeed(TAG, "sdk init fail,init first");
                return false;
            }
        }
        LogUtils.debugMgSpeed(TAG, "sdk is running,stop it first");
        return false;
    }

    /**
     * 启动ping记录
     *
     * @param context 上下文
     * @param name app包名
     * @param phoneNum 手机号码
     */
    public static synchronized void startPingRecord(Context context, String name, String phoneNum) {
        // Logs the previous package name, since ReportConst.packageName is overwritten below.
        LogUtils.debugMgSpeed("startPingRecord", "start ping Record packageName: " + ReportConst.packageName);
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(phoneNum)) {
            LogUtils.debugMgSpeed("startPingRecord", "param error");
            return;
        }
        // Shared global state that updateRecord reads later.
        ReportConst.packageName = name;
        ReportConst.accPhoneNum = phoneNum;
        ReportConst.globalContext = context;
        // History is stored per phone number under one preferences file.
        ArrayList<AccRecordBean> accRecordBeans = getRecordList(SharePreferencesUtils.getString(context,
                "QosPingTestHost", "QosPingKey" + ReportConst.accPhoneNum));
        AccRecordBean accRecordBean = new AccRecordBean();
        accRecordBean.startTime = new Date().getTime();
        // The end time starts at start time plus the timeout and is moved forward by updateRecord.
        accRecordBean.endTime = new Date().getTime() + PingUtil.pingTimeOut;
        accRecordBean.packageName = ReportConst.packageName;
        // Newest record goes first.
        accRecordBeans.add(0, accRecordBean);
        SharePreferencesUtils.putString(ReportConst.globalContext, "QosPingTestHost",
                "QosPingKey" + ReportConst.accPhoneNum, JSON.toJSONString(accRecordBeans));
    }

    /**
     * Telephony, key and band-data setup run immediately on the caller's thread; only the test
     * start is deferred.
     */
    private static void startTest(Context context) {
        TelephonyUtil.getInstance().init(context, null);
        SpeedKeyHelper.getTestKey();
        BandDataUtil.startBandDataCollect();
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the wait short; the tests still start.
                    LogUtils.debugMgSpeed("expstart", "expstart Thread sleep InterruptedException");
                }
                // stop may have run during the wait, leaving instance null, so the lock is taken
                // and the state rechecked before starting.
                synchronized (ExpSdk.class) {
                    if (instance == null) {
                        return;
                    }
                    if (!isVipExp && instance.speedTest != null) {
                        instance.speedTest.start();
                    }
                    if (instance.accSpeedTest != null) {
                        instance.accSpeedTest.start();
                    }
                }
            }
        });
    }

    /**
     * 停止sdk运行
     *
     * @param isVip 是否为加速标记
     * @return 停止成功为true，否则为false
     */
    public static synchronized boolean stop(boolean isVip) {
        // Stops only when isVip matches the current mode; a mismatch returns false and leaves
        // tests running. With matching mode and nothing running it still returns true.
        boolean isFlag = true;
        if (isVip && !isVipExp) {
            isFlag = false;
            return isFlag;
        } else if (!isVip && isVipExp) {
            isFlag = false;
            return isFlag;
        } else {
            if (instance != null) {
                if (instance.accSpeedTest != null) {
                    instance.accSpeedTest.stop();
                }
                if (instance.speedTest != null) {
                    instance.speedTest.stop();
                }
                instance = null;
                BandDataUtil.stopCollectBandData();
            }

            return isFlag;
        }
    }

    /**
     * Appends the sample and recomputes the statistics over the whole history, so delayWater grows
     * with every call.
     */
    private static void updateDelayBean(AccRecordBean.DelayBean delayBean, int rtt) {
        delayBean.delayWater.add(rtt);
        int[] loss = countLostRate(delayBean.delayWater);
        delayBean.lostNum = loss[0];
        delayBean.lostRate = loss[1];
        delayBean.avgRtt = loss[2];
    }

    /**
     * 更细ping记录
     *
     * @param noAccRtt 正常ping值
     * @param accRtt 加速ping值
     */
    public static synchronized void updateRecord(int noAccRtt, int accRtt) {
        // Records are only updated for the package set by the last startPingRecord.
        LogUtils.debugMgSpeed("updateRecord", "update ping Record packageName: " + ReportConst.packageName +
                " before: " + noAccRtt + "  after:" + accRtt);
        if (isVipExp) {
            LogUtils.debugMgSpeed("updateRecord", "vip exp running");
            return;
        }
        if (ReportConst.globalContext == null) {
            LogUtils.debugMgSpeed("updateRecord", "PingRecord not start");
            return;
        }
        ArrayList<AccRecordBean> accRecordBeans = (ArrayList<AccRecordBean>) JSON.parseArray(
                SharePreferencesUtils.getString(ReportConst.globalContext, "QosPingTestHost",
                        "QosPingKey" + ReportConst.accPhoneNum), AccRecordBean.class);

        // Only the first matching record is updated; with no match the list is written back
        // unchanged.
        for (int i = 0; i < accRecordBeans.size(); i++) {
            AccRecordBean statsBean = accRecordBeans.get(i);
            if (statsBean.packageName.equals(ReportConst.packageName)) {
                statsBean.endTime = new Date().getTime();
                updateDelayBean(statsBean.noAccDelay, noAccRtt);
                updateDelayBean(statsBean.accDelay, accRtt);
                break;
            }
        }
        SharePreferencesUtils.putString(ReportConst.globalContext,
                "QosPingTestHost", "QosPingKey" + ReportConst.accPhoneNum,
                JSON.toJSONString(accRecordBeans));
    }
}
