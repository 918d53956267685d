/*
 * Declares the badge source: listing all badges needs no input, while fetching users' badges takes
 * a request contract.
 */
package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.GetBadgesUsersRequestInterface
import com.peldavik.chat.data.payload.contracts.GetBadgesUsersResponseInterface
import com.peldavik.chat.data.payload.contracts.GetListBadgeResponseInterface
import io.reactivex.Observable

interface BadgePersistenceInterface {

    fun getListBadges() : Observable<out GetListBadgeResponseInterface>

    /**
     * The out projection lets an implementation return an Observable of any subtype of the
     * response contract.
     */
    fun getUsersBadges(
        request: GetBadgesUsersRequestInterface
    ) : Observable<out GetBadgesUsersResponseInterface>
}
