/*
 * Runs a repeating latency test against a pair of acceleration servers and reports each round as a
 * JSON string. start resolves server details, fixes a 100-byte UDP probe with five samples, and
 * submits pingLoop to a thread pool. Each round pings the speed server and then the non-speed
 * server, combines both lists through PingUtil.calculateEffects, hands the result to the callback
 * and sleeps for five test intervals. stop sets a flag that is checked only at the top of the
 * loop, so a round already in progress finishes first.
 */
package ping;

import com.huawei.sa.AccelerationSDK;

import com.huawei.eturboutils.ThreadPool;
import com.huawei.eturboutils.location.ProvinceUtil;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.eturboutils.speed.PingUtil;
import com.huawei.eturboutils.speed.UdpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import speedtest.SpeedTestKeys;

public class PingTester {
    private static final String TAG = "a";
    private AccServerInfo serverInfo;
    private String protocol;
    private int messageSize;
    private int sampleCount;
    private ResultCallback callback;
    /**
     * Volatile so that the write in stop is seen by the pool thread running pingLoop.
     */
    private volatile boolean stopped = false;

    /**
     * Interruption is checked after each batch, because collectPings restores the interrupt flag
     * and returns early. An interrupt during the sleep ends the loop through the catch.
     */
    Runnable pingLoop = new Runnable() {
        @Override
        public void run() {
            try {
                while (!stopped) {
                    List<Integer> doublePings = collectPings(sampleCount,
                            serverInfo.getSpeedServerIp(),
                            serverInfo.getSpeedServerPort());
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    List<Integer> singlePings = collectPings(sampleCount,
                            serverInfo.getNoSpeedServerIp(),
                            serverInfo.getNoSpeedServerPort());
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    JSONObject finalResult = PingUtil.calculateEffects(doublePings, singlePings);
                    callback.onResult(finalResult.toString());
                    Thread.sleep(5 * PingUtil.pingTestInterval);
                }
            } catch (InterruptedException e) {
                LogUtils.printException("pingTest Runnable InterruptedException ");
            }
        }
    };

    /**
     * A UDP reply equal to the timeout value as text triggers a new speed-test request for the
     * current server.
     */
    private void handleTimeout(String pingRttStr) {
        String timeoutContent = "" + PingUtil.pingTimeOut;
        if (pingRttStr.equals(timeoutContent)) {
            SpeedTestKeys.requestTestSpeed(serverInfo);
        }
    }

    /**
     * Non-numeric results are recorded as the timeout value, so every sample yields a number.
     */
    private int parsePingResult(String result) {
        int rtt;
        try {
            rtt = Integer.parseInt(result);
        } catch (NumberFormatException e) {
            rtt = PingUtil.pingTimeOut;
        }
        return rtt;
    }

    /**
     * Returns sampleCount entries unless interrupted. Any other exception is recorded as a
     * timeout. An interrupt during the 200 ms pause keeps the interrupt flag set and returns early.
     */
    private List<Integer> collectPings(int sampleCount, String ipAddress, int port) {
        List<Integer> pings = new ArrayList<>(sampleCount);
        // Counts from 1 to sampleCount, which makes sampleCount attempts.
        for (int i = 1; i < sampleCount + 1; ++i) {
            try {
                String messageStr = PingUtil.getMessageContent(messageSize);
                String result;
                // The constant-first comparison sends a null protocol to the system ping branch,
                // and only the UDP branch checks for timeouts.
                if ("UDP".equals(protocol)) {
                    result = UdpClient.ping(ipAddress, port, messageStr);
                    handleTimeout(result);
                } else {
                    // Sends a single packet through the system ping binary.
                    String pingCmd = "/system/bin/ping -c 1 " + ipAddress;
                    result = PingUtil.ping(pingCmd);
                }
                int duration = parsePingResult(result);
                pings.add(duration);
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so that the isInterrupted check in pingLoop stops
                // the loop.
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                // Any other failure still adds a sample as a timeout, so the list keeps one entry
                // per attempt.
                pings.add(PingUtil.pingTimeOut);
                LogUtils.debugMgSa(TAG, "startPing Exception : " + e);
            }
        }
        return pings;
    }

    /**
     * A null callback, or no server info from either source, makes start return without scheduling
     * anything. Server info comes from the SDK first and from ProvinceUtil only when the SDK has
     * none.
     */
    public void start(ResultCallback callback) {
        if (callback == null) {
            return;
        }
        serverInfo = (AccelerationSDK.getInstance().getServerInfo() == null) ? ProvinceUtil.getAccServerInfo() : AccelerationSDK.getInstance().getServerInfo();
        if (serverInfo == null) {
            return;
        }
        messageSize = 100;
        protocol = "UDP";
        sampleCount = 5;
        this.callback = callback;
        ThreadPool.submit(pingLoop);

    }

    public void stop() {
        stopped = true;
    }
}
