/*
 * Runs the network-acceleration screen. onCreate reads the accelerating flag and result type from
 * the Intent and starts two ad loads before calling super.onCreate. initViews binds the views and,
 * when FeatureSwitch enables tabs, builds a ViewPager of AccelerationTabFragment pages. updateUi
 * shows a random speed line or a status message, starts the ws.svga animation and loads four fixed
 * progress messages into the TextBannerView. The banner is started in onResume and stopped in
 * onStop, and the close control just finishes the activity.
 */
package com.zennomex.cleanmaster.ui.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zennomex.cleanmaster.AccelerationCallback;
import com.zennomex.cleanmaster.AccelerationTabFragment;
import com.zennomex.cleanmaster.FeedAd;
import com.zennomex.cleanmaster.AdManager;
import com.zennomex.cleanmaster.AppSession;
import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.ExpressAd;
import com.zennomex.cleanmaster.DefaultItemHolder;
import com.zennomex.cleanmaster.FeatureSwitch;
import com.zennomex.cleanmaster.FragmentTabItem;
import com.zennomex.cleanmaster.NetworkRefreshCallback;
import com.zennomex.cleanmaster.NetworkSvgaPlayCallback;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.ResultType;
import com.zennomex.cleanmaster.SvgaLoadCallback;
import com.zennomex.cleanmaster.TabPagerAdapter;
import com.zennomex.cleanmaster.widget.bannerview.TextBannerView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;
import java.util.Random;

public class NetworkAccelerationActivity extends BaseActivity implements View.OnClickListener {

    public TextBannerView bannerView;

    public FeedAd feedAd;

    public TextView hintView;

    public TextView subtitleView;

    public TextView statusTextView;

    public TextView speedLabel;

    public FrameLayout adContainer;

    public ResultType resultType;

    /**
     * From the key_network_acceleration extra, false when absent; true records the type as
     * accelerated in AppSession and builds a speed line, false hides the speed views and shows the
     * status text instead.
     */
    public boolean accelerating;

    public int iconRes;

    public ImageView iconView;

    /**
     * Stays null unless the accelerating branch runs.
     */
    public String speedText;

    public ExpressAd expressAd;
    public View contentView;
    public SVGAImageView svgaView;

