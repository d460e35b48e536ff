/*
 * Stand-in for the round-corner view library's RoundLinearLayout, which no registry serves here: a
 * plain LinearLayout with the constructors layout inflation needs.
 */
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
