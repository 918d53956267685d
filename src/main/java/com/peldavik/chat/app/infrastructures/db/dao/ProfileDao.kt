/*
 * Caches per-user profile flags keyed by peldavik_user_id. insertProfile creates a row only when
 * none exists, and the two update queries then change either the mute flag or the badge fields,
 * each leaving the other untouched.
 */
package com.peldavik.chat.app.infrastructures.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peldavik.chat.data.payload.db.entities.Profile
import io.reactivex.Single

@Dao
interface ProfileDao {

    /**
     * With IGNORE, an existing profile is not overwritten, and the Single emits -1 in that case.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertProfile(profile: Profile): Single<Long>

    @Query("SELECT * FROM profiles WHERE peldavik_user_id = :userId")
    fun getProfileById(userId: String): Profile?

    @Query("SELECT * FROM profiles WHERE peldavik_user_id IN(:userId)")
    fun getProfilesById(userId: List<String>): List<Profile>

    /**
     * Returns 0 when no profile row exists yet, since UPDATE never creates one.
     */
    @Query("UPDATE profiles SET is_muted = :isMuted WHERE peldavik_user_id = :userId")
    fun updateProfile(userId: String, isMuted: Boolean): Int

    /**
     * point is written as a String into a TEXT column, while minimum_badge_point goes into an
     * INTEGER column. Both match the column types that MIGRATION_2_3 creates.
     */
    @Query("UPDATE profiles SET badge = :badge, badge_icon = :icon, badge_description = :description, minimum_badge_point = :minimumPoint, point = :point WHERE peldavik_user_id = :userId")
    fun updateBadge(userId: String, badge: String, icon: String, description: String, minimumPoint: Int, point: String): Int
}
