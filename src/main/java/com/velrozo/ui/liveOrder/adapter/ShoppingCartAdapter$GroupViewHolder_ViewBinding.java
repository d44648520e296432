/*
 * Connects the shop name text and the shop checkbox image of ShoppingCartAdapter.GroupViewHolder
 * to a cart shop header row, and detaches them in unbind. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.velrozo.ui.liveOrder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrozo.R;

public class ShoppingCartAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private ShoppingCartAdapter.GroupViewHolder target;

    @UiThread
    public ShoppingCartAdapter$GroupViewHolder_ViewBinding(ShoppingCartAdapter.GroupViewHolder target, View source) {
        this.target = target;
        target.goods_shop_name = Utils.findRequiredViewAsType(source, R.id.goods_shop_name, "field 'goods_shop_name'", TextView.class);
        // goods_shop_checkBox is bound as an ImageView, which matches the image-swapping checkbox
        // the adapter draws.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.goods_shop_checkBox, "field 'checkBox'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartAdapter.GroupViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.goods_shop_name = null;
            target.checkBox = null;
        }
    }
}
