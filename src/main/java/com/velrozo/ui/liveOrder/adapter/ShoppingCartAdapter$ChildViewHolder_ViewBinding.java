/*
 * Connects the fields of ShoppingCartAdapter.ChildViewHolder to the views of one cart goods row,
 * and clears them again. The constructor looks up each id in the source view. A missing view fails
 * with a message that names the field, and typed lookups also check the view's class. unbind nulls
 * every field and may run only once.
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
import com.velrozo.widget.NumAddViw;

public class ShoppingCartAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    private ShoppingCartAdapter.ChildViewHolder target;

    /**
     * Must run on the UI thread. When it returns, every holder field points into source.
     */
    @UiThread
    public ShoppingCartAdapter$ChildViewHolder_ViewBinding(ShoppingCartAdapter.ChildViewHolder target, View source) {
        this.target = target;
        // cart_goods_layout is looked up as a plain View with no type check. Every other field is
        // checked against the class given.
        target.cart_goods_layout = Utils.findRequiredView(source, R.id.cart_goods_layout, "field 'cart_goods_layout'");
        target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
        target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
        target.goods_spec = Utils.findRequiredViewAsType(source, R.id.goods_spec, "field 'goods_spec'", TextView.class);
        target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
        // The goods_checkBox id backs the field named checkBox, and it is bound as an ImageView,
        // not a CheckBox.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.goods_checkBox, "field 'checkBox'", ImageView.class);
        target.addView = Utils.findRequiredViewAsType(source, R.id.num_add_view, "field 'addView'", NumAddViw.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartAdapter.ChildViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is released before the fields are cleared, so this binding stops holding the
            // holder.
            this.target = null;
            target.cart_goods_layout = null;
            target.goods_pic = null;
            target.goods_title = null;
            target.goods_spec = null;
            target.goods_price = null;
            target.checkBox = null;
            target.addView = null;
        }
    }
}
