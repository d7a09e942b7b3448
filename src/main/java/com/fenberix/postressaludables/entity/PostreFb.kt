/*
 * Dessert record whose fields all have defaults, so it can be built with no arguments; only id can
 * change after creation.
 */
package com.fenberix.postressaludables.entity

class PostreFb(
    val categoria: String = "",
    val codigoCategoria: String = "",
    val foto: String = "",
    var id: String = "",
    val idioma: String = "",
    val ingredientes: List<Any>? = null,
    val nombre: String = "",
    val porciones: String = "",
    val preparacion: List<Any>? = null,
    val tiempo: String = ""
)
