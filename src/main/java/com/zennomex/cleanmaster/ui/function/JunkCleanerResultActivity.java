/*
 * Shows a junk-clean result screen that runs much the same per-ResultType ad loading, result text
 * and stats reporting as the SVGA-based result activity, but drives its own animations. initData
 * reads the clean size and type from the Intent and loads two ads with JunkCountCallback and
 * JunkNotifyCallback. initViews binds the views, starts a four-second countdown ValueAnimator and
 * decodes lj.svga into svgaView whatever the type; updateUi then fills resultText and reports the
 * completion event. resultType must be set by initData before updateUi switches on it. Back and
 * the cancel button both leave through exitToMain.
 */
package com.zennomex.cleanmaster.ui.function;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennomex.cleanmaster.FeedAd;
import com.zennomex.cleanmaster.AdManager;
import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.ExpressAd;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.CountdownUpdateListener;
import com.zennomex.cleanmaster.EventParams;
import com.zennomex.cleanmaster.FloatingWindowManager;
import com.zennomex.cleanmaster.HomeRedirectPolicy;
import com.zennomex.cleanmaster.JunkCountCallback;
import com.zennomex.cleanmaster.JunkNotifyCallback;
import com.zennomex.cleanmaster.MainActivity;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.ResultType;
import com.zennomex.cleanmaster.SvgaLoadCallback;
import com.zennomex.cleanmaster.SvgaPlayCallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.Random;

public class JunkCleanerResultActivity extends BaseActivity implements View.OnClickListener {

    public ResultType resultType;

    public FrameLayout adContainer;

    public TextView resultTextView;

    public View contentView;

    public TextView titleView;

    public View animView;
    public int statsEventId;
    public String statsEventName;
    public SVGAImageView svgaView;
    public TextView subtitleView;
    public String cleanSize;
    public ExpressAd expressAd;
    public FeedAd feedAd;
    public String resultText;

    @Override
    public void initData() {
        // The flag defaults to false, so only launches that set it count as opens from the
        // persistent notification bar.
        if (getIntent().getBooleanExtra("key_is_open_for_notifiy", false)) {
            CleanMasterUtils.reportCodedEvent(100011, "从常驻通知栏打开“安卓清理专家”次数");
        }
        if (getIntent() != null) {
            cleanSize = getIntent().getStringExtra("key_clean_size");
            // updateUi switches on this value, so the launcher must put a ResultType under this
            // key.
            resultType = (ResultType) getIntent().getSerializableExtra("key_function_result_type");
        }
        // The ids per type match the other result screen; only the callback classes differ, and
        // each is given this activity. Any other type loads with id 0 for both.
        switch (resultType) {
            case CLEAN_EXPERT:
                AdManager.loadAd(this, 600004, new JunkCountCallback(this));
                AdManager.loadAd(this, 600024, new JunkNotifyCallback(this));
                break;
            case SPEED_UP:
                AdManager.loadAd(this, 600010, new JunkCountCallback(this));
                AdManager.loadAd(this, 600025, new JunkNotifyCallback(this));
                break;
            case WECHAT_CLEAN:
                AdManager.loadAd(this, 600018, new JunkCountCallback(this));
                AdManager.loadAd(this, 600026, new JunkNotifyCallback(this));
                break;
            case VIRUS_KILLING:
                AdManager.loadAd(this, 600008, new JunkCountCallback(this));
                AdManager.loadAd(this, 600007, new JunkNotifyCallback(this));
                break;
            case XCLEAN:
                AdManager.loadAd(this, 600016, new JunkCountCallback(this));
                AdManager.loadAd(this, 600015, new JunkNotifyCallback(this));
                break;
            case CLOSE_TO_COMPLETE:
                AdManager.loadAd(this, 600012, new JunkCountCallback(this));
                AdManager.loadAd(this, 600011, new JunkNotifyCallback(this));
                break;
            case BT_COULING:
                AdManager.loadAd(this, 600006, new JunkCountCallback(this));
                AdManager.loadAd(this, 600005, new JunkNotifyCallback(this));
                break;
            case NETWORK_ACCELERATION:
                AdManager.loadAd(this, 600014, new JunkCountCallback(this));
                AdManager.loadAd(this, 600013, new JunkNotifyCallback(this));
                break;
            default:
                AdManager.loadAd(this, 0, new JunkCountCallback(this));
                AdManager.loadAd(this, 0, new JunkNotifyCallback(this));
                break;
        }
    }

    /**
     * MainActivity is opened first only when the FloatingWindowManager singleton reports suspended
     * and HomeRedirectPolicy says not to redirect home; this activity finishes either way.
     */
    public void exitToMain() {
        if (FloatingWindowManager.getInstance().suspended && !HomeRedirectPolicy.shouldRedirectHome()) {
            openActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back follows the same exit rule as the cancel button rather than a plain finish.
        exitToMain();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_btn) {
            exitToMain();
        }
    }

    @Override
    public void initViews() {
        contentView = findViewById(R.id.content_view);
        titleView = findViewById(R.id.title_view);
        animView = findViewById(R.id.anim_view);
        // The subtitle view is looked up by raw numeric id instead of an R.id constant.
        subtitleView = findViewById(2131297206);
        resultTextView = findViewById(R.id.result_text_view);
        adContainer = findViewById(R.id.ad_container);
        svgaView = findViewById(R.id.svga_view);
        findViewById(R.id.cancel_btn).setOnClickListener(JunkCleanerResultActivity.this);
        // Counts down from a random start to 0 over 4000 ms; nextInt(1000) yields 0..999, so the
        // start is 300..1299, e.g. 450 plus 300 gives 750. Each update goes to
        // CountdownUpdateListener, which is given this activity.
        ValueAnimator countAnimator = ValueAnimator.ofInt(new Random().nextInt(1000) + 300, 0);
        countAnimator.setDuration(4000);
        countAnimator.addUpdateListener(new CountdownUpdateListener(this));
        countAnimator.start();

        // The asset is fixed to lj.svga for every resultType; SvgaLoadCallback gets the target
        // view and SvgaPlayCallback gets the activity.
        SVGAParser.Companion.shareParser().decodeFromAssets("lj.svga", new SvgaLoadCallback(svgaView));
        svgaView.setCallback(new SvgaPlayCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_junk_cleaner_result;
    }

    @Override
    public void updateUi() {
        // Same mapping as the other result screen, except that WECHAT_CLEAN here uses the same
        // unit suffix as CLOSE_TO_COMPLETE. An empty or null cleanSize selects the fallback text
        // for the size-based types.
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
                    resultText = EventParams.formatValue(EventParams.getLabel("共节约"), cleanSize, "空间");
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
                    // Both texts come from raw numeric string ids, chosen only by whether
                    // cleanSize is empty.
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
            // Unknown types set nothing, so statsEventId stays 0 and statsEventName and resultText
            // stay null when the two calls below run.
            default:
                break;
        }
        // Reported once per updateUi call, for every type including unknown ones.
        CleanMasterUtils.reportCodedEvent(statsEventId, statsEventName);
        resultTextView.setText(resultText);
    }
}
