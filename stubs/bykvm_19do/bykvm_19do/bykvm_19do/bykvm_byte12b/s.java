// Stand-in for the ad-net SDK's preferences helper (obfuscated bykvm_byte12b.s): one named SharedPreferences file.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_byte12b;

import android.content.Context;
import android.content.SharedPreferences;

public class s {
    public final SharedPreferences preferences;

    public s(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static s ILp(String name, Context context) {
        return new s(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String Hb6(String key) {
        return preferences.getString(key, null);
    }
}
