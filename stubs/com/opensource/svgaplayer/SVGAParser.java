// Stand-in for the SVGA player's parser (com.opensource.svgaplayer.SVGAParser): it parses no SVGA
// file; it reads assets/<name> as a still image off the main thread and hands it to its
// completion on the main thread.
package com.opensource.svgaplayer;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.ExceptionCallback;
import com.zennomex.cleanmaster.ExecutorPool;

import java.io.InputStream;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser sharedParser = new SVGAParser();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class Companion {
        public SVGAParser shareParser() {
            return sharedParser;
        }
    }

    /** Told of a parsed asset (null when it holds no still image) or of a failure. */
    public interface ParseCompletion {
        void onComplete(Drawable asset);

        void onError();
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        ExecutorPool.executor.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = CleanMasterUtils.appContext.getAssets().open(name)) {
                    final Drawable asset = Drawable.createFromStream(in, name);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(asset);
                        }
                    });
                } catch (Exception e) {
                    new ExceptionCallback(SVGAParser.this, callback).invoke(e);
                }
            }
        });
    }

    public void handleError(Exception e, final ParseCompletion callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }
}
