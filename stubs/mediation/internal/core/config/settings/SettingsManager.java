// Stand-in for the mediation SDK's settings manager: loads settings stored in the "tt_sdk_settings" preferences
// (key "settings_data", a JSON object), holds the test mode and the callbacks waiting for settings.
package mediation.internal.core.config.settings;

import android.text.TextUtils;

import com.bytedance.msdk.api.TTSettingConfigCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mediation.internal.core.config.AppContext;
import mediation.internal.core.util.SpHelper;

public class SettingsManager {
    public final List<TTSettingConfigCallback> configCallbacks = new ArrayList<>();
    public int testMode;
    public boolean configLoaded;

    public void loadData() throws JSONException {
        String data = SpHelper.getInstance("tt_sdk_settings", AppContext.getContext()).getString("settings_data", "");
        if (!TextUtils.isEmpty(data)) {
            testMode = new JSONObject(data).optInt("test_mode");
            onConfigLoaded();
        }
    }

    /** Marks settings loaded and calls back, once, everything that waited for them. */
    public void onConfigLoaded() {
        List<TTSettingConfigCallback> waiting;
        synchronized (configCallbacks) {
            configLoaded = true;
            waiting = new ArrayList<>(configCallbacks);
            configCallbacks.clear();
        }
        for (TTSettingConfigCallback callback : waiting) {
            callback.configLoad();
        }
    }

    public boolean isConfigLoaded() {
        return configLoaded;
    }

    public void unregisterConfigCallback(TTSettingConfigCallback callback) {
        synchronized (configCallbacks) {
            configCallbacks.remove(callback);
        }
    }
}
