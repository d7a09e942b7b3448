package com.fenberix.postressaludables.entity

// Guarda temporalmente el postre seleccionado
object TempPostre {
    /**
     * Shared process-wide; null until assigned, and lost when the process ends.
     */
    var postreFb: PostreFb? = null
}
