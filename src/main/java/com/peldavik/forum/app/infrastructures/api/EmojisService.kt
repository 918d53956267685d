/*
 * Retrofit endpoint that fetches the emoji list from v1/emojis as an RxJava Single.
 */
package com.peldavik.forum.app.infrastructures.api

import com.peldavik.forum.data.payload.api.emojis.EmojisResponse
import io.reactivex.Single
import retrofit2.http.GET

interface EmojisService {
    @GET("v1/emojis")
    fun getEmojis(): Single<EmojisResponse>
}
