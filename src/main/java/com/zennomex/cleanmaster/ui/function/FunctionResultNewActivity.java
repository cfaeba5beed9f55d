/*
 * Shows the outcome screen after one of the cleaning or boost features finishes, choosing per
 * ResultType the two ad ids to load, the result sentence, the stats event to report and the SVGA
 * animation asset. onPreCreate reads the clean size and result type from the launching Intent and
 * starts both ad loads. initListeners later turns those same fields into resultText and a reported
 * event, so resultType must already be set when it runs. setContentLayout either shows the base
 * layout at once or, when expressAd is present, stops the animation, shows that ad and reveals the
 * content and feed ad 500 ms later. Back and the cancel button both leave through exitToMain.
 */
package com.zennomex.cleanmaster.ui.function;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennomex.cleanmaster.FeedAd;
import com.zennomex.cleanmaster.AdManager;
import com.zennomex.cleanmaster.BaseSvgaActivity;
import com.zennomex.cleanmaster.ExpressAd;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.CleanSizeCallback;
import com.zennomex.cleanmaster.EventParams;
import com.zennomex.cleanmaster.FloatingWindowManager;
import com.zennomex.cleanmaster.HomeRedirectPolicy;
import com.zennomex.cleanmaster.MainActivity;
import com.zennomex.cleanmaster.NotifyCountCallback;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.ResultType;

/**
 * Fields are filled in lifecycle order: cleanSize and resultType from the Intent in onPreCreate,
 * the views in bindViews, and resultText with the stats id and name in initListeners.
 */
public class FunctionResultNewActivity extends BaseSvgaActivity implements View.OnClickListener {

    public ResultType resultType;
    public String resultText;
    public String cleanSize;
    public FrameLayout adContainer;
    public TextView resultTextView;
    public ExpressAd expressAd;
    public View contentView;
    public int statsEventId;
    public String statsEventName;
    /**
     * Read only when the delayed reveal in setContentLayout runs; if it is null at that moment the
     * ad container stays as it was.
     */
    public FeedAd feedAd;

