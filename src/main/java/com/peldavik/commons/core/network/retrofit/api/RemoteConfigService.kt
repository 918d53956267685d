/*
 * Retrofit interface with one GET call that sends each map entry as a query parameter and returns
 * the body as a map of untyped values.
 */
package com.peldavik.commons.core.network.retrofit.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RemoteConfigService {
    @GET("other/api/v1/content")
    fun getRemoteConfig(
        @QueryMap params: Map<String, String>
    ): Single<Map<String, Any>>
}
