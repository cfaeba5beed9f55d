package com.zennomex.cleanmaster;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Told by an SVGAImageView (its field tO) of each step of play and of its end.
 */
public interface PlaybackCallback extends SVGAImageView.Callback {
}