    @Override
    public void onPreCreate() {
        // The extra defaults to false, so only launches that set this flag count as opens from the
        // persistent notification bar.
        if (getIntent().getBooleanExtra("key_is_open_for_notifiy", false)) {
            CleanMasterUtils.reportCodedEvent(100011, "从常驻通知栏打开“安卓清理专家”次数");
        }
        if (getIntent() != null) {
            cleanSize = getIntent().getStringExtra("key_clean_size");
            // The switch right below dispatches on this value, so the launcher must put a
            // ResultType under this key.
            resultType = (ResultType) getIntent().getSerializableExtra("key_function_result_type");
        }
        // Each known type pairs two fixed ids, one with CleanSizeCallback and one with
        // NotifyCountCallback, and both callbacks are given this activity; e.g. SPEED_UP passes
        // 600010 and 600025. Any other type passes 0 for both.
        switch (resultType) {
            case CLEAN_EXPERT:
                AdManager.loadAd(this, 600004, new CleanSizeCallback(this));
                AdManager.loadAd(this, 600024, new NotifyCountCallback(this));
                break;
            case SPEED_UP:
                AdManager.loadAd(this, 600010, new CleanSizeCallback(this));
                AdManager.loadAd(this, 600025, new NotifyCountCallback(this));
                break;
            case WECHAT_CLEAN:
                AdManager.loadAd(this, 600018, new CleanSizeCallback(this));
                AdManager.loadAd(this, 600026, new NotifyCountCallback(this));
                break;
            case VIRUS_KILLING:
                AdManager.loadAd(this, 600008, new CleanSizeCallback(this));
                AdManager.loadAd(this, 600007, new NotifyCountCallback(this));
                break;
            case XCLEAN:
                AdManager.loadAd(this, 600016, new CleanSizeCallback(this));
                AdManager.loadAd(this, 600015, new NotifyCountCallback(this));
                break;
            case CLOSE_TO_COMPLETE:
                AdManager.loadAd(this, 600012, new CleanSizeCallback(this));
                AdManager.loadAd(this, 600011, new NotifyCountCallback(this));
                break;
            case BT_COULING:
                AdManager.loadAd(this, 600006, new CleanSizeCallback(this));
                AdManager.loadAd(this, 600005, new NotifyCountCallback(this));
                break;
            case NETWORK_ACCELERATION:
                AdManager.loadAd(this, 600014, new CleanSizeCallback(this));
                AdManager.loadAd(this, 600013, new NotifyCountCallback(this));
                break;
            default:
                AdManager.loadAd(this, 0, new CleanSizeCallback(this));
                AdManager.loadAd(this, 0, new NotifyCountCallback(this));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back takes the same route as the cancel button instead of a plain finish, so the
        // home-screen decision in exitToMain applies to both.
        exitToMain();
    }

    @Override
    public void bindViews() {
        contentView = findViewById(R.id.content_view);
        resultTextView = findViewById(R.id.result_text_view);
        adContainer = findViewById(R.id.ad_container);
        // The activity itself is the listener; onClick filters on cancel_btn's id.
        findViewById(R.id.cancel_btn).setOnClickListener(FunctionResultNewActivity.this);
    }

    @Override
    public void initListeners() {
        // For the size-based types, TextUtils.isEmpty treats both null and "" as no size and picks
        // the fallback text. E.g. CLEAN_EXPERT with cleanSize "120MB" gives "120MB" followed by
        // the result_junk string, while an empty size gives result_clean alone.
        switch (resultType) {
            case CLEAN_EXPERT:
                if (!TextUtils.isEmpty(cleanSize)) {
                    resultText = cleanSize + getResources().getString(R.string.result_junk);
                } else {
                    resultText = getResources().getString(R.string.result_clean);
                }
                statsEventId = 100014;
                statsEventName = "首页-完成“垃圾清理”次数";
                break;
            case SPEED_UP:
                if (!TextUtils.isEmpty(cleanSize)) {
                    resultText = cleanSize + getResources().getString(R.string.result_boost);
                } else {
                    resultText = getResources().getString(R.string.result_boosted);
                }
                statsEventId = 100016;
                statsEventName = "首页-完成“手机加速”次数";
                break;
            case WECHAT_CLEAN:
                if (!TextUtils.isEmpty(cleanSize)) {
                    // Text is built by EventParams from a label, the size and a unit suffix; this
                    // screen's suffix includes MB, while CLOSE_TO_COMPLETE uses a suffix without
                    // it.
                    resultText = EventParams.formatValue(EventParams.getLabel("共节约"), cleanSize, "MB空间");
                } else {
                    resultText = "手机很干净";
                }
                statsEventId = 100018;
                statsEventName = "首页-完成“微信专清”次数";
                break;
            case BT_COULING:
                resultText = getResources().getString(R.string.result_boost_power);
                statsEventId = 100025;
                statsEventName = "首页-完成“超强省电”次数";
                break;
            case CLOSE_TO_COMPLETE:
                if (!TextUtils.isEmpty(cleanSize)) {
                    resultText = EventParams.formatValue(EventParams.getLabel("共节约"), cleanSize, "空间");
                } else {
                    resultText = "手机很干净";
                }
                statsEventId = 100023;
                statsEventName = "首页-完成“短视频专清”次数";
                break;
            case VIRUS_KILLING:
                if (!TextUtils.isEmpty(cleanSize)) {
                    // Both branches load string resources by raw numeric id rather than R.string
                    // constants; which one is used depends only on whether cleanSize is empty.
                    resultText = getResources().getString(2131820600);
                } else {
                    resultText = getResources().getString(2131820599);
                }
                statsEventId = 100027;
                statsEventName = "首页-完成“手机降温”次数";
                break;
            case XCLEAN:
                resultText = getResources().getString(R.string.result_uninstall_residue);
                statsEventId = 100031;
                statsEventName = "首页-完成“卸载残留”次数";
                break;
            case NETWORK_ACCELERATION:
                resultText = getResources().getString(R.string.result_network_best);
                statsEventId = 100029;
                statsEventName = "首页-完成“网络加速”次数";
                break;
            // Any other type sets nothing here, so statsEventId stays 0 and statsEventName and
            // resultText stay null; the report and setText below still run with those values.
            default:
                break;
        }
        // Runs once per call, so calling initListeners a second time would report the completion
        // event again.
        CleanMasterUtils.reportCodedEvent(statsEventId, statsEventName);
        resultTextView.setText(resultText);
    }

    @Override
    public String getSvgaAssetName() {
        // The asset depends only on resultType; any type not listed gets an empty name.
        switch (resultType) {
            case CLEAN_EXPERT:
                return "lj.svga";
            case SPEED_UP:
                return "ss.svga";
            case WECHAT_CLEAN:
                return "wechat.svga";
            case XCLEAN:
                return "xc.svga";
            case CLOSE_TO_COMPLETE:
                return "video.svga";
            case BT_COULING:
                return "bt.svga";
            case VIRUS_KILLING:
                return "cl.svga";
            case NETWORK_ACCELERATION:
                return "ws.svga";
            default:
                return "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_function_result_new;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_btn) {
            exitToMain();
        }
    }
    /**
     * MainActivity is opened first only when the FloatingWindowManager singleton reports suspended
     * and HomeRedirectPolicy says not to redirect home; in every case this activity then finishes.
     */
    public void exitToMain() {
        if (FloatingWindowManager.getInstance().suspended && !HomeRedirectPolicy.shouldRedirectHome()) {
            openActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void setContentLayout() {
        // Two display paths: with an express ad, the animation stops and the ad shows at once,
        // then the base layout, hidden animation view and content appear after the delay; without
        // one, the base layout and content appear immediately and the feed ad is not shown from
        // here.
        if (expressAd != null) {
            if (svgaImage != null) {
                svgaImage.stopAnimation();
            }
            expressAd.show();
            // Reveal the result content and ad once the animation has had time to run
            CleanMasterUtils.mainHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The base layout is set up through showBaseContent
                                            // because a bare super call inside this anonymous
                                            // Runnable would target the Runnable's own superclass,
                                            // not the activity's.
                                            showBaseContent();
                                            if (svgaImage != null) {
                                                svgaImage.setVisibility(View.GONE);
                                            }
                                            contentView.setVisibility(View.VISIBLE);
                                            // feedAd is checked when the Runnable runs, 500 ms
                                            // after posting, not when setContentLayout was called,
                                            // so an ad assigned during that delay is still shown.
                                            if (feedAd != null) {
                                                adContainer.setVisibility(View.VISIBLE);
                                                feedAd.show(adContainer);
                                            }
                                        }
                                    }
                    , 500);
        } else {
            super.setContentLayout();
            // As in the delayed branch, content becomes visible only after the base layout has
            // been set up.
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards to the superclass's setContentLayout so the delayed Runnable above can reach it.
     */
    public void showBaseContent() {
        super.setContentLayout();
    }
}
