// Small working replacement for corelibs' DisplayUtil: dp to px and the screen size.
package com.corelibs.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** [0]宽, [1]高 */
    public static int[] getScreenDispaly(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
