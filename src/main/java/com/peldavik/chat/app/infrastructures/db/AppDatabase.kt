/*
 * Declares the Room database that holds the five chat tables and hands out one DAO for each table.
 * Room generates the implementation of every abstract getter below. Schema version 6 is the target
 * that the Migration objects in DatabaseMigration.kt step toward. Adding or changing an entity
 * column therefore means raising the version and supplying a matching Migration.
 */
package com.peldavik.chat.app.infrastructures.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.peldavik.chat.app.infrastructures.db.dao.ChannelDao
import com.peldavik.chat.app.infrastructures.db.dao.ChannelParticipantDao
import com.peldavik.chat.app.infrastructures.db.dao.ChatRoomDao
import com.peldavik.chat.app.infrastructures.db.dao.ProfileDao
import com.peldavik.chat.app.infrastructures.db.dao.RoomParticipantDao
import com.peldavik.chat.data.payload.db.entities.Channel
import com.peldavik.chat.data.payload.db.entities.ChannelParticipant
import com.peldavik.chat.data.payload.db.entities.ChatRoom
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.data.payload.db.entities.RoomParticipant

/**
 * Each listed entity class becomes one table. Version 6 is the end of the migration chain, which
 * runs from 1→2 through 5→6.
 */
@Database(
    entities = [
        ChatRoom::class,
        Channel::class,
        RoomParticipant::class,
        ChannelParticipant::class,
        Profile::class
    ],
    version = 6
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun chatRoomDao(): ChatRoomDao

    abstract fun channelDao(): ChannelDao

    abstract fun roomParticipantDao(): RoomParticipantDao

    abstract fun channelParticipantDao(): ChannelParticipantDao

    abstract fun profileDao(): ProfileDao
}
