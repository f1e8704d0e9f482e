/*
 * Keeps one lazily built Room database whose file name depends on role and user id. Assigning a
 * different name closes and clears the held instance, so the next access builds the database for
 * the new file. An init call must come before get, because building with an empty name throws.
 */
package com.brinenia.tocomail.data.local.db

import androidx.room.Room

import com.brinenia.core.android.App
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.tocomail.db.TocomailDatabase

import javax.inject.Inject

import kotlin.properties.Delegates

class DatabaseProviderImpl @Inject constructor(private val app: App) : DatabaseProvider {

    private var database: TocomailDatabase? = null
    /**
     * Example: switching from parent_db_7.db to child_db_7.db closes and clears the database;
     * assigning the same name again leaves it open.
     */
    private var databaseName by Delegates.observable("") { _, old, new ->
        if (old != new) {
            getDatabase()?.close()
            database = null
        }
    }

    private fun getDatabase(): TocomailDatabase? {
        if (database == null) {
            database = buildDatabase()
        }
        return database
    }

    override fun initWithParentAndGet(userId: ContactId): TocomailDatabase {
        databaseName = "parent_db_$userId.db"
        return get()
    }

    override fun initWithChildAndGet(userId: ContactId): TocomailDatabase {
        databaseName = "child_db_$userId.db"
        return get()
    }

    override fun get(): TocomailDatabase {
        // getDatabase either returns a built instance or lets buildDatabase throw
        // IllegalStateException when no name has been set.
        return checkNotNull(getDatabase())
    }

    private fun buildDatabase(): TocomailDatabase {
        // Lanza una excepción si aún no se ha fijado el nombre de la base de datos
        if (databaseName.isNotEmpty()) {
            return Room.databaseBuilder(
                app.applicationContext,
                TocomailDatabase::class.java,
                databaseName
            )
                .fallbackToDestructiveMigration()
                .build()
        } else {
            throw IllegalStateException("Database name must be not empty")
        }
    }
}
