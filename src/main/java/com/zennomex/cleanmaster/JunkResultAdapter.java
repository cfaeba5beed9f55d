package com.zennomex.cleanmaster;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The short-video page's result list. After every change of its rows (a box ticked, all set)
 * it tells progressListener whether anything is selected and the selected total in MB.
 */
public class JunkResultAdapter extends CheckableListAdapter {
    public ScanProgressListener progressListener;

    public JunkResultAdapter(Context context, ArrayList<JunkItem> items) {
        super(context, items);
        // Only whole-list and range changes report. Inserted or removed rows send no update.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reportSelection();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                reportSelection();
            }
        });
    }

    public void setAllChecked(boolean checked) {
        for (JunkItem item : items) {
            item.checked = checked;
        }
        // notifyDataSetChanged triggers onChanged, which reports the new totals.
        notifyDataSetChanged();
    }

    public void reportSelection() {
        double size = 0;
        int selected = 0;
        for (JunkItem item : items) {
            if (item.checked) {
                size += item.size;
                selected++;
            }
        }
        // The first flag means any row is selected, the second that all are; an empty list gives
        // false and false. With 3 of 3 checked, both are true.
        progressListener.onSelectionChanged(selected > 0, selected > 0 && selected == items.size());
        // progressListener must be set before the first change, or this throws.
        progressListener.onSelectedSizeChanged(ScanTask.round(size));
    }
}
