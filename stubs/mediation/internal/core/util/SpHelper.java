// Stand-in for the mediation SDK's preferences helper: one named SharedPreferences file.
package mediation.internal.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {
    public final SharedPreferences preferences;

    public SpHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SpHelper getInstance(String name, Context context) {
        return new SpHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
