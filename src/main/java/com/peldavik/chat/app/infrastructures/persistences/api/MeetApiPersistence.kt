/*
 * Passes meeting participant queries straight through to MeetApi without touching the arguments or
 * results.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.MeetApi
import com.peldavik.chat.data.payload.api.meet.ConnectedParticipant
import com.peldavik.chat.data.persistences.contracts.MeetPersistenceInterface

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response

class MeetApiPersistence(private val apiService: MeetApi) : MeetPersistenceInterface {
    override fun getConnectedParticipants(params: Map<String, String>): Observable<List<ConnectedParticipant>> {
        return apiService.listConnectedParticipants(params)
    }

    /**
     * Unlike the parsed list above, this returns Retrofit's raw Response<ResponseBody>. Callers
     * must check the status and read and close the body themselves. The list of strings is
     * forwarded unchanged.
     */
    override fun getOnlineParticipants(params: List<String>): Observable<Response<ResponseBody>> {
        return apiService.listOnlineParticipants(params)
    }
}
