package com.peldavik.chat.data.payload.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per peldavik_user_id. Every field but the id is optional. minimumBadgePoint defaults to 0
 * rather than null.
 */
@Entity(tableName = "profiles")
data class Profile(
    @PrimaryKey
    @ColumnInfo(name = "peldavik_user_id")
    val userId: String,

    @ColumnInfo(name = "is_muted")
    val isMuted: Boolean? = null,

    @ColumnInfo(name = "badge")
    val badge: String? = null,

    @ColumnInfo(name = "badge_icon")
    val iconBadged: String? = null,

    @ColumnInfo(name = "badge_description")
    val badgeDescription: String? = null,

    @ColumnInfo(name = "minimum_badge_point")
    val minimumBadgePoint: Int? = 0,

    @ColumnInfo(name = "point")
    val point: String? = null

)
