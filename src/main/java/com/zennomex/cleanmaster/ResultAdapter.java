package com.zennomex.cleanmaster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists a scan's finds with check boxes; each change of selection tells the listener the selected
 * total and whether anything is selected.
 */
public class ResultAdapter extends RecyclerView.Adapter<JunkItemViewHolder> {
    public final Context context;
    public final ArrayList<JunkItem> items;
    public ScanProgressListener listener;
    /**
     * While false, getItemCount is 0 and every row is hidden; setScanFinished(true) shows them.
     */
    public boolean scanFinished;

    public ResultAdapter(Context context, ArrayList<JunkItem> items) {
        this.context = context;
        this.items = items;
    }

    /** Shows the finds once the scan is over; they start out selected. */
    public void setScanFinished(boolean scanFinished) {
        this.scanFinished = scanFinished;
        notifyDataSetChanged();
        // Passing scanFinished as filled tells the listener the list was just filled.
        reportSelection(scanFinished);
    }

    /**
     * Sums the checked sizes and reports total, then state. listener must be set before any call.
     */
    public void reportSelection(boolean filled) {
        double size = 0;
        boolean selected = false;
        for (JunkItem item : items) {
            if (item.checked) {
                size += item.size;
                selected = true;
            }
        }
        // Rounded again after summing, so sums like 0.1 + 0.2 show as 0.3.
        listener.onSizeChanged(ScanTask.round(size));
        listener.onStateChanged(selected, filled);
    }

    @NonNull
    @Override
    public JunkItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JunkItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_junk_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final JunkItemViewHolder holder, int position) {
        final JunkItem item = items.get(position);
        holder.titleView.setText(item.label);
        holder.iconView.setImageDrawable(item.icon);
        holder.selectCheckBox.setText(item.size + "MB");
        // setChecked does not call the click listener, so binding a recycled row sends no report.
        holder.selectCheckBox.setChecked(item.checked);
        holder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the box after its own toggle, so item matches what is shown.
                item.checked = holder.selectCheckBox.isChecked();
                reportSelection(false);
            }
        });
        // Every row but the last has a divider.
        holder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return scanFinished ? items.size() : 0;
    }
}
