/*
 * Stand-in for ShapeTextView of the com.hjq.shape library, which no registry here serves: a
 * TextView whose background is the one the layout or the code gives it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
