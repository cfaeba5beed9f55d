package com.zennomex.cleanmaster;

public class TriggerAdHandle extends AdHandle {
    public TriggerAdHandle(AdPlacement adPlacement) {
        super(TRIGGER, adPlacement);
    }
}
