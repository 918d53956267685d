/*
 * Parses auth error, base error and loyalty JSON bodies from a Reader with Gson, one model per
 * method. Each call builds a new default Gson and leaves closing the Reader to the caller.
 */
package remote.json

import com.google.gson.Gson
import id.co.obrolia.data.model.remote.loyalty.BaseLoyaltyRemoteResponse
import id.co.obrolia.data.remote.response.BaseResponseError
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse
import java.io.Reader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsonResponseParser @Inject constructor() : JsonResponseParser {

  override fun parseErrorAuthResponse(json: Reader): ErrorAuthResponse =
      Gson().fromJson(json, ErrorAuthResponse::class.java)

  override fun parseBaseResponseError(json: Reader): BaseResponseError =
      Gson().fromJson(json, BaseResponseError::class.java)

  /**
   * The raw class token carries no type argument, so Gson reads any generic payload without it.
   */
  override fun parseLoyaltyResponse(json: Reader): BaseLoyaltyRemoteResponse<*> =
      Gson().fromJson(json, BaseLoyaltyRemoteResponse::class.java)
}
