/*
 * Room queries on the favoritos table keyed by dessert id: count or delete the rows for one id,
 * insert one row, or read all rows.
 */
package com.fenberix.postressaludables.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.fenberix.postressaludables.database.entity.Favorito;

import java.util.List;

@Dao
public interface FavoritoDao {

    @Query("SELECT COUNT(*) FROM favoritos WHERE favorito = :favorito")
    int contarFavoritos(int favorito);

    @Query("DELETE FROM favoritos WHERE favorito = :favorito")
    void eliminarFavorito(int favorito);

    /**
     * The id is the primary key, so inserting an id already stored breaks the key and throws under
     * Room's default abort strategy.
     */
    @Insert
    void addFavorito(Favorito favorito);

    @Query("SELECT * FROM favoritos")
    List<Favorito> obtenerFavoritos();
}
