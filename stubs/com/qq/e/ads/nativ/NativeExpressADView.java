// Stand-in for Tencent GDT's native express ad view (com.qq.e.ads.nativ.NativeExpressADView).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public boolean destroyed;

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void destroy() {
        destroyed = true;
    }
}
