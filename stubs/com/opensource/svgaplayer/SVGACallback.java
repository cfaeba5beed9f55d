// Stand-in for the SVGA player's play callback (com.opensource.svgaplayer.SVGACallback): told by an
// SVGAImageView of each step of play and of its end.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
