/*
 * Background task that measures two cache sources and hands the result to the WeChat clean screen.
 * doInBackground stores the package cache size and the xlog folder size in fields and sums them.
 * onPostExecute then reads those fields on the result side, so it depends on doInBackground having
 * run first. It builds two display items and either shows the empty view or fills the result
 * layout and the list.
 */
package com.zennomex.cleanmaster;

import android.view.View;

import com.zennomex.cleanmaster.ui.junk.wechat.WechatCleanActivity;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 后台任务：计算微信数据与 xlog 目录的大小。
 * 结果通过回调接口返回给调用方。
 */
public class WechatCacheSizeTask extends BackgroundTask {

    public long xlogSize;   // xlog 日志目录大小

    public long totalSize;  // 总缓存大小

    public long wechatSize; // 微信数据大小

    public CacheScanCallback callback; // 回调接口引用

    public WechatCacheSizeTask(CacheScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The three size fields are written here and read later in onPostExecute; they hold no
        // meaning before this method has run.
        wechatSize = FileSizeUtils.getPackageCacheSize("com.tencent.mm");
        File xlogDir = new File(FileSizeUtils.rootDir, "xlog");
        // A missing xlog folder counts as zero bytes rather than being measured.
        if (xlogDir.exists()) {
            xlogSize = FileSizeUtils.getFileSize(xlogDir);
        } else {
            xlogSize = 0L;
        }
        // Worked example: 1,048,576 bytes of package cache plus 524,288 bytes of xlog gives a
        // total of 1,572,864 bytes.
        totalSize = wechatSize + xlogSize;
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        // 构建缓存项列表
        final ArrayList<WechatCacheItem> list = new ArrayList<>();
        list.add(new WechatCacheItem(
                2131231251,
                2131820932,
                2131820931,
                wechatSize
        ));
        list.add(new WechatCacheItem(
                2131231250,
                2131820944,
                2131820943,
                xlogSize
        ));
        // 调用回调方法，将任务结果传递给回调接口
        // Bytes are converted to MB with two decimals, half up: 1,572,864 bytes gives 1.5.
        double sizeMb = new BigDecimal(totalSize / 1024.0 / 1024.0).setScale(2, RoundingMode.HALF_UP).doubleValue();
        // The callback must be a WechatCleanActivity.CacheScanListener; the cast throws for any
        // other CacheScanCallback, and requireNonNull throws if it is null.
        WechatCleanActivity.CacheScanListener listener = (WechatCleanActivity.CacheScanListener) callback;
        Objects.requireNonNull(listener);
        String sizeText = String.valueOf(sizeMb);
        // String.valueOf of 0.0 is "0.0", so any total under 0.005 MB, for example 5,000 bytes at
        // about 0.0048 MB, counts as empty.
        if ("0.0".equals(sizeText)) {
            // 缓存为空，显示空视图
            listener.owner.showEmptyView();
        } else {
            listener.owner.resultLayout.setVisibility(View.VISIBLE);
            listener.owner.sizeText.setText(sizeText);
            // 替换为扫描结果
            listener.owner.cacheItems.clear();
            listener.owner.cacheItems.addAll(list);
            // The adapter is marked finished only after its backing list holds the new items.
            listener.owner.listAdapter.setScanFinished(true);
        }
    }
}
