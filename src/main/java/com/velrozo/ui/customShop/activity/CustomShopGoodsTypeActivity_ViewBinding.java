/*
 * Connects CustomShopGoodsTypeActivity's fields to views in its layout and routes nine views'
 * clicks to the activity's single onViewClicked, which must tell them apart by the clicked view.
 * The constructor looks up every view in source, failing if a required one is absent or of the
 * wrong type. It keeps each clickable view in its own field. unbind may run only once: it clears
 * the activity's fields and detaches every listener so the views no longer reference the activity.
 */
package com.velrozo.ui.customShop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.CustomDropDownView;
import com.commonlib.widget.EditTextWithIcon;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;

public class CustomShopGoodsTypeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as released.
     */
    private CustomShopGoodsTypeActivity target;

    /**
     * These nine views are kept only so unbind can remove their click listeners; several of them
     * have no field in the activity.
     */
    private View viewFilterItemZonghe;
    private View viewLlFilterItemSales;
    private View viewLlFilterItemPrice;
    private View viewIvMineShop;
    private View viewIvMineBuy;
    private View viewGoBackTop;
    private View viewFilterItemChangeViewStyle;
    private View viewTvSearchCancel;
    private View viewSearchBack;

    @UiThread
    public CustomShopGoodsTypeActivity_ViewBinding(final CustomShopGoodsTypeActivity target, View source) {
        this.target = target;

        // Reused for each view that both fills a field and gets a click listener.
        View view;
        // Utils.findRequiredView throws an IllegalStateException quoting this description when the
        // id is not found under source.
        target.ll_top = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'");
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditTextWithIcon.class);
        target.keywords_recyclerView = Utils.findRequiredViewAsType(source, R.id.keywords_recyclerView, "field 'keywords_recyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.filter_item_zonghe, "field 'filter_item_zonghe' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and fails with the given description
        // otherwise.
        target.filter_item_zonghe = Utils.castView(view, R.id.filter_item_zonghe, "field 'filter_item_zonghe'", TextView.class);
        viewFilterItemZonghe = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has run
        // again after a handled one, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // filter_item_sales and filter_item_price are fields only; their clicks come from the
        // ll_filter_item_sales and ll_filter_item_price views bound further down.
        target.filter_item_sales = Utils.findRequiredViewAsType(source, R.id.filter_item_sales, "field 'filter_item_sales'", TextView.class);
        target.filter_item_price = Utils.findRequiredViewAsType(source, R.id.filter_item_price, "field 'filter_item_price'", TextView.class);
        target.cddvItemSales = Utils.findRequiredViewAsType(source, R.id.cddv_item_sales, "field 'cddvItemSales'", CustomDropDownView.class);
        target.cddvItemPrice = Utils.findRequiredViewAsType(source, R.id.cddv_item_price, "field 'cddvItemPrice'", CustomDropDownView.class);
        // The checkbox gets no listener of its own; filter_item_change_viewStyle carries the click
        // below.
        target.checkbox_change_viewStyle = Utils.findRequiredViewAsType(source, R.id.checkbox_change_viewStyle, "field 'checkbox_change_viewStyle'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
        // go_back_top is stored as a plain View, so no cast is needed.
        target.go_back_top = view;
        viewGoBackTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
        // From here on the views only get a listener; no activity field refers to them.
        view = Utils.findRequiredView(source, R.id.ll_filter_item_sales, "method 'onViewClicked'");
        viewLlFilterItemSales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter_item_price, "method 'onViewClicked'");
        viewLlFilterItemPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_shop, "method 'onViewClicked'");
        viewIvMineShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_buy, "method 'onViewClicked'");
        viewIvMineBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_item_change_viewStyle, "method 'onViewClicked'");
        viewFilterItemChangeViewStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
        viewTvSearchCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_back, "method 'onViewClicked'");
        viewSearchBack = view;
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
        CustomShopGoodsTypeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so this binding never hands out the activity again.
        this.target = null;

        target.ll_top = null;
        target.search_et = null;
        target.keywords_recyclerView = null;
        target.titleBar = null;
        target.filter_item_zonghe = null;
        target.filter_item_sales = null;
        target.filter_item_price = null;
        target.cddvItemSales = null;
        target.cddvItemPrice = null;
        target.checkbox_change_viewStyle = null;
        target.go_back_top = null;
        target.refreshLayout = null;
        target.pageLoading = null;
        target.myRecyclerView = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views cannot
        // keep the activity alive.
        viewFilterItemZonghe.setOnClickListener(null);
        viewFilterItemZonghe = null;
        viewLlFilterItemSales.setOnClickListener(null);
        viewLlFilterItemSales = null;
        viewLlFilterItemPrice.setOnClickListener(null);
        viewLlFilterItemPrice = null;
        viewIvMineShop.setOnClickListener(null);
        viewIvMineShop = null;
        viewIvMineBuy.setOnClickListener(null);
        viewIvMineBuy = null;
        viewGoBackTop.setOnClickListener(null);
        viewGoBackTop = null;
        viewFilterItemChangeViewStyle.setOnClickListener(null);
        viewFilterItemChangeViewStyle = null;
        viewTvSearchCancel.setOnClickListener(null);
        viewTvSearchCancel = null;
        viewSearchBack.setOnClickListener(null);
        viewSearchBack = null;
    }
}