    @Override
    public void updateUi() {
        // Only NETWORK_ACCELERATION is handled; for any other type iconRes stays 0 and speedText
        // null when setImageResource and setText run below.
        switch (resultType) {
            case NETWORK_ACCELERATION:
                if (accelerating) {
                    AppSession.getInstance().setAccelerated(resultType, true);
                    // nextInt(1000) yields 0..999, so the shown speed is 100..1099; e.g. a draw of
                    // 442 gives the image_boosted_title string followed by 542KB/S.
                    int i = new Random().nextInt(1000) + 100;
                    speedText = getResources().getString(R.string.image_boosted_title) + i + "KB/S";
                } else {
                    hintView.setVisibility(View.GONE);
                    speedLabel.setVisibility(View.GONE);
                    statusTextView.setVisibility(View.VISIBLE);
                    // The status text uses a raw numeric string id.
                    statusTextView.setText(2131820718);
                }
                iconRes = R.drawable.icon_network_acceleration;
                subtitleView.setText(R.string.network_result_hint);
                break;
        }
        iconView.setImageResource(iconRes);
        speedLabel.setText(speedText);

        SVGAParser.Companion.shareParser().decodeFromAssets("ws.svga", new SvgaLoadCallback(svgaView));
        svgaView.setCallback(new NetworkSvgaPlayCallback(this));

        ArrayList<String> textList = new ArrayList<>();
        textList.add("正在优化网络配置");
        textList.add("正在优化DNS资源分配");
        textList.add("正在优化QoS能力");
        textList.add("正在提升网络速度");
        TextBannerView banner = bannerView;
        // The list is written straight into the banner's field and its flipper rebuilt here; each
        // child copies the banner's text styling fields, and index i keeps the flipper order equal
        // to the list order.
        banner.textList = textList;
        // Rebuild the banner's flipper with one styled text view per entry
        if (textList.size() != 0) {
            // Clearing first means a repeated updateUi replaces the entries instead of appending
            // duplicates.
            banner.viewFlipper.removeAllViews();
            for (int i = 0; i < banner.textList.size(); i++) {
                TextView itemView = new TextView(banner.getContext());
                itemView.setText(banner.textList.get(i));
                itemView.setSingleLine(banner.singleLine);
                itemView.setEllipsize(TextUtils.TruncateAt.END);
                itemView.setTextColor(banner.textColor);
                itemView.setTextSize(banner.textSize);
                itemView.setGravity(banner.textGravity);
                itemView.getPaint().setFlags(banner.paintFlags);
                itemView.setTypeface(null, banner.textStyle);
                banner.viewFlipper.addView(itemView, i);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start here and stop in onStop bracket the period from resume to stop.
        bannerView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerView.stop();
    }

    @Override
    public void initViews() {
        contentView = findViewById(R.id.content_view);
        hintView = findViewById(R.id.hint_view);
        speedLabel = findViewById(R.id.result_text_view);
        adContainer = findViewById(R.id.ad_container);
        statusTextView = findViewById(R.id.status_text_view);
        iconView = findViewById(R.id.icon_view);
        subtitleView = findViewById(R.id.subtitle_view);
        bannerView = findViewById(R.id.banner_view);
        svgaView = findViewById(R.id.svga_view);
        // The close control is bound by raw id, and onClick matches the same number.
        findViewById(2131296394).setOnClickListener(NetworkAccelerationActivity.this);
        if (FeatureSwitch.isTabsEnabled()) {
            String[] titles = getResources().getStringArray(R.array.accelerate_tabs);
            int[] tabIds = getResources().getIntArray(R.array.accelerate_tabs_id);
            DefaultItemHolder holder = new DefaultItemHolder(this);
            // The loop stops at the shorter of the two resource arrays, so a title without an id,
            // or an id without a title, is dropped rather than read past the end of either array.
            for (int i = 0; i < titles.length && i < tabIds.length; i++) {
                Bundle args = new Bundle();
                args.putInt("tab_id", tabIds[i]);
                // Each tab carries its tab_id in a Bundle, with the fragment named by its class
                // name and the float 1.0F.
                holder.add(new FragmentTabItem(titles[i], 1.0F, AccelerationTabFragment.class.getName(),
                        args));
            }

            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), holder);
            ViewPager vpTabs = findViewById(R.id.vp_tabs);
            vpTabs.setAdapter(adapter);
            SmartTabLayout mActivityFlyingTab = findViewById(R.id.tabs);
            mActivityFlyingTab.setViewPager(vpTabs);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            getIntent().getStringExtra("key_clean_size");
            accelerating = getIntent().getBooleanExtra("key_network_acceleration", false);
            resultType = (ResultType) getIntent().getSerializableExtra("key_function_result_type");
        }
        // Both ids start at 0, so any type other than NETWORK_ACCELERATION loads with 0.
        int adId = 0;
        int withDrawId = 0;
        switch (resultType) {
            case NETWORK_ACCELERATION:
                adId = 600014;
                withDrawId = 600013;
                break;
            default:
                break;
        }
        AdManager.loadAd(this, adId, new AccelerationCallback(this));
        AdManager.loadAd(this, withDrawId, new NetworkRefreshCallback(this));
        // The Intent fields and ad loads are set up before super.onCreate, so resultType and
        // accelerating already hold their values when it runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_acceleration;
    }

    @Override
    public void onBackPressed() {
        // Unlike the result screens, back keeps the default behaviour with no exitToMain step.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == 2131296394) {
            finish();
        }
    }

}
