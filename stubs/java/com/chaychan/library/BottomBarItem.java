/*
 * Stand-in for BottomBarLayout's item (com.chaychan.library), which no registry serves: one tab of the bar.
 * It is a LinearLayout whose own children (icon, label) come from the layout and follow its selected state.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBarItem extends LinearLayout {
    public BottomBarItem(Context context) {
        super(context);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
