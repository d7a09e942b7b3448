/*
 * Reads and writes the chosen language code in the private Idioma preferences file.
 */
package com.fenberix.postressaludables.util;

import android.content.Context;
import android.content.SharedPreferences;

public class IdiomaShared {

    public static String getIdioma(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Idioma", Context.MODE_PRIVATE);
        String restoredText = "";
        // Without a saved value, the method returns its initial default, the same one getString
        // would use.
        if(prefs.contains("Idioma")){
            restoredText = prefs.getString("Idioma", "");
        }
        return restoredText;
    }

    public static int setIdioma(Context context,String idioma) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Idioma", Context.MODE_PRIVATE).edit();
        editor.putString("Idioma", idioma);
        // commit writes synchronously before returning; the method returns 1 regardless.
        editor.commit();
        return 1;
    }

    public static void CerrarSesion(Context context) {
        // Clears a different file, AccesoAutenticado, so the saved language survives.
        SharedPreferences.Editor editor = context.getSharedPreferences("AccesoAutenticado", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }
}
