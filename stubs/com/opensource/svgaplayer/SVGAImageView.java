// Stand-in for the SVGA player's view (com.opensource.svgaplayer.SVGAImageView): it renders no SVGA
// animation; it shows the loaded asset as a still placeholder and plays a fixed number of frames on a
// timer, telling its callback each step and the end of play.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public static final int FRAMES = 400;
    public static final int FPS = 100;

    private SVGACallback callback;
    public int frame;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step(frame + 1, true);
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the loaded asset (null when it is no image). */
    public void setVideoItem(Drawable asset) {
        setImageDrawable(asset);
    }

    /** Plays once from the first frame. */
    public void startAnimation() {
        step(0, true);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    /** Play callback. */
    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Stops play where it is. */
    public void stopAnimation() {
        handler.removeCallbacks(tick);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        step(frame, andPlay);
    }

    public void step(int frame, boolean andPlay) {
        stopAnimation();
        this.frame = Math.min(frame, FRAMES - 1);
        if (callback != null) {
            callback.onStep(this.frame, (this.frame + 1) / (double) FRAMES);
        }
        if (!andPlay) {
            return;
        }
        if (this.frame < FRAMES - 1) {
            handler.postDelayed(tick, 1000 / FPS);
        } else if (callback != null) {
            callback.onFinished();
        }
    }
}
