/*
 * Reads and updates chat rows in an already open SQLite database passed in by the caller.
 * Construction runs an index setup on that database. getSendingComments runs a raw query and maps
 * each row through parseCursor, and updateCommentSenderByEmail rewrites a display name in two
 * tables. Results are wrapped in RxJava types, but the database work runs synchronously on the
 * calling thread when the method is called, not when a subscriber subscribes.
 */
package com.peldavik.chat.app.infrastructures.db.sdk

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.peldavik.chat.app.misc.createCommentIndex
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class SDKDbDao(private val db: SQLiteDatabase) {

    /**
     * Runs once per DAO instance, before any method below can query the database.
     */
    init {
        db.createCommentIndex()
    }

    /**
     * Columns are looked up by name, so a missing column throws IllegalArgumentException. deleted
     * and hard_deleted count as true only when the stored value is exactly 1, and time is read as
     * epoch milliseconds.
     */
    private fun parseCursor(cursor: Cursor): PeldavikComment {
        val comment = PeldavikComment()
        comment.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
        comment.roomId = cursor.getLong(cursor.getColumnIndexOrThrow("room_id"))
        comment.uniqueId = cursor.getString(cursor.getColumnIndexOrThrow("unique_id"))
        comment.commentBeforeId = cursor.getLong(cursor.getColumnIndexOrThrow("comment_before_id"))
        comment.message = cursor.getString(cursor.getColumnIndexOrThrow("message"))
        comment.sender = cursor.getString(cursor.getColumnIndexOrThrow("sender"))
        comment.senderEmail = cursor.getString(cursor.getColumnIndexOrThrow("sender_email"))
        comment.senderAvatar = cursor.getString(cursor.getColumnIndexOrThrow("sender_avatar"))
        comment.time = Date(cursor.getLong(cursor.getColumnIndexOrThrow("time")))
        comment.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"))
        comment.isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1
        comment.isHardDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("hard_deleted")) == 1
        comment.rawType = cursor.getString(cursor.getColumnIndexOrThrow("type"))
        comment.extraPayload = cursor.getString(cursor.getColumnIndexOrThrow("payload"))
        // A SQL NULL in extras gives null extras. Malformed JSON is logged, and extras keeps
        // whatever value the new PeldavikComment started with.
        try {
            comment.extras = cursor.getString(cursor.getColumnIndexOrThrow("extras")).let {
                if (it == null) null
                else JSONObject(it)
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
        return comment
    }

    fun getSendingComments(): Observable<List<PeldavikComment>> {
        val cursor = db.rawQuery("SELECT * FROM comments WHERE state = 1", null)
        val comments = ArrayList<PeldavikComment>()
        while (cursor.moveToNext()) {
            comments.add(parseCursor(cursor) ?: continue)
        }

        cursor.close()
        // The list is fully built before anyone subscribes, so every subscriber receives the same
        // snapshot of rows whose state equals 1.
        return Observable.just(comments)
    }

    fun updateCommentSenderByEmail(newName: String, email: String): Single<Int> {
        try {
            db.execSQL(
                "UPDATE comments set sender = ? WHERE sender_email = ?",
                arrayOf(newName, email)
            )
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }

        try {
            db.execSQL(
                "UPDATE members set user_name = ? WHERE user_email = ?",
                arrayOf(newName, email)
            )
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }

        // Emits 1 in every case. The two updates run independently, and a failure in either one is
        // only logged.
        return Single.just(1)
    }
}
