// Stand-in for the AHBottomNavigation library (not on Maven Central): a plain row of tabs, each an
// icon over a title; tapping a tab selects it and calls the tab listener. No animation, no badges.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    public interface OnNavigationPositionListener {
        void onPositionChange(int y);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<LinearLayout> tabs = new ArrayList<>();
    private final LinearLayout row;
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = 0;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private boolean behaviorTranslationEnabled = true;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        // The attributes reach only FrameLayout. The library reads its own XML attributes here,
        // but this stub takes its colours only from the setters.
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addItem(AHBottomNavigationItem item) {
        Context context = getContext();
        final int position = items.size();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setClickable(true);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(context.getDrawable(item.getDrawableRes()));
        TextView title = new TextView(context);
        title.setText(context.getString(item.getTitleRes()));
        title.setGravity(Gravity.CENTER);
        tab.addView(icon);
        tab.addView(title);
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        };
        // The icon and title select too, so performClick on any part of the tab works.
        tab.setOnClickListener(click);
        icon.setOnClickListener(click);
        title.setOnClickListener(click);
        items.add(item);
        tabs.add(tab);
        row.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        applyColors();
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setNotificationBackgroundColor(int color) {
        // No notification badges are drawn.
    }

    public boolean isBehaviorTranslationEnabled() {
        return behaviorTranslationEnabled;
    }

    public void setBehaviorTranslationEnabled(boolean enabled) {
        // Only the flag is stored. The library hides the bar on scroll inside a CoordinatorLayout,
        // but this bar never moves.
        behaviorTranslationEnabled = enabled;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int color) {
        accentColor = color;
        applyColors();
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        applyColors();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the tab like a tap does; positions outside the added items are ignored. */
    public void setCurrentItem(int position) {
        select(position);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setOnNavigationPositionListener(OnNavigationPositionListener listener) {
        // The bar never moves, so this listener is never called.
    }

    private void select(int position) {
        if (position < 0 || position >= items.size()) {
            Log.w("AHBottomNavigation", "Position " + position + " is out of the " + items.size() + " items");
            return;
        }
        boolean wasSelected = position == currentItem;
        // As in the library, a listener answering false keeps the previous selection.
        if (tabSelectedListener != null && !tabSelectedListener.onTabSelected(position, wasSelected)) {
            return;
        }
        currentItem = position;
        applyColors();
    }

    private void applyColors() {
        for (int i = 0; i < tabs.size(); i++) {
            int color = i == currentItem ? accentColor : inactiveColor;
            LinearLayout tab = tabs.get(i);
            tab.setSelected(i == currentItem);
            ((ImageView) tab.getChildAt(0)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((TextView) tab.getChildAt(1)).setTextColor(color);
        }
    }
}
