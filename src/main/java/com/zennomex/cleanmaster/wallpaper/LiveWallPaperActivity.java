package com.zennomex.cleanmaster.wallpaper;

import android.content.Intent;
import android.view.View;

import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.MainActivity;
import com.zennomex.cleanmaster.R;

/**
 * The wallpaper page shown once after the first start; its button leads on to the main screen.
 */
public class LiveWallPaperActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_wallpaper;
    }

    @Override
    public void initViews() {
        findViewById(R.id.wallpaper_enter).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        openActivity(new Intent(this, MainActivity.class));
        // Finishing here keeps the wallpaper page off the back stack, so Back from the main screen
        // does not return to it.
        finish();
    }
}
