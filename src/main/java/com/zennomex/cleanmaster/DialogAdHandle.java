package com.zennomex.cleanmaster;

/**
 * An ad handle of kind DIALOG for the given placement.
 */
public class DialogAdHandle extends AdHandle {
    public DialogAdHandle(AdPlacement adPlacement) {
        super(DIALOG, adPlacement);
    }
}
