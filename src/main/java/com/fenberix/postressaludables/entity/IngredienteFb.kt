/*
 * Immutable ingredient record of four required strings, compared by value.
 */
package com.fenberix.postressaludables.entity

data class IngredienteFb(
    val Postre: String,
    val Imagen: String,
    val Descripcion: String,
    val Nota: String
)
