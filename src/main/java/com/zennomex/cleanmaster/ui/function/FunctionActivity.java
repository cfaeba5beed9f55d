/*
 * Runs one scan page, chosen by the ordinal of the "key_function_page_type" extra, and then hands
 * off to a result screen. initData uses views that initViews binds, so initViews must run first.
 * initViews also registers statusListener on the EventBus. initData sets the page-specific texts
 * and icons, registers a BatteryReceiver, starts the scanning SVGA animation and launches a
 * ScanTask on ExecutorPool.executor. The task's callbacks fill the items list that ResultAdapter
 * displays, and the adapter's listener fades the action button in or out. The action button
 * records the page, opens the matching result screen and finishes; onDestroy releases the listener
 * and the receiver and cancels the task.
 */
package com.zennomex.cleanmaster.ui.function;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bun.miitmdid.R;
import com.zennomex.cleanmaster.AppSession;
import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.BatteryReceiver;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.EventBus;
import com.zennomex.cleanmaster.EventListener;
import com.zennomex.cleanmaster.ExecutorPool;
import com.zennomex.cleanmaster.JunkItem;
import com.zennomex.cleanmaster.NotificationController;
import com.zennomex.cleanmaster.ResultAdapter;
import com.zennomex.cleanmaster.ResultType;
import com.zennomex.cleanmaster.ScanCallback;
import com.zennomex.cleanmaster.ScanProgressListener;
import com.zennomex.cleanmaster.ScanTask;
import com.zennomex.cleanmaster.StatusEvent;
import com.zennomex.cleanmaster.SvgaLoadCallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;

public class FunctionActivity extends BaseActivity implements View.OnClickListener {
  public TextView statusText; //状态文字
  public TextView headerText; //顶部文字
  public SVGAImageView svgaImage; //扫描图片层
  public TextView sizeText; //扫描结束动画的文本
  public TextView titleView; //标题
  public ResultType pageType; //子页面类型
  public RecyclerView recyclerView; //清理列表
  public BatteryReceiver batteryReceiver; //电池广播接收器
  public LinearLayout resultLayout;  //扫描完文本提示
  public RelativeLayout animatedLayout; //扫描完动画布局
  public TextView cleanSizeText; //扫描完最大文本提示
  public ImageView iconImage; //左上角图标
  public TextView actionButton; //执行按钮
  public ProgressBar progressBar;
  public ResultAdapter adapter;
  /**
   * This same list is passed to ResultAdapter, so onScanComplete refills it in place instead of
   * assigning a new list.
   */
  public ArrayList<JunkItem> items = new ArrayList<>(); //数据集合
  public ScanTask scanTask; //扫描任务
  public TextView extraText; //大小单位文本
  public Animation fadeInAnimation; //执行按钮显示动画
  public Animation fadeOutAnimation; //执行按钮隐藏动画
  public static final int flag = 0;

  @Override
  public int getLayoutId() {
    return 2131492906;
  }

