/*
 * Draws horizontal divider lines over a RecyclerView's children, inset on both sides by a margin
 * given in dp and converted to pixels in the constructor. onDrawOver reuses one Path and one Paint
 * for every line.
 */
package com.zennomex.cleanmaster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;
    public Path path;
    public int margin;

    public DividerItemDecoration(Context context, int margin) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, 2131100004));
        paint.setStyle(Paint.Style.STROKE);
        path = new Path();
        this.margin = CleanMasterUtils.dpToPx(context, margin);
    }

    @Override
    public void onDrawOver(@NonNull @NotNull Canvas c, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Example: a 1080 px wide list with no padding and a 16 px margin draws each line from
        // x=16 to x=1064.
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight() - margin;
        int childCount = parent.getChildCount();
        // 最后一项下方不画分割线
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Each line sits margin pixels below the child's bottom edge plus its bottom margin,
            // so one value insets the line both horizontally and vertically.
            int top = view.getBottom() + params.bottomMargin + margin;
            // Clearing the path is required; without it segments would accumulate and earlier
            // lines would be drawn again on each pass.
            path.reset();
            path.moveTo(left, top);
            path.lineTo(right, top);
            c.drawPath(path, paint);

        }
    }
}
