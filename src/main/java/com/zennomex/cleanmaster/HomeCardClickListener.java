/*
 * Handles taps on home-screen cards. The card's ResultType ordinal picks an event to report and a
 * screen to open, either through HomeFragment.startFunction or through startActivityForResult with
 * request code 6 and a slide animation. A second pass on the ordinal then sets the matching done
 * flag in the adapter and refreshes every row. Ordinals outside 1, 2, 4, 5, 6 and 7 open nothing.
 */
package com.zennomex.cleanmaster;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zennomex.cleanmaster.ui.function.NetworkAccelerationActivity;
import com.zennomex.cleanmaster.ui.junk.shortvideo.ShortVideoActivity;
import com.zennomex.cleanmaster.ui.junk.wechat.WechatCleanActivity;

import java.util.Random;

/**
 * 首页卡片点击
 */
public final class HomeCardClickListener implements View.OnClickListener {

    /**
     * The holder gives access to the adapter, whose listener holds the hosting fragment.
     */
    public final ItemListAdapter.ItemViewHolder holder;
    public final ResultType cardType;


    public HomeCardClickListener(ItemListAdapter.ItemViewHolder holder, ResultType cardType) {
        this.holder = holder;
        this.cardType = cardType;
    }


    @Override
    public final void onClick(View v) {
        ItemListAdapter adapter = this.holder.adapter;
        ResultType resultType = this.cardType;
        // Cast holds only while the adapter's listener is a HomeFragment.CardClickListener; any
        // other listener throws ClassCastException.
        HomeFragment.CardClickListener listener = (HomeFragment.CardClickListener) adapter.listener;
        // Dispatch uses ordinals, so reordering ResultType constants changes which screen each
        // card opens.
        int ordinal = resultType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            if (ordinal == 7) { // 网络加速
                                CleanMasterUtils.reportCodedEvent(100028, "首页-点击“网络加速”按钮次数");
                                Fragment fragment = listener.fragment;
                                Intent intent = new Intent(fragment.getActivity(), NetworkAccelerationActivity.class);
                                ResultType networkType = ResultType.NETWORK_ACCELERATION;
                                intent.putExtra("key_function_result_type", networkType);
                                // True asks the screen to accelerate now: only while no acceleration
                                // is recorded, so a later visit opens in its done state.
                                if (!AppSession.getInstance().isFunctionCompleted(networkType, false)) {
                                    intent.putExtra("key_network_acceleration", true);
                                } else {
                                    intent.putExtra("key_network_acceleration", false);
                                }
                                // Request code 6 is shared with the WeChat and short-video
                                // screens, so the result handler cannot tell them apart by code.
                                fragment.startActivityForResult(intent, 6);
                                fragment.getActivity().overridePendingTransition(R.anim.cm_slide_in_right, R.anim.cm_slide_out_left);
                            }
                        } else { // 手机降温
                            CleanMasterUtils.reportCodedEvent(100026, "首页-点击“手机降温”按钮次数");
                            HomeFragment.startFunction(listener.fragment, resultType);
                        }
                    } else { // 超强省电
                        CleanMasterUtils.reportCodedEvent(100024, "首页-点击“超强省电”按钮次数");
                        HomeFragment.startFunction(listener.fragment, resultType);
                    }
                } else { // 短视频专清
                    CleanMasterUtils.reportCodedEvent(100022, "首页-点击“短视频专清”按钮次数");
                    Fragment fragment = listener.fragment;
                    Intent intent = new Intent(listener.fragment.getActivity(), ShortVideoActivity.class);
                    fragment.startActivityForResult(intent, 6);
                    fragment.getActivity().overridePendingTransition(R.anim.cm_slide_in_right, R.anim.cm_slide_out_left);
                }
            } else { // 微信专清
                CleanMasterUtils.reportCodedEvent(100017, "首页-点击“微信专清”按钮次数");
                Fragment fragment = listener.fragment;
                Intent intent = new Intent(listener.fragment.getActivity(), WechatCleanActivity.class);
                fragment.startActivityForResult(intent, 6);
                fragment.getActivity().overridePendingTransition(R.anim.cm_slide_in_right, R.anim.cm_slide_out_left);
            }
        } else { // 手机加速
            // Adds a random 0–1023 to the stored clean size before starting the booster, for
            // example 5000 plus 300 gives 5300.
            CleanMasterUtils.putLongPref("key_clean_size",
                    CleanMasterUtils.getLongPrefZero("key_clean_size") + new Random().nextInt(1024));


            CleanMasterUtils.reportCodedEvent(100015, "首页-点击“手机加速”按钮次数");
            HomeFragment.startFunction(listener.fragment, resultType);
        }

        // Second dispatch: ordinals 1, 2, 4, 5 and 6 set their own flag, and any other ordinal,
        // including ones that opened nothing, sets networkDone.
        int cardOrdinal = this.cardType.ordinal();

        if (cardOrdinal == 1)  holder.adapter.phoneBoosterDone = true;
        else if (cardOrdinal != 2) {
            if (cardOrdinal != 4) {
                if (cardOrdinal != 5) {
                    if (cardOrdinal != 6) {
                        holder.adapter.networkDone = true;
                    } else {
                        holder.adapter.coolDownDone = true;
                    }
                } else {
                    holder.adapter.batteryDone = true;
                }
            } else {
                holder.adapter.shortVideoDone = true;
            }
        } else {
            holder.adapter.wechatDone = true;
        }

        // Every row is refreshed, because the done flags change what several cards show.
        holder.adapter.notifyItemRangeChanged(0, holder.adapter.getItemCount());
    }

}
