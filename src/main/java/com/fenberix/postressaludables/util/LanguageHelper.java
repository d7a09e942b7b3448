package com.fenberix.postressaludables.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageHelper {

    /**
     * Returns a context whose configuration carries the locale of the given language code, so its
     * resources resolve in that language.
     */
    public static Context onAttach(Context context, String idioma) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(idioma));
        return context.createConfigurationContext(configuration);
    }
}
