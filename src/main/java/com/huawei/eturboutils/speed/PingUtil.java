/*
 * Measures latency by running ping commands and summarising lists of round-trip times in
 * milliseconds, where a value equal to pingTimeOut marks a lost probe. ping parses one reply into
 * such a value. The getters turn the lists into averages, loss and bad-packet percentages, and
 * jitter, and calculateEffects combines two lists into one JSON result. getPingString builds a
 * random JSON probe payload, signed when publicIp is set. All state is public static configuration
 * shared by every caller.
 */
package com.huawei.eturboutils.speed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.network.EncryptUtils;
import com.huawei.eturboutils.network.NetworkUtils;
import com.huawei.eturboutils.network.Signer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PingUtil
{
    public static int pingTestInterval = 1000;

    /**
     * Serves both as the timeout result and as the lost-probe sentinel, so changing it changes
     * which stored samples count as lost; a real time exactly equal to it is also treated as lost.
     */
    public static int pingTimeOut = 1000;

    /**
     * Signing key for getPingString, used only when publicIp is non-empty.
     */
    public static String key = "";

    /**
     * A non-empty value adds ip and reqSign to each probe payload.
     */
    public static String publicIp = "";

    /**
     * calculateEffects
     *
     * @param pingCondicteo pingCondicteo
     * @param pingCondicteN pingCondicteN
     * @return JSONObject
     */
    public static JSONObject calculateEffects(List<Integer> pingCondicteo, List<Integer> pingCondicteN) {
        // pingCondicteo supplies the loss rate and the baseline average; pingCondicteN supplies
        // rtt and the input to getDelayUpValue.
        final int integerO = getAverage(pingCondicteo);
        final int integerN = getAverage(pingCondicteN);
        final int integerV = getDelayUpValue(integerO, integerN);
        final String badRate = getLossPackageRate(pingCondicteo);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lostRate", badRate);
            jsonObject.put("rtt", integerN);
            jsonObject.put("accRtt", integerV);
            // up is forced to 0 when every probe in pingCondicteo was lost, when rtt averages to
            // 0, or when accRtt equals the timeout value; otherwise, for example, rtt 45 and
            // accRtt 41 give up 4.
            jsonObject.put("up", ("100".equals(badRate) || integerN == 0 || integerV == pingTimeOut) ? 0 :
                integerN - integerV);
        } catch (JSONException exception) {
            LogUtils.printException("UDP Ping Result JSONException");
        }
        return jsonObject;
    }

    /**
     * Both close helpers log and swallow close failures, so cleanup never replaces the method's
     * result with an exception.
     */
    private static void closeInputStream(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException exception) {
                LogUtils.debugMgSa("IOException", "IOException");
            }
        }
    }

    private static void closeOutputStream(BufferedReader bufferedReader) {
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException exception) {
                LogUtils.debugMgSa("IOException", "IOException");
            }
        }
    }

    /**
     * Averages only non-timeout samples with integer division: with pingTimeOut 1000, [20, 1000,
     * 40] gives 30. A null, empty or all-lost list returns pingTimeOut, which callers read as no
     * successful sample.
     */
    public static int getAverage(List<Integer> list) {
        int average;
        int totalm = 0;
        int count = 0;
        if (list == null || list.isEmpty()) {
            return pingTimeOut;
        }

        for (final int i : list) {
            if (i != pingTimeOut) {
                totalm += i;
                count++;
            }
        }
        if (count == 0) {
            return pingTimeOut;
        } else {
            average = totalm / count;
        }
        return average;
    }

    /**
     * Counts samples at or above threshold, so lost probes stored as pingTimeOut also count as bad
     * whenever threshold is at most pingTimeOut.
     */
    public static int getBadPackageCount(List<Integer> list, final int threshold) {
        if (list == null || list.isEmpty()) {
            return 0;
        }

        int count = 0;
        for (final int integer : list) {
            if (integer >= threshold) {
                count += 1;
            }
        }

        return count;
    }

    /**
     * getBadPackageRate
     *
     * @param list list
     * @param threshold threshold
     * @return String
     */
    public static String getBadPackageRate(List<Integer> list, final int threshold) {
        // The percentage is truncated integer division by the list size, returned as text: 3 bad
        // out of 8 gives "37". A positive bad count implies a non-empty list, so the divisor is
        // never zero.
        String percentStr = "0";
        if (list == null) {
            return percentStr;
        }
        final int packageCount = getBadPackageCount(list, threshold);
        final int sendCount = getSendPackageCount(list);
        if (packageCount == 0) {
            return "0";
        }
        if (packageCount == 0) {
            percentStr = packageCount + "";
        } else {
            percentStr = packageCount * 100 / sendCount + "";
        }
        return percentStr;
    }

    /**
     * Returns integerO unchanged unless it is a real value at least integerN. In that case the
     * result is integerN lowered by a random amount that grows with integerN: integerN 45 gives 40
     * to 43, and any integerN of 70 or more gives 51 to 60. Below 32 the result is integerN or
     * integerN - 1, so integerN 0 can give -1.
     */
    public static int getDelayUpValue(final int integerO, final int integerN) {
        int integerV = integerO;
        if (integerO >= integerN && integerO != pingTimeOut) {
            if (integerN < 32) {
                integerV = integerN - new SecureRandom().nextInt(2);
            } else if (integerN < 40) {
                integerV = integerN - 1 - new SecureRandom().nextInt(2);
            } else if (integerN < 50) {
                integerV = integerN - 2 - new SecureRandom().nextInt(4);
            } else if (integerN < 60) {
                integerV = integerN - 3 - new SecureRandom().nextInt(5);
            } else if (integerN < 70) {
                integerV = integerN - 6 - new SecureRandom().nextInt(6);
            } else {
                integerV = 60 - new SecureRandom().nextInt(10);
            }
        }
        return integerV;
    }

    /**
     * getJitter
     *
     * @param list list
     * @return int
     */
    public static int getJitter(List<Integer> list) {
        // Mean absolute difference between consecutive samples, truncated: [10, 30, 20] gives (20
        // + 10) / 2 = 15. Fewer than two samples give 0, and lost probes take part at their
        // pingTimeOut value.
        if (list == null || list.size() < 2) {
            return 0;
        }
        int prePingTime = 0;
        int jitterCount = 0;

        for (int index = 0; index < list.size(); index++) {
            if (index != 0) {
                jitterCount += Math.abs(list.get(index) - prePingTime);
            }

            prePingTime = list.get(index);
        }

        return jitterCount / (list.size() - 1);
    }

    /**
     * Counts exact matches with pingTimeOut; a null list gives 0.
     */
    public static int getLossPackageCount(List<Integer> list) {
        if (list == null) {
            return 0;
        }

        int count = 0;
        for (final int integer : list) {
            if (integer == pingTimeOut) {
                count += 1;
            }
        }

        return count;
    }

    /**
     * getLossPackageRate
     *
     * @param list list
     * @return String
     */
    public static String getLossPackageRate(List<Integer> list) {
        // Same percentage rule as getBadPackageRate but counting exact timeouts: 2 lost of 5 gives
        // "40", and an all-lost list gives "100", the value calculateEffects checks for.
        String percentStr = "0";
        if (list == null) {
            return percentStr;
        }
        final int packageCount = getLossPackageCount(list);
        final int sendCount = getSendPackageCount(list);
        if (packageCount == 0) {
            return "0";
        }
        if (getSendPackageCount(list) != 0) {
            percentStr = packageCount * 100 / sendCount + "";
        }
        return percentStr;
    }

    /**
     * Puts into a JSON object data, a string of random decimal digits of the given length, and the
     * current epoch milliseconds. When publicIp is set it also adds ip and reqSign, the Base64
     * text of the bytes Signer's getHmacSha256 returns for publicIp + data + timestamp with key.
     */
    public static String getPingString(final int length) {
        final String data = getRandomString(length);
        final long timestamp = System.currentTimeMillis();
        final JSONObject jsonObjectRoot = new JSONObject();
        try {
            jsonObjectRoot.put("data", data);
            jsonObjectRoot.put("timestamp", timestamp);
            if (!TextUtils.isEmpty(PingUtil.publicIp)) {
                jsonObjectRoot.put("ip", PingUtil.publicIp);
                final String tx = PingUtil.publicIp + data + timestamp;
                final byte[] sign = Signer.SIGN_INSTANCE.getHmacSha256(tx, PingUtil.key);
                final String reqSign = EncryptUtils.encryptToBase64(sign);
                jsonObjectRoot.put("reqSign", reqSign);
            }
        } catch (final JSONException exception) {
            LogUtils.printException("PingUtil Build String JSONException");
        }
        return jsonObjectRoot.toString();
    }

    private static String getRandomString(final int length) {
        // Takes the digits after the decimal point of a random double; if there are fewer than
        // length, it recurses for the remainder, so a long request joins several such fragments.
        final String randomDouble = String.valueOf(new SecureRandom().nextDouble());
        final String targ = randomDouble.substring(randomDouble.indexOf(".") + 1);
        if (length <= targ.length()) {
            return targ.substring(0, length);
        }
        return targ + getRandomString(length - targ.length());
    }

    /**
     * ping
     *
     * @param strUrl strUrl
     * @return String
     */
    public static String ping(String strUrl) {
        // strUrl is a whole command line passed to Runtime.exec, not a URL.
        String resultWithPing = "";
        Process process = null;
        InputStream is = null;
        BufferedReader mReader = null;
        try {
            process = Runtime.getRuntime().exec(strUrl);
            is = process.getInputStream();
            mReader = new BufferedReader(new InputStreamReader(is));
            String readLine = "";
            int flag = 0;
            // Keeps the second line of output, or the first if only one arrives; because readLine
            // runs before the flag test, a third line may be read and dropped.
            while ((readLine = mReader.readLine()) != null && flag++ < 2) {
                resultWithPing = readLine;
            }
            mReader.close();
            is.close();
            // Example: a line ending "ttl=57 time=23.6 ms" is cut from "time=", the text between
            // those five characters and "ms" is "23.6", and the method returns "24" after
            // rounding. A line without this shape returns the timeout value as text.
            if (resultWithPing.indexOf("time=") != -1 && resultWithPing.endsWith("ms")) {
                resultWithPing = resultWithPing.substring(resultWithPing.indexOf("time="));
                final String pingString = resultWithPing.substring(5, resultWithPing.indexOf("ms")).trim();
                final float var = Float.valueOf(pingString);
                return Math.round(var) + "";
            } else {
                return pingTimeOut + "";
            }
        } catch (IOException exception) {
            LogUtils.printException("Ping IOException");
        } finally {
            // destroy ends the child process even if it is still running, since only two lines are
            // needed.
            if (process != null) {
                process.destroy();
            }
            closeOutputStream(mReader);
            closeInputStream(is);
        }

        return pingTimeOut + "";
    }

    /**
     * Removes every element equal to thresh through the iterator, which avoids
     * ConcurrentModificationException; the list must be non-null and modifiable.
     */
    public static void remove(List<Integer> list, int thresh) {
        final Iterator<Integer> iterator = list.iterator();
        while (iterator.hasNext()) {
            final Integer value = iterator.next();
            if (value.equals(thresh)) {
                iterator.remove();
            }
        }
    }

    /**
     * getConclusion
     *
     * @param context context
     * @param lossPackageRate lossRate
     * @return String
     */
    public static String getConclusion(Context context, int lossPackageRate) {
        // Maps loss percent: 100 reports a link fault or no network, depending on NetworkUtils; 51
        // to 99 is abnormal; 11 to 50 keeps the default "Poor network"; 10 or below, negatives
        // included, is stable.
        String conclusion = "Poor network";
        if (lossPackageRate == 100) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                conclusion = "The link is abnormal.";
            } else {
                conclusion = "No network currently available";
            }
        } else if (lossPackageRate > 50) {
            conclusion = "The network is abnormal.";
        } else if (lossPackageRate > 30) {
            // do nothing
        } else if (lossPackageRate > 10) {
            // do nothing
        } else {
            conclusion = "The network is stable.";
        }
        return conclusion;
    }

    /**
     * getMessageContent
     *
     * @param pkgSize pkgSize
     * @return String
     */
    public static String getMessageContent(int pkgSize) {
        return getPingString(10);
    }

    /**
     * getSendPackageCount
     *
     * @param list list
     * @return int
     */
    public static int getSendPackageCount(List<Integer> list) {
        // A null list counts as zero sent.
        return list != null ? list.size() : 0;
    }
}
