/*
 * Persists user profiles in the local database by trying an insert first and, when the insert
 * reports -1, patching the existing row with targeted DAO updates instead. Both add-or-update
 * paths run their fallback update inside `map`, so the update only happens once the insert stream
 * is subscribed to. The read methods also defer their DAO query until subscription.
 */
package com.peldavik.chat.app.infrastructures.persistences.db

import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.data.payload.db.entities.Profile
import io.reactivex.Observable
import rx.Single

class ProfileDbPersistence {

    private val dbService: AppDatabase

    constructor(dbService: AppDatabase) {
        this.dbService = dbService
    }

    fun addOrUpdateProfile(userId: String, muted: Boolean): Observable<Boolean> {
        return dbService.profileDao().insertProfile(
            Profile(
                userId, muted
            )
        ).toObservable()
            .map {
                // A result of -1 is taken to mean the row already exists, so only the mute flag is
                // rewritten. Any other value means a fresh row was inserted and nothing more is
                // done.
                if (it == -1L) {
                    dbService.profileDao().updateProfile(userId, muted)
                }

                // The stream emits true whether the row was inserted or updated.
                true
            }
    }

    fun addOrUpdateProfile(profile: Profile): Observable<Boolean> {
        return dbService.profileDao().insertProfile(profile).toObservable()
            .map {
                if (it == -1L) {
                    // The badge update needs both badge and iconBadged. Absent description,
                    // minimum point or point fall back to "", 0 and "".
                    if (profile.badge != null && profile.iconBadged != null) {
                        dbService.profileDao().updateBadge(
                            profile.userId,
                            profile.badge,
                            profile.iconBadged,
                            profile.badgeDescription ?: "",
                            profile.minimumBadgePoint ?: 0,
                            profile.point ?: ""
                        )
                    }

                    // A null isMuted leaves the stored mute flag as it is.
                    profile.isMuted?.let {
                        dbService.profileDao().updateProfile(profile.userId, it)
                    }
                }

                true
            }
    }

    fun getProfileById(userId: String): Observable<Profile> {
        return Observable.fromCallable { dbService.profileDao().getProfileById(userId) }
    }

    /**
     * This returns an `rx.Single`, unlike the `io.reactivex` types used elsewhere here.
     */
    fun getProfilesById(userIds: List<String>): Single<List<Profile>> {
        return Single.fromCallable { dbService.profileDao().getProfilesById(userIds) }
    }
}
