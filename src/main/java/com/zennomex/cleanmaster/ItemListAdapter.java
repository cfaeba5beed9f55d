/*
 * Feeds a RecyclerView with a fixed list of six cleaning functions, each with a title, an icon and
 * a ResultType. onBindViewHolder sets the icon, title and a click listener, then picks the first
 * function whose done flag is false. That row gets a highlight color and an SVGA animation decoded
 * from assets into its animation view, and every other row gets the second color. The done flags
 * are plain public fields, so a change to them shows only after the affected rows are bound again.
 */
package com.zennomex.cleanmaster;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;

public class ItemListAdapter extends RecyclerView.Adapter {
    /**
     * The list order matches the order of the if chain in onBindViewHolder; both must change
     * together for the highlighted row to stay the first unfinished one.
     */
    public ArrayList<FunctionItem> items;

    /**
     * Read on every bind; the first false flag in the order declared here decides which row is
     * highlighted.
     */
    public boolean phoneBoosterDone;
    public boolean wechatDone;
    public boolean shortVideoDone;
    public boolean batteryDone;
    public boolean coolDownDone;
    public boolean networkDone;

    public ItemClickListener listener;


    public ItemListAdapter() {
        items = new ArrayList<>();
        items.add(new FunctionItem(R.string.p_phone_clean_qingli, R.drawable.icon_clean_huojian, ResultType.PHONE_BOOSTER));
        items.add(new FunctionItem(R.string.p_wechat_qingli_anzhuang, R.drawable.icon_clean_wechat, ResultType.WECHAT_CLEAN));
        items.add(new FunctionItem(R.string.p_duanshipin_clean, R.drawable.icon_clean_trash, ResultType.SHORT_VIDEO_CLEAN));
        items.add(new FunctionItem(R.string.p_bettery_safe, R.drawable.icon_clean_battery, ResultType.BATTERY));
        items.add(new FunctionItem(R.string.p_cool_down_2, R.drawable.icon_clean_cpu, ResultType.COOL_DOWN));
        items.add(new FunctionItem(R.string.p_network_acc_2, R.drawable.icon_clean_network, ResultType.NETWORK_ACCELERATION));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = ViewUtils.inflate(parent, R.layout.m_item_multi_function, parent, false);
        return new ItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        FunctionItem item = items.get(position);
        viewHolder.iconView.setImageResource(item.iconRes);
        viewHolder.titleView.setText(item.titleRes);
        ResultType itemType = item.type;
        // A new listener is created on each bind, carrying this holder and the row's type.
        viewHolder.itemView.setOnClickListener(new HomeCardClickListener(viewHolder, itemType));

        // 第一个未完成的功能项高亮并播放动画
        ResultType currentType = null;
        if (!phoneBoosterDone) {
            currentType = ResultType.PHONE_BOOSTER;
        } else if (!wechatDone) {
            currentType = ResultType.WECHAT_CLEAN;
        } else if (!shortVideoDone) {
            currentType = ResultType.SHORT_VIDEO_CLEAN;
        } else if (!batteryDone) {
            currentType = ResultType.BATTERY;
        } else if (!coolDownDone) {
            currentType = ResultType.COOL_DOWN;
        } else if (!networkDone) {
            currentType = ResultType.NETWORK_ACCELERATION;
        }
        // Example: with phoneBoosterDone and wechatDone true, currentType is SHORT_VIDEO_CLEAN, so
        // only the third row animates. With all six flags true currentType stays null, and since
        // no row has a null type, every row takes the else branch.
        if (currentType == item.type) {
            if (currentType != null) {
                String fileName;
                switch (currentType) {
                    case PHONE_BOOSTER:
                        fileName = "home_icon_rocket_animate.svga";
                        break;
                    case WECHAT_CLEAN:
                        fileName = "home_icon_wechat_animate.svga";
                        break;
                    case SHORT_VIDEO_CLEAN:
                        fileName = "home_icon_video_animate.svga";
                        break;
                    case BATTERY:
                        fileName = "home_icon_battery_animate.svga";
                        break;
                    case COOL_DOWN:
                        fileName = "home_icon_wendu_animate.svga";
                        break;
                    case NETWORK_ACCELERATION:
                    default:
                        fileName = "home_icon_netacc_animate.svga";
                        break;
                }
                // The shared parser decodes the chosen asset and hands the result to
                // SvgaLoadCallback, which holds this row's animView.
                SVGAParser.Companion.shareParser()
                        .decodeFromAssets(fileName, new SvgaLoadCallback(viewHolder.animView));
            }
            viewHolder.titleView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), 2131099822));
        } else {
            viewHolder.titleView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), 2131099715));
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 instead of throwing if items has been set to null.
        return items == null ? 0 : items.size();
    }

    public interface ItemClickListener {
    }

    /**
     * Non-static inner holder whose adapter field points back to the enclosing adapter, so code
     * that has a holder can reach the adapter's flags.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView iconView;
        public SVGAImageView animView;
        public ItemListAdapter adapter = ItemListAdapter.this;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            // The icon id comes from the androidx.loader R class, not the app's own R.
            iconView = (ImageView) itemView.findViewById(androidx.loader.R.id.icon);
            animView = (SVGAImageView) itemView.findViewById(R.id.mAnimationView);
        }
    }
}
