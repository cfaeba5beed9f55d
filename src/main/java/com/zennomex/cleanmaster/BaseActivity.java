package com.zennomex.cleanmaster;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's pages: sets the layout, then lets the page find its views and load its data.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** What the page hosts; rootView is the container an ad may be shown in. */
    public static class Host {
        public View rootView;
    }

    public Host host = new Host();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so it must not touch any view.
        reportNotificationOpen();
        setContentView(getLayoutId());
        // The order matters: views are found before data fills them and the UI updates.
        initViews();
        initData();
        loadData();
        updateUi();
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void updateUi() {
    }

    /** Pages opened from the resident notification report it here. */
    public void reportNotificationOpen() {
    }

    /** Starts a page with the app's slide transition. */
    public void openActivity(Intent intent) {
        startActivity(intent);
        // Must follow startActivity so it applies to that transition.
        overridePendingTransition(R.anim.cm_slide_in_right, R.anim.cm_slide_out_left);
    }
}
