/*
 * Runs a short-video junk scan two seconds after the screen loads, then swaps the scanning list
 * for a result list with every item preselected and a clean button. The delayed Runnable starts
 * ShortVideoScanTask on ExecutorPool.executor. It also builds a JunkResultAdapter over the shared
 * items list, and that adapter's listener shows or hides the clean button and updates the size
 * label. A zero-size scan or a tap on clean opens FunctionResultActivity with the size label's
 * text and finishes this screen; onDestroy drops the pending Runnable and cancels the task.
 */
package com.zennomex.cleanmaster.ui.junk.shortvideo;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.ExecutorPool;
import com.zennomex.cleanmaster.JunkItem;
import com.zennomex.cleanmaster.JunkResultAdapter;
import com.zennomex.cleanmaster.NotificationController;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.ResultType;
import com.zennomex.cleanmaster.ScanCallback;
import com.zennomex.cleanmaster.ScanProgressListener;
import com.zennomex.cleanmaster.ShortVideoListAdapter;
import com.zennomex.cleanmaster.ShortVideoScanTask;
import com.zennomex.cleanmaster.ui.function.FunctionResultActivity;

import java.util.ArrayList;

/**
 * 短视频垃圾清理
 */
public class ShortVideoActivity extends BaseActivity implements View.OnClickListener{

    public static final int EMPTY_SIZE = 0;

    public TextView titleText;
    public RecyclerView scanList;
    public TextView scanSizeText;

    public View resultView;
    public RecyclerView resultList;
    public TextView totalSizeText;
    public TextView cleanButton;

    public Animation enterAnimation;
    public Animation exitAnimation;

    // 扫描结果列表
    public ArrayList<JunkItem> items = new ArrayList<>();
    /**
     * This adapter is created inside scanRunnable, so it stays null until that runs, two seconds
     * after loadData.
     */
    public JunkResultAdapter resultAdapter;

