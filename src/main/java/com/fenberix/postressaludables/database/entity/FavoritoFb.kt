/*
 * Room row in the favorito table, keyed only by a code string.
 */
package com.fenberix.postressaludables.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorito")
data class FavoritoFb(
    @PrimaryKey
    val codigo: String
)