  @Override
  public void initData() {
    if (getIntent() != null) {
      // The screen was opened from the persistent notification, so it reports the coded event and
      // shows the notification again.
      if (getIntent().getBooleanExtra("key_is_open_for_notifiy", false)) {
        CleanMasterUtils.reportCodedEvent(100011, "从常驻通知栏打开“安卓清理专家”次数");
        NotificationController.getInstance(this).show();
      }
      // Every later switch in this class keys on this ordinal. Case 0 keeps the layout's own texts
      // and sets only the title.
      pageType = (ResultType) getIntent().getSerializableExtra("key_function_page_type");

      int titleRes;
      switch (pageType.ordinal()) { //对不同页面初始化
        case 0: //垃圾清理
          titleRes = 2131820658;
          break;
        case 1: //手机加速
          titleRes = 2131820639;
          extraText.setText("MB"); //标签文本
          actionButton.setText("立即加速"); //按钮文本
          iconImage.setImageResource(2131231074); //顶部图标
          break;
        case 5: //超强省电
          titleRes = 2131820638;
          extraText.setText("KWH"); //标签文本
          actionButton.setText("立即优化");
          iconImage.setImageResource(2131231070); //顶部图标
          break;
        case 6: //手机降温
          titleRes = 2131820640;
          // Cooling hides the unit label, because the figure shown for it comes from the event
          // count.
          extraText.setVisibility(View.GONE); //标签文本
          iconImage.setImageResource(2131231075); // 顶部图标
          break;
        default:
          titleRes = 0;
          break;
      }
      titleView.setText(titleRes);
      //注册电池广播接收器
      IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
      batteryReceiver = new BatteryReceiver();
      this.registerReceiver(batteryReceiver, intentFilter);
      svgaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Decodes the scanning animation from assets, and SvgaLoadCallback receives the result for
      // svgaImage.
      SVGAParser.Companion.shareParser().decodeFromAssets("scaning.svga", new SvgaLoadCallback(svgaImage));
    }

    //后台扫描数据，拿到后更新ui
    scanTask =
        (ScanTask)
            new ScanTask(
                    new ScanCallback() {
                      /**
                       * 扫描回调结果
                       * @param junkData
                       * @param allSize
                       */
                      @Override
                      public void onScanComplete(ArrayList<JunkItem> junkData, double allSize) {
                        // On completion the callback hides the spinner, swaps in junkData, marks
                        // the adapter finished and replays the list's layout animation.
                        progressBar.setVisibility(View.GONE);
                        items.clear();
                        items.addAll(junkData);
                        adapter.setScanFinished(true);
                        // 刷新UI
                        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(FunctionActivity.this, R.anim.cm_anim_list);
                        recyclerView.setLayoutAnimation(layoutAnimationController);
                        recyclerView.scheduleLayoutAnimation();
                        // stepToFrame with false positions the animation at frame 358 and leaves
                        // it stopped.
                        svgaImage.stepToFrame(358, false);
                      }

                      /**
                       * 扫描进度
                       * @param size 当前扫描大小
                       */
                      @Override
                      public void onScanProgress(double size) {
                        // Only ordinal 1 shows the running size; every other page ignores
                        // progress.
                        if (pageType.ordinal() == 1) {
                          sizeText.setText("" + size);
                        }
                      }
                    })
                // 多线程操作
                .executeOnExecutor(ExecutorPool.executor, new Void[] {});

    // 淡入淡出动画
    fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.cm_fade_in);
    fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.cm_fade_out);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // onScanComplete calls adapter, which is assigned only here, after the task has already been
    // started.
    adapter = new ResultAdapter(this, items);
    recyclerView.setAdapter(adapter);
    adapter.listener =
            new ScanProgressListener() {
              @Override
              public void onStateChanged(boolean showBatchCleanLayout, boolean flag) {
                // Ignores calls that arrive before the fade animations are loaded.
                if (fadeInAnimation == null) return;
                // If either flag is true and the button is hidden, the button fades in. If both
                // flags are false and the button is visible, it fades out. Any other case changes
                // nothing. For example, (true, false) on a GONE button shows it, and (false,
                // false) on a VISIBLE button hides it.
                if ((showBatchCleanLayout && (actionButton.getVisibility() == View.GONE))
                    // 需要显示时淡入
                    || (flag && (actionButton.getVisibility() == View.GONE))) {
                  actionButton.setVisibility(View.VISIBLE);
                  actionButton.startAnimation(fadeInAnimation);
                } else if (!showBatchCleanLayout && !flag && actionButton.getVisibility() == View.VISIBLE) {
                  // 否则，淡出隐藏
                  actionButton.startAnimation(fadeOutAnimation);
                  actionButton.setVisibility(View.GONE);
                }
              }

              // 大小改变回调，更新清理大小文本
              @Override
              public void onSizeChanged(double size) {
                // Only ordinal 1 reveals the result layout, and the text gains "MB": 12.5 becomes
                // "12.5MB". onClick later forwards that text as key_clean_size.
                if (pageType.ordinal() == 1) {
                  resultLayout.setVisibility(View.VISIBLE);
                  cleanSizeText.setText(size + "MB");
                }
              }
            };
  }

  //绑定视图
  @Override
  public void initViews() {
    svgaImage = findViewById(2131296814);
    recyclerView = findViewById(2131296776);
    sizeText = findViewById(2131296813);
    iconImage = findViewById(2131296619);

    statusText = findViewById(2131297238);
    headerText = findViewById(R.id.title_template);
    extraText = findViewById(2131297250);
    cleanSizeText = findViewById(2131297232);
    resultLayout = findViewById(2131296672);
    animatedLayout = findViewById(2131296801);
    actionButton = findViewById(2131297205);
    progressBar = findViewById(2131296759);
    titleView = findViewById(2131297235);
    // The back view and the action button both send their taps to onClick.
    findViewById(2131296394)
            .setOnClickListener(this);
    actionButton.setOnClickListener(this);
    // 事件总线注册
    EventBus.getInstance().register(statusListener, true);
  }

  @Override
  public void onClick(View v) {
    // The back id breaks out of the switch and reaches finish(). The action button opens a result
    // screen and then finishes. Any other id returns without finishing.
    switch (v.getId()) {
      case 2131296394: //返回按钮
        break;
      case 2131297205:
        // Records the page type in AppSession before leaving.
        AppSession.getInstance().record(pageType, true);
        Intent intent;
        // The booster and junk pages have their own result screens; every other type uses
        // FunctionResultActivity.
        if (pageType.equals(ResultType.PHONE_BOOSTER)) { //手机加速
          intent = new Intent(this, PhoneBoosterResultActivity.class);
        } else if (pageType.equals(ResultType.JUNK_CLEAN)) { //垃圾清理
          intent = new Intent(this, JunkCleanerResultActivity.class);
        } else {
          intent = new Intent(this, FunctionResultActivity.class);
        }
        // 清理大小标签
        intent.putExtra("key_clean_size", cleanSizeText.getText().toString());
        // The forwarded size text is set only by onSizeChanged on ordinal 1; other pages send
        // whatever the view holds.
        intent.putExtra("key_function_result_type", pageType);
        openActivity(intent);
        break;
      default:
        return;
    }
    finish();
  }

  @Override
  public void onDestroy() {
    // The receiver check covers the path where getIntent() was null and initData skipped the
    // registration.
    super.onDestroy();
    // 事件总线取消注册
    EventBus.getInstance().unregister(statusListener);
    if (batteryReceiver != null) {
      // 广播接收器取消注册
      unregisterReceiver(batteryReceiver);
    }
    if (scanTask != null) {
      // Cancels the background scan that initData started.
      scanTask.cancel(true);
    }
  }

  // 状态事件回调
  public EventListener<StatusEvent> statusListener = new EventListener<StatusEvent>() {
          @Override
          public void onEvent(StatusEvent event) {
              // Only ordinal 5 (power saving) and ordinal 6 (cooling) react; other pages ignore
              // status events.
              switch (pageType.ordinal()) {
                  case 5: //超强省电
                      statusText.setVisibility(View.VISIBLE);
                      // 根据数值选择状态文本
                      if (event.temperature < 31) {
                          // Below 31 picks the first string and 31 or above picks the second: 30
                          // gives the first, 31 gives the second. The temperature itself then
                          // fills the size text.
                          statusText.setText(getResources().getString(2131820730));
                      } else {
                          statusText.setText(getResources().getString(2131820731));
                      }
                      sizeText.setText("" + event.temperature);
                      // Each event loads a new fade-in animation instead of reusing
                      // fadeInAnimation.
                      animatedLayout.startAnimation(AnimationUtils.loadAnimation(FunctionActivity.this, R.anim.cm_fade_in)); // 淡入动画
                      break;
                  case 6: //手机降温
                      statusText.setVisibility(View.VISIBLE);
                      headerText.setVisibility(View.VISIBLE);
                      // Cooling shows event.count rather than the temperature.
                      sizeText.setText("" + event.count);
                      animatedLayout.startAnimation(AnimationUtils.loadAnimation(FunctionActivity.this, R.anim.cm_fade_in));
                      statusText.setText(getResources().getString(2131820601));
                      break;
                  default:
                      break;
              }
          }
      };
}
