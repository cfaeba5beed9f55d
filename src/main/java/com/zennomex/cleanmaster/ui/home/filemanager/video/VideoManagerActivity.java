/*
 * Lists videos in a three-column grid with per-item checkboxes, a select-all checkbox and a delete
 * button. VideoLoadTask fills the adapter on a background thread. The adapter's checkedMap, keyed
 * by position, holds the selection: select-all writes to it directly, item callbacks reach
 * updateSelectionState, and the bottom button opens the shared DeleteConfirmDialog with a
 * VideoDeleteListener.
 */
package com.zennomex.cleanmaster.ui.home.filemanager.video;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zennomex.cleanmaster.BackClickListener;
import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.DeleteConfirmDialog;
import com.zennomex.cleanmaster.GridSpacingDecoration;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.VideoAdapter;
import com.zennomex.cleanmaster.SelectAllClickListener;
import com.zennomex.cleanmaster.VideoDeleteListener;
import com.zennomex.cleanmaster.VideoLoadTask;

import java.util.Map;

public class VideoManagerActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, VideoAdapter.OnItemSelectListener, VideoAdapter.OnItemCheckListener {


    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public CheckBox selectAllCheckBox;
    public Button bottomBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cm_video_manager;
    }

    @Override
    public void initViews() {
        ImageView back = findViewById(R.id.iv_cm_title_back);
        TextView title = findViewById(R.id.tv_cm_title_title);
        bottomBtn = findViewById(R.id.btn_video_bottom);
        recyclerView = findViewById(R.id.rv_video_manager);
        selectAllCheckBox = findViewById(R.id.cb_all);
        findViewById(R.id.ll_cm_image_details_select_all).setVisibility(View.VISIBLE);
        // Taps on the wider area are forwarded to SelectAllClickListener together with the
        // checkbox.
        findViewById(R.id.cb_all_click_area).setOnClickListener(new SelectAllClickListener(selectAllCheckBox));
        back.setImageResource(R.drawable.cma_image);
        back.setOnClickListener(new BackClickListener(this));

        title.setText(getString(R.string.video));
        title.setTextColor(getResources().getColor(R.color.cm_picture));

        selectAllCheckBox.setVisibility(View.VISIBLE);

        //初始化RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The next line turns off change animations, so the notifyItemChanged calls from
        // select-all redraw cells without the default cross-fade. Its cast requires the current
        // item animator to be a SimpleItemAnimator.
        recyclerView.addItemDecoration(new GridSpacingDecoration(CleanMasterUtils.dpToPx(this, 10)));
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new VideoAdapter(this);
        recyclerView.setAdapter(adapter);
        bottomBtn.setOnClickListener(this);
        // Select-all is wired after the adapter exists, but onCheckedChanged still returns early
        // if adapter is null.
        selectAllCheckBox.setOnCheckedChangeListener(this);
        adapter.itemSelectListener = this;
        adapter.itemCheckListener = this;

    }

    @Override
    public void loadData() {
        new Thread(new VideoLoadTask(this)).start();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (adapter == null) {
            return;
        }
        if (b) {
            // Entries that are false are flipped to true and refreshed with R.id.video_check as
            // the payload. The map keys serve as adapter positions.
            for (Map.Entry<Integer, Boolean> entry : adapter.checkedMap.entrySet()) {
                if (!entry.getValue()) {
                    adapter.checkedMap.put(entry.getKey(), true);
                    adapter.notifyItemChanged(entry.getKey(), R.id.video_check);

                }
            }

            selectAllCheckBox.setButtonDrawable(R.drawable.cm_checkbox_check);
            bottomBtn.setText(getString(R.string.delete_size, adapter.getSelectedSize()));

        } else {
            // Clearing shows a fixed 0B label and then calls unselectAll.
            bottomBtn.setText(getString(R.string.delete_size, "0B"));
            selectAllCheckBox.setButtonDrawable(R.drawable.cm_checkbox_uncheck);
            adapter.unselectAll();
        }
    }

    @Override
    public void onClick(View view) {
        // With nothing selected the click is ignored. Otherwise the singleton dialog is shown and
        // then given the video message and a VideoDeleteListener bound to this activity.
        if (adapter.getSelectedCount() > 0) {
            DeleteConfirmDialog.getInstance().show(this);
            DeleteConfirmDialog dialog = DeleteConfirmDialog.getInstance();
            String message = getString(R.string.picture_delete, getString(R.string.clean_video));
            dialog.messageText.setText(message);
            DeleteConfirmDialog.getInstance().confirmListener = new VideoDeleteListener(this);
        }
    }


    /**
     * 更新选择状态
     */
    public void updateSelectionState() {
        // For example, with 4 videos: 0 selected resets the label to 0B and unchecks the box, 4
        // selected checks it, and 1 to 3 selected shows the middle-state drawable.
        bottomBtn.setText(getString(R.string.delete_size, adapter.getSelectedSize()));
        //点击单选按钮时检查全选按钮状态
        if (adapter.getSelectedCount() == 0) {
            bottomBtn.setText(getString(R.string.delete_size, "0B"));
            selectAllCheckBox.setButtonDrawable(R.drawable.cm_checkbox_uncheck);
            // If the box was checked, this fires onCheckedChanged(false), whose unselectAll then
            // runs on an empty selection.
            selectAllCheckBox.setChecked(false);

        } else if (adapter.getSelectedCount() == adapter.getItemCount()) {//手动全选 全选按钮置为全选状态

            selectAllCheckBox.setButtonDrawable(R.drawable.cm_checkbox_check);
            // If the box was unchecked, this fires onCheckedChanged(true) and runs the select-all
            // path again.
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setButtonDrawable(R.drawable.cm_checkbox_center);
            // Unchecked without clearing the selection, so the next tap selects all.
            selectAllCheckBox.setOnCheckedChangeListener(null);
            // Without the listener detached, setChecked(false) would reach onCheckedChanged, and
            // unselectAll would clear the partial selection.
            selectAllCheckBox.setChecked(false);
            selectAllCheckBox.setOnCheckedChangeListener(this);
        }
    }


}
