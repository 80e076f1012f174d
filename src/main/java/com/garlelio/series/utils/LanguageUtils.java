/*
 * Builds a Locale from the bare code on each call. A null code throws, because Locale's
 * constructor rejects null.
 */
package com.garlelio.series.utils;

import java.util.Locale;

public class LanguageUtils {

    /**
     * "en" gives "English" (in the device language); an unknown code comes back as it is.
     */
    public static String getLanguageName(String iso639) {
        return new Locale(iso639).getDisplayLanguage();
    }
}
