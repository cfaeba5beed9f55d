package com.zennomex.cleanmaster.ui.redenvelope;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.BackClickListener;

/**
 * Settings screen for the red envelope helper. initViews wires the back button and hides the help
 * text; initData does nothing.
 */
public class RedSettingActivity extends BaseActivity {
    public ImageView backButton;
    public TextView hiddenText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        hiddenText = findViewById(R.id.tv_help);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener(this));
        // The tv_help view, which RedEnvelopeActivity wires to a help listener, is hidden on this
        // screen.
        hiddenText.setVisibility(View.GONE);
    }
}
