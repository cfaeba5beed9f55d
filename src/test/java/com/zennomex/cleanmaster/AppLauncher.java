package com.zennomex.cleanmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from its launcher entry in Robolectric, lets the main looper run, and writes a
 * PNG of each screen it reaches to target/screens/. Not a test (surefire's default patterns skip
 * it): run it with `mvn test -Dtest=AppLauncher`, adding `-Dreturning=true` to start as a
 * returning user whose consent is already stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private final File dir = new File("target/screens");
    private int shots;

    @Test
    public void launch() throws Exception {
        // Files from an earlier run with the same number and name are overwritten.
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads the system property "returning", not an environment variable.
        if (Boolean.getBoolean("returning")) {
            CleanMasterUtils.putBooleanPref("key_start_app", true);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) throws if the manifest declares no launcher activity for the package.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(app, info.activityInfo.name);
        // At most six screens are followed. The loop also stops once a screen starts nothing
        // further.
        for (int screen = 0; intent != null && screen < 6; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Three seconds of looper time let splash delays and posted starts fire before the
            // shot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            shoot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
            // The overlay permission check shows and dismisses probe dialogs: a dialog still showing waits for the user.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    shoot(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
                    return;
                }
            }
            // getNextStartedActivity removes the intent it returns, so each start is followed only
            // once.
            intent = shadowOf(app).getNextStartedActivity();
            // The main screen ends the walk, so no button is tapped there.
            if (intent == null && !(activity instanceof MainActivity)) {
                // A page that waits for the user (the wallpaper page) is tapped on through its button.
                View button = firstButton(activity.getWindow().getDecorView());
                if (button != null && button.performClick()) {
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
        }
    }

    /**
     * Depth-first in child order: returns the first Button found, or null when there is none.
     */
    private View firstButton(View view) {
        if (view instanceof android.widget.Button) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void shoot(View view, String name) throws Exception {
        // A view that was never laid out has width or height 0, and createBitmap throws for that.
        // This is raised to a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The running number keeps files in visit order, e.g. 1-<ClassName>.png, then
        // 2-<ClassName>-dialog.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, (++shots) + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
