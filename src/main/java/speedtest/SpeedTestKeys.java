/*
 * Sends an empty JSON POST to a speed-test endpoint built from a server's ip and port, and on
 * success parses the reply to store a public ip and key in PingUtil's static fields. Failures are
 * only logged, and nothing is returned to the caller.
 */
package speedtest;

import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.eturboutils.network.BaseCallBack;
import com.huawei.eturboutils.network.OkHttpManager;
import com.huawei.eturboutils.speed.PingUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeedTestKeys {

    public static void requestTestSpeed(AccServerInfo info) {
        // A null info ends the call silently, with no request and no log.
        if (info == null) {
            return;
        }
        // The url is scheme, ip, colon and port, then the fixed path; ip H and port 443 give H:443
        // before the path.
        StringBuilder url = new StringBuilder();
        url.append("https://");
        url.append(info.getServerIp());
        url.append(":");
        url.append(info.getAccelerateServerPort());
        url.append("/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/applyTestSpeedRequest");
        OkHttpManager.getInstance().postRequest(url.toString(), new BaseCallBack(9) {
            @Override
            protected void onSuccess(String responseMsg) {
                LogUtils.debugMgSa("SpeedKeyUtils", "HTTP Post responseMsg of request :  requestType = "
                        + type + " , responseMsg : " + responseMsg);
                // The raw body goes to onKeyResponse, which forwards it to parseKeyResponse.
                onKeyResponse(responseMsg);
            }

            @Override
            protected void onFailure(String errorMsg) {
                LogUtils.debugMgSa("SpeedKeyUtils", "http request type : " + type + ", exception : " + errorMsg);
            }
        }, "{}");
    }

    private static void parseKeyResponse(String responseMsg) {
        try{
            JSONObject response = new JSONObject(responseMsg);
            // getInt and getString throw JSONException when a field is absent, which lands in the
            // catch below.
            Integer resultCode = response.getInt("resultCode");
            String resultMsg = response.getString("resultMessage");
            LogUtils.debugMgSa("SpeedKeyUtils", "resultCode = "+resultCode + " ,ResultMessage= "+resultMsg);
            // Only resultCode 0 stores anything; any other code is just logged.
            if (resultCode.equals(0)) {
                JSONObject result = response.getJSONObject("result");
                JSONArray data = result.getJSONArray("data");
                // Only the first entry of data is read; an empty array leaves PingUtil unchanged.
                if (data.length() > 0) {
                    JSONObject keyEntry = data.getJSONObject(0);
                    // publicIp is written before key is read, so a missing key leaves publicIp
                    // updated and key at its old value.
                    PingUtil.publicIp = keyEntry.getString("publicIp");
                    PingUtil.key = keyEntry.getString("key");
                }
            }
        } catch (JSONException e) {
            // The exception is logged and swallowed, so callers see no failure.
            LogUtils.printException("parse SpeedServer key JSONException");
        }
    }

    static void onKeyResponse(String responseMsg) {
        parseKeyResponse(responseMsg);
    }
 }
