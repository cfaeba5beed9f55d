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

    /** The library's SVGACallback. */
    public interface Callback {
        void onPause();

        void onFinished();

        void onRepeat();

        void onStep(int frame, double percentage);
    }

    public static final int FRAMES = 400;
    public static final int FPS = 100;

    /** Play callback. */
    public Callback tO;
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

    /** Stops play where it is. */
    public void ILp() {
        handler.removeCallbacks(tick);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        step(frame, andPlay);
    }

    public void step(int frame, boolean andPlay) {
        ILp();
        this.frame = Math.min(frame, FRAMES - 1);
        if (tO != null) {
            tO.onStep(this.frame, (this.frame + 1) / (double) FRAMES);
        }
        if (!andPlay) {
            return;
        }
        if (this.frame < FRAMES - 1) {
            handler.postDelayed(tick, 1000 / FPS);
        } else if (tO != null) {
            tO.onFinished();
        }
    }
}
