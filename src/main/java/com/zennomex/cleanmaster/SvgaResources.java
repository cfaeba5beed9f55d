package com.zennomex.cleanmaster;

import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * The app's one asset parser for SVGA animations: reads assets/&lt;name&gt; off the main thread and
 * hands the result to its loader on the main thread.
 */
public class SvgaResources {
    public static final SvgaResources instance = new SvgaResources();
    public static final SvgaResources sharedInstance = instance;

    /** Told of a parsed asset (null when it holds no still image) or of a failure. */
    public interface SvgaLoader {
        void onComplete(Drawable asset);

        void onError();
    }

    public void decodeFromAssets(final String name, final SvgaLoader loader) {
        ExecutorPool.executor.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = CleanMasterUtils.appContext.getAssets().open(name)) {
                    final Drawable asset = Drawable.createFromStream(in, name);
                    CleanMasterUtils.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loader.onComplete(asset);
                        }
                    });
                } catch (Exception e) {
                    new ExceptionCallback(SvgaResources.this, loader).invoke(e);
                }
            }
        });
    }

    public void load(String name, SvgaLoader loader) {
        decodeFromAssets(name, loader);
    }

    public void handleError(Exception e, final SvgaLoader loader) {
        CleanMasterUtils.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loader.onError();
            }
        });
    }
}
