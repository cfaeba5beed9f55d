/*
 * Shows the result page after a cleanup function. Its text, icon, SVGA asset and ad slots are all
 * chosen by the ordinal of the "key_function_result_type" extra. onPreCreate reads the launch
 * extras and sets pageType, which initListeners and getSvgaAssetName rely on, and it requests two
 * ad slots from AdManager. bindViews binds the views and, when FeatureSwitch is on, fills a
 * ViewPager with AccelerationTabFragment tabs. initListeners fills the result text, icon and title
 * and reports a coded event. setContentLayout either shows an express ad and reveals the content
 * 500 ms later or reveals it at once; leaving may open MainActivity first.
 */
package com.zennomex.cleanmaster.ui.function;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zennomex.cleanmaster.AccelerationTabFragment;
import com.zennomex.cleanmaster.FeedAd;
import com.zennomex.cleanmaster.AdManager;
import com.zennomex.cleanmaster.AnimationAdListener;
import com.zennomex.cleanmaster.AppSession;
import com.zennomex.cleanmaster.BaseSvgaActivity;
import com.zennomex.cleanmaster.ExpressAd;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.DefaultItemHolder;
import com.zennomex.cleanmaster.EventParams;
import com.zennomex.cleanmaster.FeatureSwitch;
import com.zennomex.cleanmaster.FloatingWindowManager;
import com.zennomex.cleanmaster.FragmentTabItem;
import com.zennomex.cleanmaster.HomeRedirectPolicy;
import com.zennomex.cleanmaster.MainActivity;
import com.zennomex.cleanmaster.NotificationController;
import com.zennomex.cleanmaster.PageChangeListener;
import com.zennomex.cleanmaster.ResultAdListener;
import com.zennomex.cleanmaster.ResultType;
import com.zennomex.cleanmaster.TabPagerAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.Random;

/** 结果页面 */
public class FunctionResultActivity extends BaseSvgaActivity implements View.OnClickListener {
  public View contentView; // 内容页
  public String cleanSize; // 清理大小文本
  public FeedAd feedAd;
  public FrameLayout adContainer;
  public TextView titleText; // 结果显示标题
  public TextView resultText; // 结果显示文本
  public ResultType pageType; // 功能类型
  public TextView secondaryText; // 结果显示第二文本
  /**
   * Set for each page type in initListeners and reported there; it stays 0 for an unmatched type.
   */
  public int logId; // 埋点id
  public String logEventName; // 埋点名称
  public int iconResId; // 图标资源id
  public String resultMessage; // 清理结果信息文本
  /**
   * Comes from the key_network_acceleration extra and is read only for ordinal 7.
   */
  public boolean networkAcceleration; // 是否完成加速动作
  public ImageView iconImage; // 扫描完成图标
  public TextView actionText; // 功能标题文本
  public ExpressAd expressAd;
  public static final int flag = 0;

  // 返回键监听
  @Override
  public void onBackPressed() {
    navigateBack();
  }

