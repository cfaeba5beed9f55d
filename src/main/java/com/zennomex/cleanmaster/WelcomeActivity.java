/*
 * Splash screen that decides where the app goes after launch. initData posts message 1, either at
 * once if the app is ready or after 2 seconds, and a config event reposts it immediately. The
 * handler runs the start-up work once, then either shows the first-run welcome dialog or loads a
 * splash ad. Message 2, an ad failure, an ad timeout or a null ad handle all call
 * launchNextScreen. That method opens the wallpaper screen while key_show_wallpaper is unset and
 * the main screen otherwise. The adLoaded and visible flags, set by the ad callback and by onPause
 * and onResume, let a cached ad postpone leaving until the page is shown again.
 */
package com.zennomex.cleanmaster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennomex.cleanmaster.wallpaper.LiveWallPaperActivity;

import java.util.Objects;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
    public static final int ZERO_FLAG=0;
    /**
     * Created as a field, so it binds to the looper of the thread that builds the activity.
     * onDestroy clears its messages and sets it to null, which is why every other use checks for
     * null.
     */
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // hasStarted makes the start-up work run once, even when both the initial post
                    // and a config event deliver message 1.
                    if (!hasStarted) {
                        hasStarted = true;
                        AdManager.setSplashShown(true);
                        AdManager.preloadAds();
                        CleanMasterUtils.reportCodedEvent(100010, "从手机桌面打开“安卓清理专家”次数");
                        // When key_start_app is false, the welcome dialog is shown and loadAd is
                        // not called from this branch.
                        if (!CleanMasterUtils.getBooleanPref("key_start_app", false)) {
                            if (!isFinishing()) {
                                CleanMasterUtils.reportCodedEvent(100037, "新增用户首次启动app");
                                splashDialog = new WelcomeDialog(WelcomeActivity.this);
                                actionButton = splashDialog.findViewById(R.id.dialog_action_button);
                                linkButton = splashDialog.findViewById(R.id.link_button);
                                loadingBar = splashDialog.findViewById(R.id.loading_bar);
                                DialogClickListener listener = new DialogClickListener(WelcomeActivity.this);
                                actionButton.setOnClickListener( listener);
                                linkButton.setOnClickListener( listener);
                                splashDialog.show();
                                // Throws if PermissionHelper has no instance, which aborts the
                                // rest of this message, including the warm-up task.
                                Objects.requireNonNull(PermissionHelper.getInstance());
                                if (NotificationAccessChecker.isAccessGranted(WelcomeActivity.this)) {
                                    CleanMasterUtils.reportCodedEvent(200018, "权限-“通知栏”权限自动授予成功");

                                }
                            }
                        } else {
                            loadAd();
                        }
                        // Warm-up work runs on the shared pool on either branch.
                        new WarmupTask().executeOnExecutor(ExecutorPool.THREAD_POOL);
                    }
                    break;
                // Fallback that loadAd posts 10 seconds after starting the load.
                case 2:
                    launchNextScreen();
                    break;

            }

        }
    };
    public boolean visible = false;
    public TextView actionButton;
    public TextView linkButton;
    public ProgressBar loadingBar;
    public FrameLayout adContainer;

    public boolean hasStarted;
    public boolean adLoaded = false;//广告加载完成
    public Dialog splashDialog;
    public SplashAd splashAd;
    public EventListener<ConfigEvent> eventListener = new EventListener<ConfigEvent>() {
        @Override
        public void onEvent(ConfigEvent event) {
            // Cancels any delayed start message and delivers it now, so start-up need not wait the
            // full 2 seconds. After onDestroy the handler is null and the event is dropped.
            if (uiHandler != null) {
                uiHandler.removeMessages(1);
                uiHandler.sendEmptyMessage(1);
            }
        }
    };


    /**
     * Reached from message 2, the ad callbacks, loadAd and onResume. It first cancels the pending
     * fallback so that message cannot fire after a launch.
     */
    public final synchronized void launchNextScreen() {
        if (uiHandler != null) {
            uiHandler.removeMessages(2);
        }

        // 广告已加载但页面尚未可见时，先记下状态，等 onResume 再跳转
        if (!adLoaded || visible) {
            if (!isFinishing()) {
                if (!CleanMasterUtils.getFlag("key_show_wallpaper")) {//是否已展示过壁纸页
                    CleanMasterUtils.putBooleanPref("key_show_wallpaper", true);//标记壁纸页已展示
                    Intent intent=new Intent(CleanMasterApp.appContext,LiveWallPaperActivity.class);
                    // NEW_TASK is required because the start goes through the application context
                    // rather than an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CleanMasterApp.appContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openActivity(intent);
                }
                // The splash finishes whichever screen was opened.
                finish();
            }
        }else {
            visible = true;
        }
    }

    @Override
    public void initViews() {
        // The same container is stored as the host's root view and kept for splashAd.show.
        host.rootView = adContainer = findViewById(R.id.adcontainer);
    }
    @Override
    public void initData() {
        try {
            // Reporting failures are printed and swallowed so they cannot stop the splash flow.
            CleanMasterUtils.reportTransactionCodes();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        hasStarted = false;

        if (CleanMasterApp.isAppReady) {
            uiHandler.sendEmptyMessage(1);
        } else {
            // If the app is not ready yet, this waits 2 seconds unless a config event delivers
            // message 1 sooner.
            uiHandler.sendEmptyMessageDelayed(1, 2000);
        }

        // 监听配置信息
        EventBus.getInstance().register(eventListener, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_layout;
    }

    public AdHandle adHandle;
    public void loadAd() {
        adHandle = AdManager.loadSplashAd(this, 600001, new AdLoadListener() {
            @Override
            public void onAdLoaded( AdResult adResult) {
                // An ad arrived, so the 10-second fallback is cancelled.
                if (uiHandler != null) {
                    uiHandler.removeMessages(2);
                }

                // Only a SplashAd result is shown. adLoaded takes its isCached value, so only a
                // cached ad can make launchNextScreen wait for onResume.
                if (adResult instanceof SplashAd) {
                    splashAd = (SplashAd) adResult;
                    if (splashAd != null) {
                        splashAd.show(adContainer);
                    }
                    adLoaded = splashAd.isCached;
                }
            }

            @Override
            public void onAdFailed(int errMsgResId) {
                if (uiHandler != null) {
                    uiHandler.removeMessages(2);
                }
                launchNextScreen();
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdTimeout() {
                if (uiHandler != null) {
                    uiHandler.removeMessages(2);
                }
                launchNextScreen();
            }
        });

        if (uiHandler != null) {
            // Posted after the load request to cap how long the splash waits when no callback
            // cancels it.
            uiHandler.sendEmptyMessageDelayed(2, 10000);//10秒后欢迎页消失
        }
        // A null handle sends the user onward immediately instead of waiting for callbacks or the
        // fallback.
        if (null == adHandle) {
            launchNextScreen();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing the handler stop late config events and posted messages from
        // acting on a destroyed activity.
        EventBus.getInstance().unregister(eventListener);

        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        uiHandler = null;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Marks the page as hidden, so launchNextScreen defers when a cached ad has loaded.
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes a deferred launch. visible is set to true only afterwards, so the first resume
        // never launches on its own.
        if (visible && adLoaded) {
            launchNextScreen();
        }
        visible = true;
    }
}
