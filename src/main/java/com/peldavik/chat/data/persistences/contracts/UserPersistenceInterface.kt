/*
 * Declares a single user-list query that takes a String options map and emits
 * GetUsersResponseInterface.
 */
package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.GetUsersResponseInterface

import io.reactivex.Observable

interface UserPersistenceInterface {

    fun getUsers(options: Map<String, String>): Observable<out GetUsersResponseInterface>

}
