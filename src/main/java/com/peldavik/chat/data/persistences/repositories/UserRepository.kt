/*
 * Fetches users from the persistence layer using the given query parameters and maps each result
 * into domain User objects.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.contracts.UserPersistenceInterface
import com.peldavik.chat.data.persistences.mappers.UserDataMapper
import com.peldavik.chat.domain.User
import io.reactivex.Observable

class UserRepository(
    private val persistence: UserPersistenceInterface,
    private val mapper: UserDataMapper
) : RepositoryInterface {

    /**
     * The params are passed through unchanged, and each emitted list is converted as a whole.
     */
    fun getUsers(params: Map<String, String>): Observable<List<User>> {
        return persistence.getUsers(params)
            .map { mapper.convertUserList(it) }
    }
}
