package com.zennomex.cleanmaster;

public class WechatAssistantRewardAd extends AdHandle {
    public WechatAssistantRewardAd(AdPlacement adPlacement) {
        super(REWARD, adPlacement);
    }
}
