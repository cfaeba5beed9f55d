package com.zennomex.cleanmaster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists finds with a check box each (icon, label, size in MB); ticking a box updates its item
 * through CheckBoxClickListener, which then refreshes the rows.
 */
public class CheckableListAdapter extends RecyclerView.Adapter<JunkItemViewHolder> {
    public final Context context;
    /**
     * The list is shared with the caller, not copied, and the check box listener changes these
     * items in place.
     */
    public final ArrayList<JunkItem> items;

    public CheckableListAdapter(Context context, ArrayList<JunkItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public JunkItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JunkItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_junk_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull JunkItemViewHolder holder, int position) {
        JunkItem item = items.get(position);
        holder.titleView.setText(item.label);
        holder.iconView.setImageDrawable(item.icon);
        // item.size is shown as it is, already in MB; for example, 12 gives "12MB".
        holder.selectCheckBox.setText(item.size + "MB");
        holder.selectCheckBox.setChecked(item.checked);
        // A new listener is made on every bind, so a recycled holder points at its current
        // position rather than an old one.
        holder.selectCheckBox.setOnClickListener(new CheckBoxClickListener(this, holder.selectCheckBox, position));
        // The last row gets no divider below it.
        holder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
