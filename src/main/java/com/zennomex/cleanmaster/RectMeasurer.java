package com.zennomex.cleanmaster;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface RectMeasurer {
    float measure(@NonNull RectF rect);
}
