/*
 * Stand-in for BottomBarLayout (com.chaychan.library), which no registry serves: a bar of BottomBarItems,
 * of which one is selected; a tap on an item selects it and tells the listener. Only the members the app calls.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof BottomBarItem)) continue;
            BottomBarItem item = (BottomBarItem) child;
            int position = items.size();
            items.add(item);
            item.setOnClickListener(v -> select(position));
        }
        if (!items.isEmpty()) items.get(currentItem).setSelected(true);
    }

    public void setCurrentItem(int currentItem) {
        select(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void select(int position) {
        int previous = currentItem;
        items.get(previous).setSelected(false);
        currentItem = position;
        items.get(position).setSelected(true);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }
}
