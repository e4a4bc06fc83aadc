package g.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own key-value store, kept in one SharedPreferences file of the app.
 */
public final class atw {
    private static final String PREFS_NAME = "gsdk_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves value under key.
     */
    public static void c(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Gives the value saved under key, or defaultValue when none was saved.
     */
    public static String a(String key, Context context, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
