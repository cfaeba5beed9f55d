package com.zennomex.cleanmaster;

/** A size as shown: the number text and its unit (CleanMasterUtils.formatFileSize). */
public class FormattedSize {
    /**
     * The number text without its unit, for example "1.25" for 1.25MB.
     */
    public final String value;
    public final SizeUnit unit;

    public FormattedSize(String value, SizeUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
