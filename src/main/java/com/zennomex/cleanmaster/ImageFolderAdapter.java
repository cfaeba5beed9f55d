package com.zennomex.cleanmaster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** Image folders: the first image as cover, the folder's name and its image count. */
public class ImageFolderAdapter extends RecyclerView.Adapter<ImageFolderAdapter.FolderHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;
    public List<ImageFolderInfo> folders = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public ImageFolderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy. Later changes to it show only after another
     * setData or notify call.
     */
    public void setData(List<ImageFolderInfo> list) {
        folders = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params apply.
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.item_image_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        ImageFolderInfo info = folders.get(position);
        holder.nameText.setText(info.name);
        holder.countText.setText(context.getString(R.string.c1_count, info.imagePaths.size()));
        // get(0) is the cover, so a folder must hold at least one image. ImageRepository only
        // makes a folder when it adds a path to it.
        Glide.with(context).load(info.imagePaths.get(0)).into(holder.coverView);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at click time, not at bind time. A bound position goes
                // stale once rows move.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static class FolderHolder extends RecyclerView.ViewHolder {
        public final ImageView coverView;
        public final TextView nameText;
        public final TextView countText;

        public FolderHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_folder_cover);
            nameText = itemView.findViewById(R.id.tv_folder_name);
            countText = itemView.findViewById(R.id.tv_folder_count);
        }
    }
}
