package com.fenberix.postressaludables.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Id of a favourite dessert of the REST screens. FavoritoFb already owns the table "favorito", and
 * SQLite table names ignore case, so this one has a table of its own.
 */
@Entity(tableName = "favoritos")
public class Favorito {

    @PrimaryKey
    private int favorito;

    public int getFavorito() {
        return favorito;
    }

    public void setFavorito(int favorito) {
        this.favorito = favorito;
    }
}
