/*
 * Declares a single Retrofit call that GETs `v1/users`, sending every query-map entry as a query
 * parameter.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.user.GetUsersResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface UserApi {

  @GET("v1/users")
  fun getUsers(@QueryMap queryMap: Map<String, String>): Observable<GetUsersResponse>

}
