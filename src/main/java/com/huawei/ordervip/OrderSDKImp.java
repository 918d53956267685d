/*
 * Client for a subscription-ordering backend. Each public request method builds a JSON body
 * through DataHelper and posts it to a fixed path under the domain given to init, tagged with a
 * numeric reply kind. postToServer sends the body through the shared OkHttpManager singleton, and
 * dongResult uses the reply kind to pick the DataHelper parser that turns the reply into
 * callbacks. init must succeed first, because it sets the static domain prefix and sets the secure
 * channel, token-refresh URL and login-expired message on that same singleton.
 */
package com.huawei.ordervip;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.eturboutils.NumUitls;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.network.BaseCallBack;
import com.huawei.eturboutils.network.OkHttpManager;

public class OrderSDKImp implements BaseSDK {
    /**
     * Static, so the domain set by one init call is shared by every instance. It stays null until
     * init runs, and every request URL is this value followed by a path.
     */
    private static String DOMAIN_NAME;
    /**
     * Reads "SDK init fail" until an init call gets past the empty-domain check. A later init that
     * fails that check does not reset it.
     */
    public static String IntiStatus = "SDK init fail";
    private final String TAG = OrderSDKImp.class.getSimpleName();

    /**
     * post request to server
     *
     * @param callBack callback
     * @param url      url
     * @param data     data
     * @param resp     type
     * @param phone    value masked in the request log
     */
    private void postToServer(final OnVipOrderRequestCallback callBack, String url, String data, final int resp,
                              String phone) {
        // The body is logged only after NumUitls.desensitization has masked the given phone or
        // token value in it.
        LogUtils.debugOpera(TAG, "request param:" + NumUitls.desensitization(data, phone));
        OkHttpManager.getInstance().postRequest(DOMAIN_NAME + url, new BaseCallBack(resp) {
            @Override
            protected void onFailure(String result) {
                LogUtils.debugOpera(TAG, "failure:" + result);
                // Every transport failure reaches the caller as this one fixed message; the
                // server's failure text goes only to the log.
                callBack.onFailure("Failed to connect to the server.");
            }

            @Override
            protected void onSuccess(String result) {
                LogUtils.debugOpera(TAG, "response:" + result);
                dongResult(result, callBack, type);
            }
        }, data);
    }

    /**
     * Routes a successful reply to the parser for its request kind. Kinds 0, 1 and 2 (captcha,
     * login, logout) use setValidate; 4 and 9 (user services, best package) share
     * setUserServiceResult; 5 is business info; 6 and 7 are subscribe and unsubscribe, told apart
     * by the "1" or "2" passed on; 8 is a suggestion. Any other code, 3 included, matches no case,
     * so the callback is never called.
     */
    void dongResult(String result, final OnVipOrderRequestCallback callBack, int resp) {
        switch (resp) {
            case 0:
            case 1:
            case 2:
                DataHelper.setValidate(result, callBack);
                break;
            case 4:
            case 9:
                DataHelper.setUserServiceResult(result, callBack);
                break;
            case 5:
                DataHelper.setBizInfoResult(result, callBack);
                break;
            case 6:
                DataHelper.setSubResult(result, callBack, "1");
                break;
            case 7:
                DataHelper.setSubResult(result, callBack, "2");
                break;
            case 8:
                DataHelper.setSuggestResult(result, callBack);
                break;
            default:
                break;
        }
    }

    @Override
    public void getBestServices(String token, String state, final OnVipOrderRequestCallback callBack) {
        LogUtils.debugOpera(TAG, "getBestPackeage");
        // Kind 9 is parsed by setUserServiceResult, the same parser getUserServices uses.
        postToServer(callBack, "/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/biz/queryBestPackage",
                DataHelper.getBestPackageInfo(token, state), 9, token);
    }

    @Override
    public void getBizInfo(String token, int phoneType, String state, final OnVipOrderRequestCallback callBack) {
        LogUtils.debugOpera(TAG, "getBizInfo");
        postToServer(callBack, "/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/biz/getBizInfo",
                DataHelper.getBizInfo(token, phoneType, state), 5, token);
    }

