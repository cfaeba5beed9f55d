package com.zennomex.cleanmaster;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The stored red envelope records: sender, text and day. A null list shows nothing. */
public class RedDetailsAdapter extends RecyclerView.Adapter<RedDetailsAdapter.RecordHolder> {

    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is never reached.
     */
    public final List<RedEnvelope> records;

    public RedDetailsAdapter(List<RedEnvelope> records) {
        this.records = records;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context so the row takes the screen's theme.
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        // The list is read live, so changes to it show only after a notify call.
        RedEnvelope record = records.get(position);
        holder.titleText.setText(record.title);
        holder.contentText.setText(record.content);
        // time is in milliseconds; formatDate turns it into the day shown.
        holder.timeText.setText(CleanMasterUtils.formatDate(record.time));
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView contentText;
        public final TextView timeText;

        public RecordHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_red_title);
            contentText = itemView.findViewById(R.id.tv_red_content);
            timeText = itemView.findViewById(R.id.tv_red_time);
        }
    }
}