  // 返回方法封装
  public void navigateBack() {
    // 条件满足时打开主页
    if (FloatingWindowManager.getInstance().suspended && !HomeRedirectPolicy.shouldRedirectHome()) {
      // Opens the main screen only while the floating window manager reports suspended and the
      // redirect policy says no; the activity finishes in both cases.
      openActivity(new Intent(this, MainActivity.class));
    }
    finish();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case 2131296394: //返回按钮
        // The back view takes the same path as the back key.
        navigateBack(); //执行返回
        break;
      default:
        break;
    }
  }

  @Override
  public void bindViews() {
    // 内容页根视图
    contentView = findViewById(2131296667);
    // 内容页结果显示标题
    titleText = findViewById(2131297209);
    // 内容页结果显示文本
    resultText = findViewById(2131297208);
      // 内容页广告容器
      adContainer = findViewById(2131296359);
    secondaryText = findViewById(2131297207);

    iconImage = findViewById(2131296619);

    actionText = findViewById(2131297235);
    // 顶部返回键
    findViewById(2131296394)
        .setOnClickListener(this);
      // Tabs are built only when the switch is on. The loop stops at the shorter of the two
      // arrays: 5 names and 4 ids give 4 tabs.
      if (FeatureSwitch.isEnabled()) {
          String[] colors = getResources().getStringArray(2130903044);
          int[] channels = getResources().getIntArray(2130903043);
          int DEFAULT_TYPE = DefaultItemHolder.DEFAULT_TYPE;
          DefaultItemHolder itemHolder = new DefaultItemHolder(this);
          for (int ddIsNightMode = 0; ddIsNightMode < colors.length && ddIsNightMode < channels.length; ddIsNightMode++) {
              Bundle bundle = new Bundle();
              // Each tab fragment gets its id and a fixed log type through its arguments bundle.
              bundle.putInt("tab_id", channels[ddIsNightMode]);
              bundle.putString("tab_log_type", "FUNCTION_COMPLETE");
              itemHolder.add(
                      new FragmentTabItem(
                              colors[ddIsNightMode],
                              1.0f,
                              AccelerationTabFragment.class.getName(),
                              bundle));
          }
          TabPagerAdapter adapter =
                  new TabPagerAdapter(getSupportFragmentManager(), itemHolder);
          ViewPager viewPager = findViewById(2131297269);
          viewPager.setAdapter(adapter);
          SmartTabLayout tabLayout = findViewById(2131297270);
          tabLayout.setViewPager(viewPager);
          // PageChangeListener gets the same names array the tabs were built from, so page index i
          // matches colors[i].
          viewPager.addOnPageChangeListener(new PageChangeListener(this, colors));
      }
  }

  // 显示清理结果页内容
  @Override
  public void setContentLayout() {
    // 判断清理动画对象是否存在且展示
    if (expressAd != null) {
      // With an express ad present, the animation stops and the ad is shown. The content is
      // revealed 500 ms later from the main handler.
      if (svgaImage != null) {
        svgaImage.stopAnimation();
      }
      expressAd.show();
      Runnable task =
          new Runnable() {
            @Override
            public void run() {
              // Runs the base setContentLayout, which this override replaced, through
              // showParentContent.
              showParentContent();
              // 隐藏svga清理动图
              if (svgaImage != null) {
                svgaImage.setVisibility(View.GONE);
              }
              // 显示内容布局
              contentView.setVisibility(View.VISIBLE);
              // The feed ad is optional, and the container stays hidden when there is none.
              if (feedAd != null) {
                adContainer.setVisibility(View.VISIBLE);
                feedAd.show(adContainer);
              }
            }
          };
      // 延迟500毫秒执行
      CleanMasterUtils.mainHandler.postDelayed(task, 500);
    } else {
      // Without an express ad, the base setup runs and the content shows at once.
      super.setContentLayout();
      contentView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onPreCreate() {
    // 判断是否从通知栏进来
    if (getIntent().getBooleanExtra("key_is_open_for_notifiy", false)) {
      // The screen was opened from the persistent notification, so it reports the coded event and
      // shows the notification again.
      CleanMasterUtils.reportCodedEvent(100011, "从常驻通知栏打开“安卓清理专家”次数");
      NotificationController.getInstance(this).show();
    }
    // 初始化参数
    if (getIntent() != null) {
      cleanSize = getIntent().getStringExtra("key_clean_size");
      networkAcceleration =
          getIntent().getBooleanExtra("key_network_acceleration", false);
      pageType =
          (ResultType) getIntent().getSerializableExtra("key_function_result_type");
    }
    // For an unmatched ordinal such as 3, both ids stay 0 and are still passed to loadAd.
    int feedAdId = 0;
    int expressAdId = 0;
    // 按功能类型选择两个广告id
    switch (pageType.ordinal()) {
      case 0:
        {
            feedAdId = 600004;
            expressAdId = 600024;
            break;
        }
      case 1:
        {
            feedAdId = 600010;
            expressAdId = 600025;
            break;
        }
      case 2:
        {
            feedAdId = 600018;
            expressAdId = 600026;
            break;
        }
      case 4:
        {
            feedAdId = 600012;
            expressAdId = 600011;
            break;
        }
      case 5:
        {
            feedAdId = 600006;
            expressAdId = 600005;
            break;
        }
      case 6:
        {
            feedAdId = 600008;
            expressAdId = 600007;
            break;
        }
      case 7:
        {
            feedAdId = 600014;
            expressAdId = 600013;
            break;
        }
      case 8:
        {
            feedAdId = 600016;
            expressAdId = 600015;
            break;
        }
      default:
        break;
    }
    // 注册两个广告位的回调
    AdManager.loadAd(this, feedAdId, new ResultAdListener(this));
    AdManager.loadAd(this, expressAdId, new AnimationAdListener(this));
  }

  // 根据功能类型设置结果页内容
  @Override
  public void initListeners() {
    switch (pageType.ordinal()) {
      case 0: // 垃圾清理
        // 设置对应日志类型信息
        logId = 100014;
        logEventName = "首页-完成“垃圾清理”次数";
        iconResId = 2131231072;
        // 判断是否为非空清理大小，并生成结果信息
        if (!TextUtils.isEmpty(cleanSize)) {
          resultMessage = cleanSize + getResources().getString(2131820660);
        } else {
          resultMessage = getResources().getString(2131820659);
        }
        actionText.setText(2131820658);
        break;
      case 1: // 手机加速
        // 设置对应日志类型信息
        logId = 100016;
        logEventName = "首页-完成“手机加速”次数";
        iconResId = 2131231074;
        // 判断是否为非空清理大小，并生成结果信息
        if (!TextUtils.isEmpty(cleanSize)) {
          resultMessage = cleanSize + getResources().getString(2131820586);
        } else {
          resultMessage = getResources().getString(2131820585);
        }
        actionText.setText(2131820639);
        break;
      case 2: // 微信专清
        // 设置对应日志类型信息
        logId = 100018;
        logEventName = "首页-完成“微信专清”次数";
        iconResId = 2131231072;
        // 判断是否为非空清理大小，并生成结果信息
        if (!TextUtils.isEmpty(cleanSize)) {
          // EventParams builds the sentence from a label, the size and a trailing word.
          resultMessage = EventParams.join(EventParams.label("共节约"), cleanSize,"空间");
        } else {
          resultMessage = "手机很干净";
        }
        actionText.setText(2131820643);
        break;
      case 4: // 短视频专清
        // 设置对应日志类型信息
        logId = 100023;
        logEventName = "首页-完成“短视频专清”次数";
        iconResId = 2131231076;
        // 判断是否为非空清理大小，并生成结果信息
        if (!TextUtils.isEmpty(cleanSize)) {
          resultMessage = EventParams.join(EventParams.label("共节约"), cleanSize,"空间");
        } else {
          resultMessage = "手机很干净";
        }
        actionText.setText(2131820642);
        break;
      case 5: // 超强省电
        // 设置对应日志类型信息
        logId = 100025;
        logEventName = "首页-完成“超强省电”次数";
        iconResId = 2131231070;
        resultMessage = getResources().getString(2131820584);
        actionText.setText(2131820638);
        break;
      case 6: // 手机降温
        // 设置对应日志类型信息
        logId = 100027;
        logEventName = "首页-完成“手机降温”次数";
        iconResId = 2131231075;
        // 判断是否为非空清理大小，并生成结果信息
        if (!TextUtils.isEmpty(cleanSize)) {
          // Cooling only checks whether a size was passed and never inserts the size into the
          // text.
          resultMessage = getResources().getString(2131820600);
        } else {
          resultMessage = getResources().getString(2131820599);
        }
        actionText.setText(2131820640);
        break;
      case 7: // 网络加速
        // 设置对应日志类型信息
        logId = 100029;
        logEventName = "首页-完成“网络加速”次数";
        iconResId = 2131231073;
        // 是否完成加速动作
        if (networkAcceleration) {
          AppSession.getInstance().record(pageType, true);
          // 随机一个显示增强的渲染值
          int increaseRate = (new Random().nextInt(1000)) + 100;
          resultMessage =
              getResources().getString(2131820717)
                  + increaseRate
                  + "KB/S";
        } else {
          // 隐藏不必要的文本框
          titleText.setVisibility(View.GONE);
          resultText.setVisibility(View.GONE);
          secondaryText.setVisibility(View.VISIBLE);
          secondaryText.setText(2131820718);
        }
        actionText.setText(2131820641);
        break;
      case 8: // 卸载残留
        // 设置对应日志类型信息
        logId = 100031;
        logEventName = "首页-完成“卸载残留”次数";
        iconResId = 2131231071;
        // 隐藏不必要的文本框
        titleText.setVisibility(View.GONE);
        resultText.setVisibility(View.GONE);
        secondaryText.setVisibility(View.VISIBLE);
        secondaryText.setText(2131820928);
        actionText.setText(2131820630);
        break;
      default:
        break;
    }
    // 设置清理结果页相关日志
    CleanMasterUtils.reportCodedEvent(logId, logEventName);
    // 设置顶部图标
    iconImage.setImageResource(iconResId);
    // 显示清理结果文本
    resultText.setText(resultMessage);
  }

  /**
   * Exposes the base setContentLayout so the delayed Runnable can call it without going through
   * this class's override.
   */
  public void showParentContent() {
    super.setContentLayout();
  }

  // 获取对应的svga文件
  @Override
  public String getSvgaAssetName() {
      // Ordinal 3 and any other unmatched type get an empty asset name.
      switch (pageType.ordinal()) {
          case 0:
              return "lj.svga";
          case 1:
              return "ss.svga";
          case 2:
              return "wechat.svga";
          case 4:
              return "video.svga";
          case 5:
              return "bt.svga";
          case 6:
              return "cl.svga";
          case 7:
              return "ws.svga";
          case 8:
              return "xc.svga";
          default:
              return "";
      }
  }

  // 获取布局文件
  @Override
  public int getLayoutId() {
    return 2131492900;
  }
}
