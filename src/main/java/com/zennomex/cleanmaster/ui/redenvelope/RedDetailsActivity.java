/*
 * Lists the red envelope records from CleanMasterUtils.loadRedEnvelopes in a RecyclerView. An
 * empty view stays visible unless records exist. initData relies on initViews having assigned
 * recyclerView and emptyView.
 */
package com.zennomex.cleanmaster.ui.redenvelope;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.BackClickListener;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.RedDetailsAdapter;
import com.zennomex.cleanmaster.RedEnvelope;

import java.util.List;

public class RedDetailsActivity extends BaseActivity {
    public ImageView backButton;
    public RecyclerView recyclerView;
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_details;
    }

    @Override
    public void initData() {
        // Only a list with records hides the empty view.
        List<RedEnvelope> list = CleanMasterUtils.loadRedEnvelopes();
        if (list != null && !list.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        }
        // The adapter receives the list exactly as loaded, including when it is null.
        recyclerView.setAdapter(new RedDetailsAdapter(list));
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener(this));
        recyclerView = findViewById(R.id.rv_red_details);
        emptyView = findViewById(R.id.ll_empty);
    }
}
