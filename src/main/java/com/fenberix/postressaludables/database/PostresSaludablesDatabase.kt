/*
 * Provides one shared Room database holding the Favorito and FavoritoFb tables, built on the first
 * getDatabase call and reused afterwards.
 */
package com.fenberix.postressaludables.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fenberix.postressaludables.R
import com.fenberix.postressaludables.database.dao.FavoritoDao
import com.fenberix.postressaludables.database.dao.FavoritoFbDao
import com.fenberix.postressaludables.database.entity.Favorito
import com.fenberix.postressaludables.database.entity.FavoritoFb

@Database(entities = [Favorito::class, FavoritoFb::class], version = 2, exportSchema = false)
 abstract class PostresSaludablesDatabase: RoomDatabase() {

    abstract  fun favoritoDao(): FavoritoDao
    abstract  fun favoritoFbDao(): FavoritoFbDao

    companion object {
        /**
         * Volatile so a thread sees an instance that another thread has just stored.
         */
        @Volatile
         private var INSTANCE: PostresSaludablesDatabase? = null

         /**
          * Uses the application context so the instance holds no Activity; on a version change
          * with no migration the tables are dropped, losing stored favorites.
          */
         fun getDatabase(context: Context): PostresSaludablesDatabase {
             return INSTANCE ?: synchronized(this) {
                 // Checked again inside the lock so two threads that both saw null do not build
                 // two databases.
                 INSTANCE?.let { return it }
                 val instance = Room.databaseBuilder(
                     context.applicationContext,
                     PostresSaludablesDatabase::class.java,
                     context.getString(R.string.database_name)
                 )
                     .fallbackToDestructiveMigration()
                     .build()
                 INSTANCE = instance
                 instance
             }
         }
    }
}
