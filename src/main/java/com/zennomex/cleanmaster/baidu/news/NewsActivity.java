package com.zennomex.cleanmaster.baidu.news;

import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.CpuAdFragment;
import com.zennomex.cleanmaster.R;

/**
 * The news page: CpuAdFragment's content feed.
 */
public class NewsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initViews() {
        if (getSupportFragmentManager().findFragmentById(R.id.news_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.news_container, new CpuAdFragment())
                    .commit();
        }
    }
}
