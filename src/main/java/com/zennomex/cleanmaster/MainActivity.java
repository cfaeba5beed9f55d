package com.zennomex.cleanmaster;

/**
 * The main screen. It hosts HomeFragment and puts up the resident notification.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // After recreation the fragment manager restores HomeFragment itself. So one is added only
        // on a fresh start, never twice.
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new HomeFragment())
                    .commit();
        }
    }

    @Override
    public void initData() {
        NotificationController.getInstance(this).show();
    }
}
