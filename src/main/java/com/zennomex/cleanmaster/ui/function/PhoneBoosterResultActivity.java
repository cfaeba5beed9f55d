package com.zennomex.cleanmaster.ui.function;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennomex.cleanmaster.AdManager;
import com.zennomex.cleanmaster.BaseSvgaActivity;
import com.zennomex.cleanmaster.ExpressAd;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.FloatingWindowManager;
import com.zennomex.cleanmaster.HomeRedirectPolicy;
import com.zennomex.cleanmaster.MainActivity;
import com.zennomex.cleanmaster.PhoneBoosterResultListener;
import com.zennomex.cleanmaster.R;

/**
 * Result of the phone booster: the released memory, after the booster animation and the ad of
 * its slots if one came.
 */
public class PhoneBoosterResultActivity extends BaseSvgaActivity implements View.OnClickListener {
    public String cleanSize;
    public ExpressAd resultAd;
    public View contentView;
    public TextView titleView;
    public ImageView iconView;
    public TextView resultView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_booster_result;
    }

    @Override
    public void onPreCreate() {
        cleanSize = getIntent().getStringExtra("key_clean_size");
        AdManager.loadAd(this, 600010, new PhoneBoosterResultListener(this));
        AdManager.loadAd(this, 600025, new PhoneBoosterResultListener(this));
    }

    @Override
    public void bindViews() {
        contentView = findViewById(R.id.content_view);
        titleView = findViewById(R.id.tv_title);
        iconView = findViewById(R.id.iv_icon);
        resultView = findViewById(R.id.tv_result);
        findViewById(R.id.iv_title_back).setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        CleanMasterUtils.reportCodedEvent(100016, "首页-完成“手机加速”次数");
        titleView.setText(R.string.function_booster);
        iconView.setImageResource(R.drawable.ic_result_booster);
        if (!TextUtils.isEmpty(cleanSize)) {
            resultView.setText(cleanSize + getString(R.string.result_booster_released));
        } else {
            resultView.setText(R.string.result_booster_best);
        }
    }

    @Override
    public String getSvgaAssetName() {
        return "ss.svga";
    }

    /** With an ad, it shows first and the content follows 500 ms later. */
    @Override
    public void setContentLayout() {
        if (resultAd != null) {
            svgaImage.stopAnimation();
            resultAd.show();
            CleanMasterUtils.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showContent();
                }
            }, 500);
        } else {
            showContent();
        }
    }

    public void showContent() {
        super.setContentLayout();
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public void onClick(View v) {
        navigateBack();
    }

    public void navigateBack() {
        if (FloatingWindowManager.getInstance().suspended && !HomeRedirectPolicy.shouldRedirectHome()) {
            openActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
