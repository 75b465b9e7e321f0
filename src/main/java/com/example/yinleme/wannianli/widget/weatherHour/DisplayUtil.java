/*
 * dp to pixel conversion.
 */
package com.example.yinleme.wannianli.widget.weatherHour;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5 px.
        return (int) (dipValue * scale + 0.5f);
    }
}
