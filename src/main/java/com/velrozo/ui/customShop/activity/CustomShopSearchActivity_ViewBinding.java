/*
 * Connects CustomShopSearchActivity's searchBack, search field, two tag flow layouts and keyword
 * list to their layout views. It sends clicks on search_back and iv_record_clean to the activity's
 * onViewClicked, which must tell them apart by the view. unbind clears the fields and listeners
 * and throws if called a second time.
 */
package com.velrozo.ui.customShop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EditTextWithIcon;
import com.velrozo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CustomShopSearchActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private CustomShopSearchActivity target;

    /**
     * Held only so unbind can detach the listeners; iv_record_clean has no field in the activity.
     */
    private View viewIvRecordClean;
    private View viewSearchBack;

    @UiThread
    public CustomShopSearchActivity_ViewBinding(final CustomShopSearchActivity target, View source) {
        this.target = target;

        View view;
        // search_back is both a TextView field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
        target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", TextView.class);
        viewSearchBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditTextWithIcon.class);
        // Both flow layouts are bound as fields only; neither gets a click listener here.
        target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", TagFlowLayout.class);
        target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", TagFlowLayout.class);
        target.keywords_recyclerView = Utils.findRequiredViewAsType(source, R.id.keywords_recyclerView, "field 'keywords_recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_record_clean, "method 'onViewClicked'");
        viewIvRecordClean = view;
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
        CustomShopSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBack = null;
        target.search_et = null;
        target.flowLayout1 = null;
        target.flowLayout2 = null;
        target.keywords_recyclerView = null;

        // Listeners are removed after the fields are cleared, so the views stop referencing the
        // activity.
        viewIvRecordClean.setOnClickListener(null);
        viewIvRecordClean = null;
        viewSearchBack.setOnClickListener(null);
        viewSearchBack = null;
    }
}
