/*
 * Declares one suspend GET, without parameters, that reads a list of entries wrapped in
 * BaseRemoteResponse.
 */
package id.co.obrolia.data.service.remote.ads

import id.co.obrolia.data.model.remote.ads.ZalleDexRemoteResponse
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse

import retrofit2.Response
import retrofit2.http.GET

interface AdsRemoteService {

   @GET("zalledex-config/get")
   suspend fun getZalleDex(): Response<BaseRemoteResponse<List<ZalleDexRemoteResponse>>>
}
