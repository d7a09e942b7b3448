@file:JvmName("SafeClickListenerKt")

package com.fenberix.postressaludables.entity

import android.view.View

/**
 * Replaces any existing click listener and uses the default 1000 ms interval.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}