    @Override
    public void getUserServices(String token, int phoneType, String state, final OnVipOrderRequestCallback callBack) {
        LogUtils.debugOpera(TAG, "getUserServices");
        postToServer(callBack, "/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/biz/getUserServices",
                DataHelper.getUserServicesInfo(token, phoneType, state), 4, token);
    }

    @Override
    public void getValidateCode(String phone, final OnVipOrderRequestCallback callBack) {
        LogUtils.debugOpera(TAG, "ValidateCode");
        // The phone number is also the value masked in the logged body.
        postToServer(callBack, "/APPGatewayService/apiauthorityservice/APIAuthorityService/v1/app/captcha/acquire",
                DataHelper.getSMSRequest(phone), 0, phone);
    }

    @Override
    public boolean init(Context context, String path, String ak, String sk) {
        LogUtils.debugOpera(TAG, "init start");
        // The path is assigned before the check, so an empty path still overwrites a domain set by
        // an earlier successful init.
        DOMAIN_NAME = path;
        if (TextUtils.isEmpty(DOMAIN_NAME)) {
            LogUtils.debugOpera(TAG, "ordersdk init fail:  DOMAIN_NAME is Empty");
            return false;
        }
        // A missing AK or SK is only logged; init still sets up the secure channel with the empty
        // value.
        if (TextUtils.isEmpty(ak)) {
            LogUtils.debugOpera(TAG, "ordersdk init :  AK is Empty");
        }
        if (TextUtils.isEmpty(sk)) {
            LogUtils.debugOpera(TAG, "ordersdk init :  SK is Empty");
        }
        OkHttpManager.getInstance().setSecureChannel(context, ak, sk);
        IntiStatus = "Success";
        // url used to refresh the token
        OkHttpManager.getInstance().setFreshTokenUrl(path + "/APPGatewayService/apiauthorityservice/APIAuthorityService/app/token/refresh");
        OkHttpManager.getInstance().setTokenInvalidate("Login expired. Please log in again.");
        LogUtils.debugOpera(TAG, "ordersdk init success");
        return true;
    }

    @Override
    public void login(String phone, String code, final OnVipOrderRequestCallback callBack) {
        LogUtils.debugOpera(TAG, "login");
        // DataHelper.getLoginRequest takes the code before the phone, the reverse of this method's
        // parameter order.
        postToServer(callBack, "/APPGatewayService/apiauthorityservice/APIAuthorityService/v1/app/login",
                DataHelper.getLoginRequest(code, phone), 1, phone);
    }

    @Override
    public void logout(final OnVipOrderRequestCallback callBack) {
        LogUtils.debugOpera(TAG, "logout");
        // The token is cleared locally before the request is sent. The mask value is null because
        // the body is an empty JSON object.
        OkHttpManager.getInstance().clearToken();
        postToServer(callBack, "/APPGatewayService/apiauthorityservice/APIAuthorityService/v1/app/logout",
                "{}", 2, null);
    }

    @Override
    public void submitSuggest(String token, String goodPCID, String info, final OnVipOrderRequestCallback callBack) {
        LogUtils.debugOpera(TAG, "submitSuggest");
        postToServer(callBack, "/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/sug/add",
                DataHelper.getSubmitInfo(token, goodPCID, info), 8, token);
    }

    @Override
    public void subscribe(String token, int goodPCID, String state, final OnVipOrderRequestCallback callBack) {
        LogUtils.debugOpera(TAG, "subscribe");
        // Subscribe and unSubscribe post to the same endpoint. The "1" or "2" action in the body
        // and the reply kind 6 or 7 tell them apart.
        postToServer(callBack, "/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/biz/subscribe",
                DataHelper.getSubscribeRequest(token, goodPCID, "1", state), 6, token);
    }

    @Override
    public void unSubscribe(String token, int goodPCID, String state, final OnVipOrderRequestCallback callBack) {
        LogUtils.debugOpera(TAG, "unsubscribe");
        postToServer(callBack, "/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/biz/subscribe",
                DataHelper.getSubscribeRequest(token, goodPCID, "2", state), 7, token);
    }
}
