package com.zennomex.cleanmaster;

import android.view.View;
import android.widget.CheckBox;

/**
 * 复选框点击监听器。
 *
 * <p>通过持有 {@link CheckableListAdapter} 适配器引用、{@link CheckBox} 复选框和
 * 列表项位置，在用户点击复选框时更新对应项的选中状态，
 * 并刷新整个列表。</p>
 */
public final class CheckBoxClickListener implements View.OnClickListener {

    /** 适配器引用，用于访问列表数据并刷新视图。 */
    public final CheckableListAdapter adapter;

    /** 关联的复选框 View。 */
    public final CheckBox checkBox;

    /** 列表项位置索引。 */
    public final int position;

    /**
     * The position is fixed when the listener is created, so the listener has to be rebuilt
     * whenever items move.
     */
    public CheckBoxClickListener(CheckableListAdapter adapter, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
    }

    /**
     * 复选框点击回调。
     *
     * <p>获取复选框当前的选中状态 (isChecked)，
     * 更新对应列表项的选中标记，并通知适配器刷新所有项目。</p>
     *
     * @param v 被点击的复选框 View
     */
    @Override
    public final void onClick(View v) {
        // 获取适配器引用
        CheckableListAdapter adapter = this.adapter;
        // 获取复选框引用
        CheckBox checkBox = this.checkBox;
        // 获取列表项位置
        int position = this.position;

        // 获取复选框当前的选中状态
        boolean isChecked = checkBox.isChecked();
        // 更新对应列表项的选中标记
        adapter.items.get(position).checked = isChecked;
        // 通知适配器所有项目已变化，刷新视图
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
