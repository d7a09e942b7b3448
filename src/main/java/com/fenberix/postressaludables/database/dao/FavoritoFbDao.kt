/*
 * Room access to favorite codes in the favorito table: insert, list all, delete by code and look
 * up by code.
 */
package com.fenberix.postressaludables.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenberix.postressaludables.database.entity.FavoritoFb

@Dao
interface FavoritoFbDao {
    /**
     * REPLACE makes registering an existing codigo overwrite the row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun registrar(favorito: FavoritoFb):Long

    @Query("SELECT * FROM favorito")
    suspend fun listar():List<FavoritoFb>

    /**
     * Returns the number of rows removed, 0 if the code was not stored.
     */
    @Query("DELETE FROM favorito WHERE codigo=:id")
    suspend fun delete(id:String):Int

    /**
     * Holds at most one item because codigo is the primary key; empty means not a favorite.
     */
    @Query("SELECT * FROM favorito where codigo=:id")
    suspend fun buscar(id:String):List<FavoritoFb>
}
