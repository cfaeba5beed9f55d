/*
 * Custom view that fills a shape, chosen by an integer style, with one paint color. The
 * constructor reads style and color from styled attributes, sets up an anti-aliased fill paint and
 * picks a ShapeDrawer in createDrawer. The first layout has the drawer build its shape, onDraw
 * delegates to it, and attach, detach and visibility changes start, cancel or end the drawer's
 * animation. Without an exact size the view measures to a 30 dp square.
 */
package com.zennomex.cleanmaster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class StyledShapeView extends View {

    /**
     * Selects a case in createDrawer's switch, 0 to 27; read from attribute index 0 with a default
     * of 0.
     */
    public int styleType;
    public int color;

    /**
     * Set on the first layout so the shape is built once; later size changes do not rebuild it.
     */
    public boolean laidOut;

    public Paint paint;
    public ShapeDrawer drawer;

    public StyledShapeView(Context context) {
        super(context);
        // 样式化初始化
        TypedArray typedArray = getContext().obtainStyledAttributes(null, StyleableAttrs.SHAPE_VIEW);
        this.styleType = typedArray.getInt(0, 0);
        this.color = typedArray.getColor(1, Color.WHITE);
        typedArray.recycle();

        // 初始化画笔
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // 初始化绘制规则
        createDrawer();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no drawer the view draws nothing beyond the base View.
        if (drawer != null) {
            drawer.draw(canvas, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut) {
            laidOut = true;
            if (drawer != null) {
                // Built after the first layout so the view's size is already known when the shape
                // is computed.
                drawer.shape = drawer.buildShape();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Density is truncated to an int, so on a 2.75 density screen the default is 30 * 2 = 60
        // px rather than about 82.
        int defDp = 30;
        int density = (int) getContext().getResources().getDisplayMetrics().density;

        int defSize = defDp * density;

        int widthSize = measureSize(defSize, widthMeasureSpec);
        int heightSize = measureSize(defSize, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    // 初始化Drawer规则
    public final void createDrawer() {
        // Each style from 0 to 27 maps to one drawer; any other value keeps whatever drawer the
        // field already holds.
        ShapeDrawer drawer;

        switch (styleType) {
            case 0:
                drawer = new DefaultShapeDrawer();
                break;
            case 1:
                drawer = new RhombusDrawer();
                break;
            case 2:
                drawer = new FlowerDrawer();
                break;
            case 3:
                drawer = new SemiCircleDrawer();
                break;
            case 4:
                drawer = new TriangleDrawer();
                break;
            case 5:
                drawer = new AppleDrawer();
                break;
            case 6:
                drawer = new HexagonDrawer();
                break;
            case 7:
                drawer = new NotesDrawer();
                break;
            case 8:
                drawer = new HeartDrawer();
                break;
            case 9:
                drawer = new HandVictoryDrawer();
                break;
            case 10:
                drawer = new FourPointedStarDrawer();
                break;
            case 11:
                drawer = new FavoriteDrawer();
                break;
            case 12:
                drawer = new LightningDrawer();
                break;
            case 13:
                drawer = new HeartPointedDrawer();
                break;
            case 14:
                drawer = new CatDrawer();
                break;
            case 15:
                drawer = new EightPointedStarDrawer();
                break;
            case 16:
                drawer = new ColosseumDrawer();
                break;
            case 17:
                drawer = new SixPetalFlowerDrawer();
                break;
            case 18:
                drawer = new SymbolDrawer();
                break;
            case 19:
                drawer = new BillikenDrawer();
                break;
            case 20:
                drawer = new TadpoleDrawer();
                break;
            case 21:
                drawer = new HeartTransitionDrawer();
                break;
            case 22:
                drawer = new DropDrawer();
                break;
            case 23:
                drawer = new SharkfinDrawer();
                break;
            case 24:
                drawer = new GyroDrawer();
                break;
            case 25:
                drawer = new ChunjingDrawer();
                break;
            case 26:
                drawer = new ButterflyDrawer();
                break;
            case 27:
                drawer = new MatryoshkaDrawer();
                break;
            default:
                drawer=this.drawer;
                break;
        }

        this.drawer = drawer;
        // Gives the drawer a back-reference to the view it draws for.
        this.drawer.hostView = this;
    }

    /**
     * Updates both the stored color and the paint, then invalidate schedules a redraw in the new
     * color.
     */
    public void setColor2(int color) {
        this.color = color;
        this.paint.setColor(color);
        invalidate();
    }

    public final int measureSize(int defSize, int measureSpec) {

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result;
        // Example with a 90 px default: UNSPECIFIED gives 90, AT_MOST 60 gives 60, AT_MOST 200
        // gives 90, and EXACTLY 200 gives 200.
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
            default:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 处理动画
        if (drawer == null) {
            return;
        }
        // Starting here and cancelling in onDetachedFromWindow ties the animation to the time the
        // view is attached to a window.
        drawer.setAnimState(ShapeDrawer.AnimState.START);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 取消动画
        if (drawer == null) {
            return;
        }
        drawer.setAnimState(ShapeDrawer.AnimState.CANCEL);
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a real change is applied and forwarded: GONE or INVISIBLE ends the animation,
        // VISIBLE starts it, and repeating the current value does nothing.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            // 处理动画
            if (drawer == null) {
                return;
            }
            drawer.setAnimState(visibility == View.GONE || visibility == View.INVISIBLE ? ShapeDrawer.AnimState.END : ShapeDrawer.AnimState.START);
        }
    }
}
