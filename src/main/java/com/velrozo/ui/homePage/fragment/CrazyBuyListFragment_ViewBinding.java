/*
 * Binds CrazyBuyListFragment's annotated fields to views found in the source view, and routes
 * clicks on fl_classic and ic_back to onViewClicked. The constructor fills the fields and
 * listeners, and unbind reverses that by clearing every field and both listeners; unbind may be
 * called only once. The binding keeps its own references to the two clickable views so their
 * listeners can still be removed after the fragment fields are nulled.
 */
package com.velrozo.ui.homePage.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velrozo.R;

public class CrazyBuyListFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private CrazyBuyListFragment target;

    private View viewFlClassic;
    private View viewIcBack;

    @UiThread
    public CrazyBuyListFragment_ViewBinding(final CrazyBuyListFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, and
        // names the quoted field in the message, so a layout mismatch fails at bind time.
        target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", CommonTabLayout.class);
        target.slideTabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab_layout, "field 'slideTabLayout'", SlidingTabLayout.class);
        target.viewTopBg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
        target.viewTopBg2 = Utils.findRequiredView(source, R.id.view_top_bg2, "field 'viewTopBg2'");
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ShipViewPager.class);
        target.viewTitleBar = Utils.findRequiredView(source, R.id.view_title_bar, "field 'viewTitleBar'");
        view = Utils.findRequiredView(source, R.id.fl_classic, "field 'flClassic' and method 'onViewClicked'");
        target.flClassic = view;
        viewFlClassic = view;
        // The debouncing listener ignores a click that arrives before the previous click has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        // The view was first fetched untyped so the listener could be attached, and only the field
        // needs the ImageView cast.
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
        viewIcBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CrazyBuyListFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.segmentTabLayout = null;
        target.slideTabLayout = null;
        target.viewTopBg = null;
        target.viewTopBg2 = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.viewPager = null;
        target.viewTitleBar = null;
        target.flClassic = null;
        target.icBack = null;

        // Removing the listeners drops their reference to the fragment, because the views may
        // outlive the binding.
        viewFlClassic.setOnClickListener(null);
        viewFlClassic = null;
        viewIcBack.setOnClickListener(null);
        viewIcBack = null;
    }
}
