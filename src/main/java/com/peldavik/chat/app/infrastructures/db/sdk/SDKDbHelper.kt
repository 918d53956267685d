/*
 * Opens the database whose name and version come from app properties. A non-numeric version makes
 * construction throw NumberFormatException.
 */
package com.peldavik.chat.app.infrastructures.db.sdk

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.peldavik.chat.app.misc.Utils

class SDKDbHelper(context: Context) : SQLiteOpenHelper(
        context,
        Utils.loadProperty(context, "peldavik_db_name"),
        null,
        Integer.parseInt(Utils.loadProperty(context, "peldavik_db_version"))
){

    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    /**
     * The empty override replaces SQLiteOpenHelper's default, which throws on a version downgrade.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }
}
