/*
 * Forwards user listing requests to UserApi without changing them.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.UserApi
import com.peldavik.chat.data.payload.api.user.GetUsersResponse
import com.peldavik.chat.data.persistences.contracts.UserPersistenceInterface

import io.reactivex.Observable

class UserApiPersistence constructor(private val apiService: UserApi) : UserPersistenceInterface {
    /**
     * The query map passes through unchanged, and the service's Observable is returned as is.
     */
    override fun getUsers(params: Map<String, String>): Observable<GetUsersResponse> =
        apiService.getUsers(params)
}
