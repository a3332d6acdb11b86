/*
 * Stores JSON text rows under string keys in one SQLite table, reached through a single helper
 * held by the companion. init must run before getDatabase, which throws otherwise; a later init
 * closes the old helper and replaces it. The inner EntitiesDao does all reads and writes through
 * the helper's readable and writable databases.
 */
package com.mivono.data_core.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.mivono.data_core.database.entity.AppEntities

/** The app's database: one table of JSON entities by key. */
class CoreDatabase private constructor(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {

    private val dao = EntitiesDao()

    fun entitiesDao() = dao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE (key TEXT PRIMARY KEY NOT NULL, entity TEXT NOT NULL)")
    }

    /**
     * The schema is at version 1, so there is no upgrade step to run.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    inner class EntitiesDao {
        fun query(key: String): AppEntities? =
            readableDatabase.query(TABLE, arrayOf("entity"), "key = ?", arrayOf(key), null, null, null).use {
                // The key is the primary key, so at most one row matches; no row gives null.
                if (it.moveToFirst()) AppEntities(key, it.getString(0)) else null
            }

        fun insert(entities: AppEntities) {
            // insertOrThrow throws an SQLException when the key already has a row, so callers use
            // update for keys that exist.
            writableDatabase.insertOrThrow(TABLE, null, values(entities))
        }

        fun update(entities: AppEntities) {
            // Updating a key with no row changes nothing and inserts nothing.
            writableDatabase.update(TABLE, values(entities), "key = ?", arrayOf(entities.key))
        }

        fun delete(key: String) {
            writableDatabase.delete(TABLE, "key = ?", arrayOf(key))
        }

        private fun values(entities: AppEntities) = ContentValues().apply {
            put("key", entities.key)
            put("entity", entities.entity)
        }
    }

    companion object {
        private const val NAME = "core.db"
        private const val TABLE = "app_entities"
        private var instance: CoreDatabase? = null

        fun init(context: Context) {
            instance?.close()
            // The application context is kept, so the long-lived helper does not hold on to an
            // activity.
            instance = CoreDatabase(context.applicationContext ?: context)
        }

        fun getDatabase(): CoreDatabase = instance ?: throw IllegalStateException("CoreDatabase.init was not called")
    }
}
