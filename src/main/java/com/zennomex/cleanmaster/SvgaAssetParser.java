package com.zennomex.cleanmaster;

/**
 * Another name for the app's asset parser: sharedParser is SvgaResources.instance.
 */
public class SvgaAssetParser {
    public static final Companion Companion = new Companion();
    public static final SvgaResources sharedParser = SvgaResources.instance;

    public static final class Companion {
    }
}
