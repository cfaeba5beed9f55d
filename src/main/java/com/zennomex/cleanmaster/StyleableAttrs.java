package com.zennomex.cleanmaster;

/** Attribute sets the app's views read; declared in res/values/attrs.xml. */
public final class StyleableAttrs {
    /** StyledShapeView: index 0 shapeStyle (0..27), index 1 shapeViewColor. */
    public static final int[] SHAPE_VIEW = R.styleable.StyledShapeView;
}
