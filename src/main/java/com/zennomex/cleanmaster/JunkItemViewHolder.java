/*
 * View holder for one junk list row. Its four child views are looked up once, when the holder is
 * built, so binding can reuse them without searching again. The icon also gets its corner radius
 * here, and that radius is the same for every row.
 */
package com.zennomex.cleanmaster;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.widget.RoundImageView;

import org.jetbrains.annotations.NotNull;

public class JunkItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public RoundImageView iconView;
    public CheckBox selectCheckBox;
    public View divider;

    public JunkItemViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);

        // The item layout must contain all four ids; if the icon is missing, the setCornerRadius
        // call below fails with a null reference.
        titleView = itemView.findViewById(R.id.title_text_view);
        iconView = itemView.findViewById(R.id.icon_image_view);
        selectCheckBox = itemView.findViewById(R.id.select_check_box);
        divider = itemView.findViewById(R.id.divider);

        iconView.setCornerRadius(10);
    }
}
