// Stand-in for the EasyNavigationBar library (not served here): written from its callers in this
// project.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A content container on top and a row of tabs (icon above text) below; each tab shows one
 * fragment.
 */
public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** Called when a different tab is tapped; returning true cancels the switch. */
        boolean onTabSelectEvent(View view, int position);

        /** Called when the current tab is tapped again. */
        boolean onTabReSelectEvent(View view, int position);
    }

    private String[] titles = new String[0];
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int[] selectIcons = new int[0];
    private int[] normalIcons = new int[0];
    private float iconSize = 24f;
    private int navigationBackground = 0xFFFFFFFF;
    private OnTabClickListener onTabClickListener;
    private int lineColor;
    private int lineHeight;
    private int selectTextColor = 0xFF000000;
    private int normalTextColor = 0xFF888888;

    private FrameLayout content;
    private final List<View> tabs = new ArrayList<>();
    private int currentIndex;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIcons) {
        this.selectIcons = selectIcons;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIcons) {
        this.normalIcons = normalIcons;
        return this;
    }

    /**
     * The argument is ignored in this stub. In the library it decides whether the user can swipe
     * between tab pages, but here pages only change through a tab tap.
     */
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    /**
     * This setter and the two after it ignore their arguments in this stub. The library uses them
     * to place and size the message badge on a tab, and this stub draws no badge.
     */
    public EasyNavigationBar msgPointLeft(int msgPointLeft) {
        return this;
    }

    public EasyNavigationBar msgPointTop(int msgPointTop) {
        return this;
    }

    public EasyNavigationBar msgPointTextSize(int msgPointTextSize) {
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    /** Builds the content container and the tab row, adds the fragments and selects tab 0. */
    public void build() {
        removeAllViews();
        tabs.clear();
        currentIndex = 0;

        content = new FrameLayout(getContext());
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        View line = new View(getContext());
        line.setBackgroundColor(lineColor);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(HORIZONTAL);
        bar.setBackgroundColor(navigationBackground);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int iconPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize,
                getResources().getDisplayMetrics()));
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconPx, iconPx));
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setGravity(Gravity.CENTER);
            tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int index = i;
            tab.setOnClickListener(v -> onTabClick(v, index));
            bar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            transaction.add(content.getId(), fragment);
            if (i != 0) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
        updateTabs();
    }

    private void onTabClick(View tab, int index) {
        if (index == currentIndex) {
            if (onTabClickListener != null) {
                onTabClickListener.onTabReSelectEvent(tab, index);
            }
            return;
        }
        if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(tab, index)) {
            return;
        }
        currentIndex = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitNow();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = (LinearLayout) tabs.get(i);
            boolean selected = i == currentIndex;
            int[] icons = selected ? selectIcons : normalIcons;
            ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }
}
