/*
 * Category record; every field defaults to an empty string, so it can be built with no arguments.
 */
package com.fenberix.postressaludables.entity

class CategoriaFb(
    val foto: String = "",
    val id: String = "",
    val idioma: String = "",
    val nombre: String = "",
    val codigo: String = ""
)
