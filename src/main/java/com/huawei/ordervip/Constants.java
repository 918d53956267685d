/*
 * Shared constants for the order SDK: init status strings, gateway endpoint paths, numeric codes
 * for each operation, and string codes that tell subscribe from unsubscribe.
 */
package com.huawei.ordervip;

public class Constants {

  /**
   * OrderSDK allows requests only when the status it reads from OrderSDKImp equals this value.
   */
  public static final String SDK_STATUS_INIT_SUCCESS = "Success";
  /**
   * Same text as the IntiStatus constant declared in BaseSDK.
   */
  public static final String SDK_STATUS_INIT_NONE = "SDK init fail";

  /**
   * These are paths only, with no host part.
   */
  public static final String GET_BEST_PACKAGE_URL = "/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/biz/queryBestPackage";
  public static final String GET_BIZ_URL = "/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/biz/getBizInfo";
  public static final String GET_USRSERVICE_URL = "/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/biz/getUserServices";
  public static final String SUBCRIBE_URL = "/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/biz/subscribe";
  public static final String SUGEEST_URL = "/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/sug/add";
  public static final String SVN_SERVION = "202";
  /**
   * The operation codes below are not in order, and no constant here takes the value 3.
   */
  public static final int GET_VALIDATE = 0;

  public static final String GET_VALIDATECOD_URL = "/APPGatewayService/apiauthorityservice/APIAuthorityService/v1/app/captcha/acquire";

  public static final String LOGIN_URL = "/APPGatewayService/apiauthorityservice/APIAuthorityService/v1/app/login";

  public static final String FRESH_TOKEN_URL = "/APPGatewayService/apiauthorityservice/APIAuthorityService/app/token/refresh";

  public static final int LOGIN = 1;

  public static final int LOGOUT = 2;
  public static final String LOGOUT_URL = "/APPGatewayService/apiauthorityservice/APIAuthorityService/v1/app/logout";

  public static final int BEST_PACKAGE = 9;



  public static final int GET_USER_SERVICE = 4;


  public static final int GET_BIZ_INFO = 5;

  public static final int SUBCRIB = 6;


  public static final int UNSUBCRIB = 7;
  /**
   * DataHelper.setSubResult compares its oprCode with SUB_PACKAGE, ignoring case, to choose the
   * failure message; any value other than "1" yields the unsubscription text.
   */
  public static final String UNSUB_PACKAGE = "2";
  public static final String SUB_PACKAGE = "1";

  public static final int POST_SUG = 8;

}
