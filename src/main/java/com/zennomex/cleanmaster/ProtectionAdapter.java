package com.zennomex.cleanmaster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The protection page's list: every PermissionType with its state read from the device;
 * missingItems holds the ones not granted.
 */
public class ProtectionAdapter extends RecyclerView.Adapter<ProtectionAdapter.PermissionHolder> {

    /**
     * A single method with an empty default, so a listener overrides only what it needs.
     */
    public interface AdapterListener {
        /** A row was tapped. */
        default void onItemClick(PermissionType type) {
        }
    }

    public final Context context;
    /**
     * Both lists are filled only by loadData.
     */
    public List<PermissionType> items = new ArrayList<>();
    public List<PermissionType> missingItems = new ArrayList<>();
    public AdapterListener listener;

    public ProtectionAdapter(Context context) {
        this.context = context;
    }

    /** Adds every permission to items, and the ones the device has not granted to missingItems. */
    public void loadData() {
        // Each call appends every type again, so call loadData once before the list is shown.
        for (PermissionType type : PermissionType.values()) {
            items.add(type);
            // Grant state is read here only; a grant made later shows only after the data is
            // loaded again.
            if (!PermissionManager.getInstance().isGranted(context, type)) {
                missingItems.add(type);
            }
        }
    }

    public int getMissingCount() {
        return missingItems.size();
    }

    @NonNull
    @Override
    public PermissionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PermissionHolder(LayoutInflater.from(context).inflate(R.layout.item_protection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionHolder holder, int position) {
        PermissionType type = items.get(position);
        // The names array is indexed by ordinal, so it must list names in PermissionType's
        // declaration order.
        holder.nameText.setText(context.getResources().getStringArray(R.array.c1_permission_names)[type.ordinal()]);
        holder.stateText.setText(missingItems.contains(type) ? R.string.c1_missing : R.string.c1_granted);
        // listener must be set before a row can be tapped, or the click throws.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(type));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PermissionHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView stateText;

        public PermissionHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_permission_name);
            stateText = itemView.findViewById(R.id.tv_permission_state);
        }
    }
}
