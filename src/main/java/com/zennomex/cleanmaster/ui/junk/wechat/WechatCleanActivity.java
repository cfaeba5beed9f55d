package com.zennomex.cleanmaster.ui.junk.wechat;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.CacheScanCallback;
import com.zennomex.cleanmaster.ExecutorPool;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.ResultType;
import com.zennomex.cleanmaster.WechatCacheItem;
import com.zennomex.cleanmaster.WechatCacheSizeTask;
import com.zennomex.cleanmaster.ui.function.FunctionResultActivity;

import java.util.ArrayList;

/**
 * 微信专清: sizes WeChat's cache and xlog files, lists them with the total in MB, or shows the
 * empty view; the clean button goes on to the result page with that total.
 */
public class WechatCleanActivity extends BaseActivity implements View.OnClickListener {

    public View resultLayout;
    public View emptyView;
    public TextView sizeText;
    public ArrayList<WechatCacheItem> cacheItems = new ArrayList<>();
    public CacheListAdapter listAdapter;
    public WechatCacheSizeTask scanTask;

    /** Hands the scan result to its page (WechatCacheSizeTask reads owner). */
    public static class CacheScanListener implements CacheScanCallback {
        public final WechatCleanActivity owner;

        public CacheScanListener(WechatCleanActivity owner) {
            this.owner = owner;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_clean;
    }

    @Override
    public void initViews() {
        resultLayout = findViewById(R.id.wechat_result_layout);
        emptyView = findViewById(R.id.wechat_empty_view);
        sizeText = findViewById(R.id.wechat_size_text);
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        findViewById(R.id.wechat_clean_button).setOnClickListener(this);
        RecyclerView list = findViewById(R.id.wechat_cache_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new CacheListAdapter(cacheItems);
        list.setAdapter(listAdapter);
    }

    @Override
    public void initData() {
        scanTask = new WechatCacheSizeTask(new CacheScanListener(this));
        scanTask.executeOnExecutor(ExecutorPool.executor, new Void[] {});
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wechat_clean_button) {
            Intent intent = new Intent(this, FunctionResultActivity.class);
            intent.putExtra("key_clean_size", sizeText.getText() + "MB");
            intent.putExtra("key_function_result_type", ResultType.WECHAT_CLEAN);
            openActivity(intent);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scanTask.cancel(true);
    }

    /** The cache rows: icon, title, description and size, shown once the scan has finished. */
    public static class CacheListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<WechatCacheItem> items;
        public boolean scanFinished;

        public CacheListAdapter(ArrayList<WechatCacheItem> items) {
            this.items = items;
        }

        public void setScanFinished(boolean finished) {
            scanFinished = finished;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wechat_cache, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WechatCacheItem item = items.get(position);
            View view = holder.itemView;
            ((ImageView) view.findViewById(R.id.item_icon)).setImageResource(item.iconRes);
            ((TextView) view.findViewById(R.id.item_title)).setText(item.titleRes);
            ((TextView) view.findViewById(R.id.item_desc)).setText(item.descRes);
            ((TextView) view.findViewById(R.id.item_size)).setText(Formatter.formatFileSize(view.getContext(), item.size));
        }

        @Override
        public int getItemCount() {
            return scanFinished ? items.size() : 0;
        }
    }
}
