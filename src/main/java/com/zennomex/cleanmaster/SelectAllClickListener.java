package com.zennomex.cleanmaster;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Click on the wide select-all area of the image folder details and the video manager: flips the
 * select-all box, whose onCheckedChanged then selects or clears every item.
 */
public final class SelectAllClickListener implements View.OnClickListener {

    public final CompoundButton selectAllBox;

    public SelectAllClickListener(CompoundButton selectAllBox) {
        this.selectAllBox = selectAllBox;
    }

    @Override
    public void onClick(View v) {
        // Flipping always changes the state, so onCheckedChanged always fires.
        selectAllBox.setChecked(!selectAllBox.isChecked());
    }
}
