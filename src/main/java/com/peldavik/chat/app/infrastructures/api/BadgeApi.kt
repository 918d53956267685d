/*
 * Declares Retrofit calls for badge data: one GET lists badges and one POST looks up badge users,
 * each emitting its decoded reply through an RxJava 2 Observable.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersRequest
import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersResponse
import com.peldavik.chat.data.payload.api.badge.GetListBadgeResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BadgeApi {
    @GET("v1/badges")
    fun getListBadges(): Observable<GetListBadgeResponse>

    /**
     * This lookup uses POST, so its criteria travel in a serialized GetBadgeUsersRequest body
     * rather than as URL parameters.
     */
    @POST("v1/badges/users")
    fun getBadgeUsers(@Body request: GetBadgeUsersRequest): Observable<GetBadgeUsersResponse>
}
