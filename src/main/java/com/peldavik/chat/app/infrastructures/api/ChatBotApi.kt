/*
 * Declares one GET that checks a product's quota. It puts the URL-encoded slug into the path and
 * emits the decoded reply through an RxJava 2 Observable.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.chatbot.GetAvailableQuotaResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface ChatBotApi {
    @GET("v1/products/{slug}/check-quota")
    fun checkOverQuotaProduct(@Path("slug") slug: String): Observable<GetAvailableQuotaResponse>
}
