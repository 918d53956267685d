/*
 * Serves badge data from a local settings cache and from the remote persistence, converting
 * payloads with BadgeDataMapper.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.app.misc.SettingData
import com.peldavik.chat.data.payload.api.badge.BadgeData
import com.peldavik.chat.data.payload.contracts.GetBadgesUsersRequestInterface
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.data.persistences.contracts.BadgePersistenceInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.mappers.BadgeDataMapper
import io.reactivex.Observable

class BadgeRepository(
    private val persistence: BadgePersistenceInterface,
    private val localPersistence: SettingData,
    private val mapper: BadgeDataMapper
) : RepositoryInterface{

    /**
     * concat emits the cached list first and subscribes to the network source only after that
     * completes. A subscriber therefore sees up to two lists, stale then fresh. A network failure
     * arrives after the cached list.
     */
    fun getListBadge(): Observable<List<BadgeData>> {
       return Observable.concat(
            Observable.just(localPersistence.listBadge),
            persistence
                .getListBadges()
                .map{
                    mapper.convertToListBadgeData(it)
                }
                .map{
                    // The fresh list is saved before it is emitted, so the next call's first
                    // emission is this list.
                    localPersistence.listBadge = it
                    localPersistence.save()
                    it
                }
        )
    }

    /**
     * Not cached: every call goes to the persistence, and the result is mapped to Profile
     * entities.
     */
    fun getUsersBadges(payload: GetBadgesUsersRequestInterface): Observable<List<Profile>>{
        return persistence
            .getUsersBadges(payload)
            .map{
                mapper.convertToListProfile(it)
            }
    }
}