    // 扫描任务
    public ShortVideoScanTask scanTask;
    /**
     * Kept in a field so that onDestroy can remove it from mainHandler if the screen closes before
     * it runs.
     */
    public Runnable scanRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cm_short_video_junk;
    }

    @Override
    public void reportNotificationOpen() {
        // Only launches that carry this extra as true report the coded event with its fixed label
        // and refresh the notification.
        if (getIntent().getBooleanExtra("key_is_open_for_notifiy", false)) {
            CleanMasterUtils.reportCodedEvent(100011,
                    "\u4ece\u5e38\u9a7b\u901a\u77e5\u680f\u6253\u5f00\u201c\u5b89\u5353\u6e05\u7406\u4e13\u5bb6\u201d\u6b21\u6570");
            NotificationController.getInstance(this).refresh();
        }
    }

    @Override
    public void initViews() {
        scanList = findViewById(R.id.scan_list_short_video);
        resultList = findViewById(R.id.result_list_short_video);

        scanSizeText = findViewById(R.id.scan_size_short_video);
        totalSizeText = findViewById(R.id.scan_result_size_short_video);
        cleanButton = findViewById(R.id.clean_short_video);
        resultView = findViewById(R.id.result_cleaning_short_video);

        // 顶部标题
        titleText = findViewById(R.id.tv_cm_title_title);
        titleText.setText(R.string.clean_short_video);

    }

    @Override
    public void loadData() {
        // The title back icon and the clean button share this activity's onClick, which tells them
        // apart by view id.
        findViewById(R.id.iv_cm_title_back).setOnClickListener(this);
        cleanButton.setOnClickListener(this);

        // 扫描列表
        scanList.setLayoutManager(new LinearLayoutManager(this));
        scanList.setAdapter(new ShortVideoListAdapter(this));

        // Both animations are loaded here, before the scan is posted, so they already exist when
        // the scan and selection callbacks use them.
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.cm_anim_global_slide_in_bottom);
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.cm_anim_global_slide_out_bottom);

        scanRunnable = new Runnable() {
            @Override
            public void run() {
                scanTask = new ShortVideoScanTask(new ScanCallback() {
                    @Override
                    public void onScanFinished(ArrayList<JunkItem> junkList, double totalSize) {
                        // The total is compared as text. A size of 0.0 becomes "0.0" and goes
                        // straight to the result page, while a size such as 3.5 becomes "3.5", and
                        // that same text is shown in scanSizeText.
                        if ("0.0".equals("" + totalSize)) {
                            openResultPage();
                            return;
                        }

                        scanSizeText.setText("" + totalSize);
                        // 更新扫描列表
                        items.clear();
                        items.addAll(junkList);
                        scanList.setVisibility(View.GONE);

                        resultList.setVisibility(View.VISIBLE);
                        resultView.setVisibility(View.VISIBLE);
                        resultView.startAnimation(enterAnimation);
                        // Every result starts checked, and the clean button is then shown below.
                        resultAdapter.setAllChecked(true);

                        // 结果界面设置列表动画
                        resultList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(ShortVideoActivity.this,
                                R.anim.cm_anim_list));
                        resultList.scheduleLayoutAnimation();


                        cleanButton.setVisibility(View.VISIBLE);
                        cleanButton.startAnimation(enterAnimation);
                    }

                    @Override
                    public void onScanProgress(double size) {

                    }
                });
                scanTask.executeOnExecutor(ExecutorPool.executor);

                // 结果界面列表
                resultList.setLayoutManager(new LinearLayoutManager(ShortVideoActivity.this));
                // The adapter is given the items list itself, which is why onScanFinished clears
                // and refills that list in place instead of replacing it.
                resultAdapter = new JunkResultAdapter(ShortVideoActivity.this, items);
                resultList.setAdapter(resultAdapter);

                resultAdapter.progressListener = new ScanProgressListener() {

                    @Override
                    public void onSelectionChanged(boolean selected, boolean filled) {


                        if (enterAnimation == null) {
                            return;
                        }

                        // The button appears with the enter animation when anything is selected or
                        // filled while it is hidden. It disappears with the exit animation only
                        // when both flags are false while it is shown. Every other combination
                        // leaves it as it is.
                        if ((selected && cleanButton.getVisibility() == View.GONE) ||
                                (filled && cleanButton.getVisibility() == View.GONE)) {
                            cleanButton.setVisibility(View.VISIBLE);
                            cleanButton.startAnimation(enterAnimation);
                        } else if (!selected && !filled && cleanButton.getVisibility() == View.VISIBLE) {
                            cleanButton.startAnimation(exitAnimation);
                            cleanButton.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSelectedSizeChanged(double totalSize) {
                        // For example, 12.5 is shown as 12.5MB. This label text is what
                        // openResultPage later passes on.
                        totalSizeText.setText(totalSize + "MB");
                    }
                };
            }
        };
        CleanMasterUtils.mainHandler.postDelayed(scanRunnable, 2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cm_title_back:
                finish();
                break;
            case R.id.clean_short_video:
                openResultPage();
                break;
            default:
                break;
        }
    }

    public final void openResultPage() {
        Intent intent = new Intent(this, FunctionResultActivity.class);
        // The size comes from the label's current text. On the zero-size path, nothing in this
        // class has set that text yet.
        intent.putExtra("key_clean_size", totalSizeText.getText().toString());
        intent.putExtra("key_function_result_type", ResultType.SHORT_VIDEO_CLEAN);
        openActivity(intent);
        // Finishing here makes the result page replace this screen instead of stacking above it.
        finish();
    }

    /**
     * Because the system back action is swallowed, only the title back icon, through onClick, can
     * leave before a result page opens.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops a scan that has not started yet, and cancel(true) asks a
        // running task to stop with interruption.
        CleanMasterUtils.mainHandler.removeCallbacks(scanRunnable);
        if (scanTask != null) {
            scanTask.cancel(true);
        }
    }
}
