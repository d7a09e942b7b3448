/*
 * Pairs a numeric error code with its message text, compared by value.
 */
package com.fenberix.postressaludables.entity

data class MensajeError(
    val codigo:Int,
    val mensaje:String
)
