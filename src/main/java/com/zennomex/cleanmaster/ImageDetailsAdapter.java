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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid of files (images, or videos through VideoAdapter) with a check mark each and its size.
 * The checked state is kept by position in checkedMap, one entry per item.
 */
public class ImageDetailsAdapter extends RecyclerView.Adapter<ImageDetailsAdapter.ItemHolder> {

    /** Told after a tap on a picture switched its selection. */
    public interface OnItemSelectListener {
        void updateSelectionState();
    }

    /** Told after a tap on a check mark switched its selection. */
    public interface OnItemCheckListener {
        void updateSelectionState();
    }

    public final Context context;
    public List<String> paths = new ArrayList<>();
    public List<Long> sizes = new ArrayList<>();
    /**
     * Keys are positions 0 to size-1, one entry each. setData and remove keep this, so the get
     * calls here never unbox a null.
     */
    public Map<Integer, Boolean> checkedMap = new HashMap<>();
    public OnItemSelectListener itemSelectListener;
    public OnItemCheckListener itemCheckListener;

    public ImageDetailsAdapter(Context context) {
        this.context = context;
    }

    /** Shows the given files, none of them selected. */
    public void setData(List<String> paths, List<Long> sizes) {
        // Keeps the caller's lists themselves; remove changes them in place.
        this.paths = paths;
        this.sizes = sizes;
        checkedMap.clear();
        for (int i = 0; i < paths.size(); i++) {
            checkedMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    /** Bytes of the selected files, formatted like "1.25MB". */
    public String getSelectedSize() {
        long total = 0;
        for (Map.Entry<Integer, Boolean> entry : checkedMap.entrySet()) {
            if (entry.getValue()) {
                // Sizes are read by position, so sizes must line up with paths, index for index.
                total += sizes.get(entry.getKey());
            }
        }
        return sizeText(total);
    }

    public static String sizeText(long bytes) {
        FormattedSize size = CleanMasterUtils.formatFileSize(bytes);
        return size.value + size.unit;
    }

    public int getSelectedCount() {
        int count = 0;
        for (boolean checked : checkedMap.values()) {
            if (checked) {
                count++;
            }
        }
        return count;
    }

    public List<String> getSelectedPaths() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (checkedMap.get(i)) {
                list.add(paths.get(i));
            }
        }
        return list;
    }

    public void unselectAll() {
        for (Integer position : checkedMap.keySet()) {
            checkedMap.put(position, false);
        }
        // With the payload, only the check marks are redrawn and the images are not reloaded.
        notifyItemRangeChanged(0, paths.size(), R.id.img_check);
    }

    /** Drops a deleted file; the positions after it move up one, with their checked state. */
    public void remove(String path) {
        // The path must be one of the shown paths.
        int position = paths.indexOf(path);
        paths.remove(position);
        sizes.remove(position);
        // Shifts the states down by one. After removing position 2 of 5, the states at 3 and 4
        // move to 2 and 3.
        for (int i = position; i < paths.size(); i++) {
            checkedMap.put(i, checkedMap.get(i + 1));
        }
        // The old last key now holds a duplicate; dropping it restores one entry per item.
        checkedMap.remove(paths.size());
        notifyItemRemoved(position);
        // Rebinds the items that moved so their positions and check marks match again.
        notifyItemRangeChanged(position, paths.size() - position);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHolder holder = new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_image_details, parent, false));
        holder.imageView.setOnClickListener(v -> {
            // Uses the adapter position at the time of the tap, so a tap after a removal toggles
            // the right item. The listener must be set before any tap, since it is called without
            // a null check.
            toggle(holder.getAdapterPosition());
            itemSelectListener.updateSelectionState();
        });
        holder.checkView.setOnClickListener(v -> {
            toggle(holder.getAdapterPosition());
            itemCheckListener.updateSelectionState();
        });
        return holder;
    }

    public void toggle(int position) {
        // Passing R.id.img_check as the payload makes the bind redraw only the check mark.
        checkedMap.put(position, !checkedMap.get(position));
        notifyItemChanged(position, R.id.img_check);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position, @NonNull List<Object> payloads) {
        // A payload asks for the check mark only.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindCheck(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Glide.with(context).load(paths.get(position)).into(holder.imageView);
        holder.sizeText.setText(sizeText(sizes.get(position)));
        bindCheck(holder, position);
    }

    public void bindCheck(ItemHolder holder, int position) {
        holder.checkView.setImageResource(checkedMap.get(position) ? R.drawable.cm_checkbox_check : R.drawable.cm_checkbox_uncheck);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView sizeText;
        public final ImageView checkView;

        public ItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_details_image);
            sizeText = itemView.findViewById(R.id.tv_details_size);
            checkView = itemView.findViewById(R.id.img_check);
        }
    }
}
