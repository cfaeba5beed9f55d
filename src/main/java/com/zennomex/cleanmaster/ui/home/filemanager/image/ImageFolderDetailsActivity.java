/*
 * Lists the images of one folder in a three-column grid with per-item checkboxes, a select-all
 * checkbox and a delete button. The folder index arrives as an intent extra and is resolved
 * through ImageRepository, and DetailsLoadTask loads that folder's image paths on a background
 * thread. The adapter's checkedMap, keyed by item position, holds the shared selection state:
 * select-all writes to it directly, item taps call back into updateSelectionState, and the bottom
 * button opens the shared DeleteConfirmDialog when anything is selected.
 */
package com.zennomex.cleanmaster.ui.home.filemanager.image;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.DeleteConfirmListener;
import com.zennomex.cleanmaster.DetailsLoadTask;
import com.zennomex.cleanmaster.DeleteConfirmDialog;
import com.zennomex.cleanmaster.GridSpacingDecoration;
import com.zennomex.cleanmaster.BackClickListener;
import com.zennomex.cleanmaster.ImageDetailsAdapter;
import com.zennomex.cleanmaster.ImageFolderInfo;
import com.zennomex.cleanmaster.ImageRepository;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.SelectAllClickListener;

import java.util.List;
import java.util.Map;

public class ImageFolderDetailsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ImageDetailsAdapter.OnItemSelectListener, View.OnClickListener, ImageDetailsAdapter.OnItemCheckListener {
    public RecyclerView recyclerView;
    public Button bottomBtn;
    public ImageDetailsAdapter adapter;
    public CheckBox selectAllCheckBox;
    @Override
    public int getLayoutId() {
        return R.layout.activity_cm_image_manager_details;
    }

    @Override
    public void initViews() {

        ImageView back = findViewById(R.id.iv_cm_title_back);
        TextView title = findViewById(R.id.tv_cm_title_title);
        selectAllCheckBox = findViewById(R.id.cb_all);
        // The wider click area forwards its taps to SelectAllClickListener, which is given the
        // checkbox itself.
        findViewById(R.id.cb_all_click_area).setOnClickListener(new SelectAllClickListener(selectAllCheckBox));
        findViewById(R.id.ll_cm_image_details_select_all).setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.rv);
        bottomBtn = findViewById(R.id.btn_bottom);
        selectAllCheckBox.setVisibility(View.VISIBLE);
        back.setImageResource(R.drawable.cma_image);
        back.setOnClickListener(new BackClickListener(this));

        title.setText(getString(R.string.picture));
        title.setTextColor(getResources().getColor(R.color.cm_picture));

        // This listener is registered before the adapter exists, which is why onCheckedChanged
        // returns early while adapter is null.
        selectAllCheckBox.setOnCheckedChangeListener(this);
        //初始化RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(CleanMasterUtils.dpToPx(this,10)));
        adapter = new ImageDetailsAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.itemSelectListener = this;
        bottomBtn.setOnClickListener(this);

        adapter.itemCheckListener = this;
    }

    @Override
    public void loadData() {
        // A missing extra yields -1 and loads nothing. Any other value must be a valid position in
        // the list that ImageRepository returns, or list.get throws.
        int index = getIntent().getIntExtra("KEY_FOLDER_2_DETAILS", -1);
        if (index > -1) {
            List<ImageFolderInfo> list = ImageRepository.getImageFolders(this);
            List<String> photoUriList = list.get(index).imagePaths;
            new Thread(new DetailsLoadTask(this, photoUriList, index)).start();
        }
    }


    //全选状态变化监听
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (adapter == null) {
            return;
        }
        if (b) {
            // Only entries that are still false are set to true and refreshed, each with
            // R.id.img_check as the change payload. The map keys are used directly as adapter
            // positions.
            for (Map.Entry<Integer, Boolean> entry : adapter.checkedMap.entrySet()) {
                if (!entry.getValue()) {
                    adapter.checkedMap.put(entry.getKey(), true);
                    adapter.notifyItemChanged(entry.getKey(), R.id.img_check);

                }
            }
            selectAllCheckBox.setButtonDrawable(R.drawable.cm_checkbox_check);
            bottomBtn.setText(getString(R.string.delete_size, adapter.getSelectedSize()));

        } else {
            // Unchecking shows a fixed 0B label instead of asking the adapter, then clears the
            // selection through unselectAll.
            bottomBtn.setText(getString(R.string.delete_size, "0B"));
            selectAllCheckBox.setButtonDrawable(R.drawable.cm_checkbox_uncheck);
            adapter.unselectAll();
        }
    }


    @Override
    public void onClick(View view) {
        if (adapter.getSelectedCount() > 0) {
            // With an empty selection the click does nothing. Otherwise the singleton dialog is
            // shown first, and then its message text and confirmListener are set on that same
            // instance. DeleteConfirmListener is given this activity.
            DeleteConfirmDialog.getInstance().show(this);
            DeleteConfirmDialog dialog = DeleteConfirmDialog.getInstance();
            String message = getString(R.string.picture_delete,getString(R.string.clean_picture));
            dialog.messageText.setText(message);
            DeleteConfirmDialog.getInstance().confirmListener = new DeleteConfirmListener(this);
        }
    }

    /**
     * 更新选择状态
     */
    public void updateSelectionState() {

        // The label is first set from the selected size and is overwritten with 0B when nothing is
        // selected. For example, with 5 items: 0 selected gives the unchecked drawable, 5 selected
        // gives the checked one, and 2 selected gives the middle-state one.
        bottomBtn.setText(getString(R.string.delete_size, adapter.getSelectedSize()));
        //点击单选按钮时检查全选按钮状态

        if (adapter.getSelectedCount() == 0) {
            bottomBtn.setText(getString(R.string.delete_size, "0B"));
            selectAllCheckBox.setButtonDrawable(R.drawable.cm_checkbox_uncheck);
            // If the box was checked, this fires onCheckedChanged(false), which then runs
            // unselectAll on a selection that is already empty.
            selectAllCheckBox.setChecked(false);

        } else if (adapter.getSelectedCount() == adapter.getItemCount()) {//手动全选 全选按钮置为全选状态
            selectAllCheckBox.setButtonDrawable(R.drawable.cm_checkbox_check);
            // If the box was unchecked, this fires onCheckedChanged(true), which runs the
            // select-all path again.
            selectAllCheckBox.setChecked(true);

        } else {
            // Partial selection shows the middle-state drawable and unchecks the box without
            // clearing the selection, so the next tap selects all.
            selectAllCheckBox.setButtonDrawable(R.drawable.cm_checkbox_center);
            // The listener is detached around setChecked(false), because otherwise
            // onCheckedChanged would call unselectAll and wipe out the partial selection.
            selectAllCheckBox.setOnCheckedChangeListener(null);
            selectAllCheckBox.setChecked(false);
            selectAllCheckBox.setOnCheckedChangeListener(this);
        }

    }
}
