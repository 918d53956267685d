/*
 * Declares how a Reader is decoded into three response shapes: auth error, base error and generic
 * loyalty response. GsonResponseParser implements it with Gson.
 */
package remote.json

import id.co.obrolia.data.model.remote.loyalty.BaseLoyaltyRemoteResponse
import id.co.obrolia.data.remote.response.BaseResponseError
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse
import java.io.Reader

interface JsonResponseParser {
  fun parseErrorAuthResponse(json: Reader): ErrorAuthResponse
  fun parseBaseResponseError(json: Reader): BaseResponseError
  fun parseLoyaltyResponse(json: Reader): BaseLoyaltyRemoteResponse<*>
}
