package com.zennomex.cleanmaster;

/** The one answer of a callback that answers nothing. */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
