/*
 * ButterKnife view binding: the constructor fills the fragment's refreshLayout and recyclerView
 * fields with views found by id under source, and unbind sets those fields back to null.
 */
package com.velrozo.ui.homePage.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;

public class CrazyBuySubListFragment_ViewBinding implements Unbinder {
    private CrazyBuySubListFragment target;

    @UiThread
    public CrazyBuySubListFragment_ViewBinding(CrazyBuySubListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrazyBuySubListFragment target = this.target;
        // A second unbind fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
