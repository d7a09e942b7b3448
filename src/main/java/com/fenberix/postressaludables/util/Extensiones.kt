/*
 * Applies the saved IdiomaShared language code to the activity's resources as a Locale.
 */
package com.fenberix.postressaludables.util

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

fun AppCompatActivity.setLocale() {

    val dm = resources.displayMetrics
    val conf = resources.configuration

    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        conf.setLocale(Locale(IdiomaShared.getIdioma(this)))
    } else {
        conf.locale = Locale(IdiomaShared.getIdioma(this))
    }

    // Writes the edited configuration back, so later resource lookups use that locale.
    resources.updateConfiguration(conf, dm)
}
