/*
 * Two small stateless helpers: formatting a date as year-month-day text, and a regex check of
 * e-mail addresses.
 */
package net.garralin.beautiful_eye.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public final class DateFormatter
{
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * yyyy-MM-dd, the form of the server's birthday field
     */
    public static String format(Date date)
    {
        // A fresh SimpleDateFormat per call means no mutable formatter is shared between callers.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static boolean isValidEmail(String email)
    {
        return email != null && EMAIL.matcher(email).matches();
    }
}
