/*
 * Declares a meeting participant source: connected participants are emitted already parsed, online
 * ones as a raw response.
 */
package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.api.meet.ConnectedParticipant
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

interface MeetPersistenceInterface {
    fun getConnectedParticipants(params: Map<String, String>): Observable<List<ConnectedParticipant>>
    /**
     * Emitting a Retrofit Response<ResponseBody> leaves the status code and body parsing to the
     * caller.
     */
    fun getOnlineParticipants(userIds: List<String>): Observable<Response<ResponseBody>>
}
