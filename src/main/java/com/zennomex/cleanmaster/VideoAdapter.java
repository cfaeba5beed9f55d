package com.zennomex.cleanmaster;

import android.content.Context;

/**
 * The video manager's grid: the same selection model as the folder details, showing each video's
 * first frame (Glide) and size.
 */
public class VideoAdapter extends ImageDetailsAdapter {

    public VideoAdapter(Context context) {
        super(context);
    }
}
