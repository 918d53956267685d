/*
 * Keeps a province and city code table in static state and maps a city name to its province and
 * city IDs. getProvinceAndCityList stores the context and server info, posts to the server and
 * passes the reply to parseCityListMsg. That method caches the raw reply in shared preferences and
 * extracts the city list. When the in-memory list is null, checkNull rebuilds it from the cached
 * reply, provided getProvinceAndCityList has set the context in this process.
 */
package com.huawei.eturboutils.location;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.logs.SharePreferencesUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.eturboutils.model.BaseEntity;
import com.huawei.eturboutils.model.ProvinceCityEntity;
import com.huawei.eturboutils.network.BaseCallBack;
import com.huawei.eturboutils.network.OkHttpManager;

import java.util.List;
import java.util.Locale;

public class ProvinceUtil {

    private static final String HTTPS = "https://";

    private static Context con;
    private static AccServerInfo accServerInfo;
    /**
     * Null until a successful reply is parsed or restored; after that it holds only the cities of
     * the first province entry.
     */
    private static List<ProvinceCityEntity.CityEntity> cityList;

    private static void checkNull() {
        // Does nothing without a context, so lookups made before getProvinceAndCityList return the
        // defaults.
        if (cityList == null && con != null) {
            String eturboCityList = SharePreferencesUtils.getString(con, "eturboConfig", "eturboCityList");
            if (!TextUtils.isEmpty(eturboCityList)) {
                parseCityListMsg(con, eturboCityList);
            }
        }
    }

    /**
     * getProvinceAndCityID
     *
     * @param cityName
     * @return String[]
     */
    public static String[] getProvinceAndCityID(String cityName) {
        checkNull();
        // "999999" is returned for both IDs when no entry matches, for example when no list is
        // loaded or cityName is null.
        String prId = "999999";
        String cityid = "999999";
        if (cityList != null && cityName != null) {
            for (int i = 0; i < cityList.size(); i++) {
                ProvinceCityEntity.CityEntity city = cityList.get(i);
                String cityModel = city.getName();
                // Case-insensitive, and the first match wins: an entry named "Abc" with province
                // "P1" and code "C1" returns {"P1", "C1"} for cityName "ABC".
                if (cityModel.toLowerCase(Locale.ENGLISH).equals(cityName.toLowerCase(Locale.ENGLISH))) {
                    prId = city.getProvinceId();
                    cityid = city.getCode();
                    break;
                }
            }
        }
        return new String[]{prId, cityid};
    }

    public static void getProvinceAndCityList(final Context context, final AccServerInfo accServerInfo) {
        con = context;
        ProvinceUtil.accServerInfo = accServerInfo;
        // 拼url
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(HTTPS).append(accServerInfo.getServerIp())
                .append(":").append(accServerInfo.getAccelerateServerPort())
                .append("/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/queryProvinceAndCity");

        // The request body is an empty JSON object; only the success path updates the list, and a
        // failure is just logged.
        OkHttpManager.getInstance().postRequest(urlBuffer.toString(), new BaseCallBack(11) {
            @Override
            protected void onSuccess(String responseMsg) {
                LogUtils.debugMgSa("getConfig",
                        "getProvinceAndCityList responseMsg : " + responseMsg);
                ProvinceUtil.parseCityListMsg(context, responseMsg);
            }

            @Override
            protected void onFailure(String exception) {
                LogUtils.debugMgSa("getConfig",
                        "getProvinceAndCityList exception : " + exception);
            }
        }, "{}");
    }

    private static void parseCityListMsg(Context con, String msg) {
        try {
            BaseEntity req = JSON.parseObject(msg, BaseEntity.class);
            int resultCode = req.getResultCode();
            // Only resultCode 0 is stored or parsed; other codes leave the cached reply and the
            // current list unchanged.
            if (resultCode == 0) {
                // The raw reply is persisted before its data field is parsed, so checkNull can
                // rebuild the list from it later.
                SharePreferencesUtils.putString(con, "eturboConfig", "eturboCityList", msg);
                String s = req.getResult().getData();
                List<ProvinceCityEntity> provinceCityList;
                provinceCityList = JSON.parseArray(s, ProvinceCityEntity.class);
                if (provinceCityList != null && provinceCityList.size() > 0) {
                    // A null or empty province array keeps the previous list.
                    cityList = provinceCityList.get(0).getCityModels();
                }
            }
        } catch (JSONException e) {
            LogUtils.printException("parseSpeedServerAccelerateMsg JSONException");
        }
    }

    /**
     * Null until getProvinceAndCityList has been called.
     */
    public static AccServerInfo getAccServerInfo() {
        return accServerInfo;
    }
}
