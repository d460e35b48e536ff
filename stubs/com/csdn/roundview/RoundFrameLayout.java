/*
 * Stand-in for the round-corner view library's RoundFrameLayout, which no registry serves here: a
 * plain FrameLayout with the constructors layout inflation needs.
 */
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
