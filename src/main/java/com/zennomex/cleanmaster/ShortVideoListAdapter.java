package com.zennomex.cleanmaster;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.ui.junk.shortvideo.ShortVideoActivity;

/**
 * The scanning list of the short-video page: one row per short-video app being scanned.
 */
public class ShortVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ShortVideoActivity activity;

    public ShortVideoListAdapter(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_short_video_scan, parent, false);
        // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(ShortVideoScanTask.APP_NAMES[position]);
    }

    @Override
    public int getItemCount() {
        // One row per name in APP_NAMES, whether or not the app is installed.
        return ShortVideoScanTask.APP_NAMES.length;
    }
}
