/*
 * Implements the badge persistence contract over BadgeApi, passing each request through and
 * returning the service's Observable as is, with no mapping or caching.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.BadgeApi
import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersRequest
import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersResponse
import com.peldavik.chat.data.payload.contracts.GetBadgesUsersRequestInterface
import com.peldavik.chat.data.payload.contracts.GetListBadgeResponseInterface
import com.peldavik.chat.data.persistences.contracts.BadgePersistenceInterface
import io.reactivex.Observable

class BadgeApiPersistence(private val apiService: BadgeApi): BadgePersistenceInterface {
    override fun getListBadges(): Observable<out GetListBadgeResponseInterface> =
            apiService.getListBadges()

    /**
     * Precondition: payload must be a GetBadgeUsersRequest; any other implementation of the
     * interface fails the cast with ClassCastException before any request is made.
     */
    override fun getUsersBadges(payload: GetBadgesUsersRequestInterface): Observable<GetBadgeUsersResponse> =
            apiService.getBadgeUsers(payload as GetBadgeUsersRequest)

}
