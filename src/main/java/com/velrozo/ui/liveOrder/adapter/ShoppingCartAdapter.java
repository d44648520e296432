/*
 * Drives a two-level cart list. Each group is a shop from shopList, and each child is one of that
 * shop's goods. The check state is kept on the entities, not in the views: ShopInfoBean has the
 * shop-checked and auto-change flags, and each OrderGoodsInfoEntity has a checked flag and
 * buy_num. Rows only show these values when they are bound. Tapping a shop copies its state to all
 * its goods. Tapping a goods item recomputes its shop's state. setAllChecked sets everything, and
 * a quantity change updates buy_num and sends a request. After each of these the whole shopList
 * goes to the OnCheckedListener.
 */
package com.velrozo.ui.liveOrder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonlib.entity.BaseEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.customShop.OrderGoodsInfoEntity;
import com.velrozo.entity.customShop.ShoppingCartEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.widget.NumAddViw;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Starts empty, so the group count is zero before setShopList. setShopList stores the caller's
     * list reference without copying it, so check and quantity changes made here are visible in
     * the caller's list. The list passed in must not be null.
     */
    private List<ShoppingCartEntity.ShopInfoBean> shopList = new ArrayList<>();

    public void setShopList(List<ShoppingCartEntity.ShopInfoBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }


    /**
     * Optional. When it is null, changes still update the entities and redraw, but no one is told.
     */
    OnCheckedListener checkedListener;

    public interface OnCheckedListener {
        /**
         * Receives the full shop list after any checkbox change, select-all or quantity change.
         */
        void onCheckedChanged(List<ShoppingCartEntity.ShopInfoBean> shopList);
    }

    @Override
    public int getGroupCount() {
        return shopList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every shop's goods list must be non-null, because its size is read directly.
        return shopList.get(groupPosition).getGoods_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return shopList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return shopList.get(groupPosition).getGoods_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are just positions, and stable ids are off, so nothing depends on ids surviving data
     * changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    public ShoppingCartAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Header views are recycled. A holder is created only for a newly inflated view and is
        // kept in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_cart, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The click listener is set again on every bind, so it captures this shopInfo and
        // groupPosition rather than those of whichever shop the recycled view showed before.
        final ShoppingCartEntity.ShopInfoBean shopInfo = shopList.get(groupPosition);
        holder.goods_shop_name.setText(StringUtils.safeString(shopInfo.getGroup_name()));
        updateCheckBox(holder.checkBox, shopInfo.isShopChecked());

        //点击之后的状态
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a shop is unchecked and has 3 goods, 1 of them checked. A tap checks
                // the shop and all 3 goods. Another tap unchecks all of them.
                boolean nextChecked = !shopInfo.isShopChecked();
                shopInfo.setShopChecked(nextChecked);
                boolean shopCheckedAuto = shopList.get(groupPosition).isAutoChange();

                // Any direct shop tap clears the auto-change flag, which a goods tap sets when it
                // unchecks the shop.
                if (shopCheckedAuto) {
                    shopList.get(groupPosition).setAutoChange(false);
                }
                //联动子item
                List<OrderGoodsInfoEntity> goodsList = shopList.get(groupPosition).getGoods_list();
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsList.get(i).setChecked(nextChecked);
                }
                // A full redraw is needed because the goods icons are drawn from the entities only
                // at bind time.
                notifyDataSetChanged();
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(shopList);
                }

            }
        });
        return convertView;
    }


    static class GroupViewHolder {
        @BindView(R.id.goods_shop_name)
        TextView goods_shop_name;
        @BindView(R.id.goods_shop_checkBox)
        ImageView checkBox;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_cart_goods, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The goods list and the item are captured as final, so the handlers below act on what
        // this bind showed.
        final List<OrderGoodsInfoEntity> goods_list = shopList.get(groupPosition).getGoods_list();
        final OrderGoodsInfoEntity goodsInfo = goods_list.get(childPosition);

        ImageLoader.loadRounded(context, holder.goods_pic, goodsInfo.getGoods_img(), 5, R.drawable.ic_pic_default);
        holder.goods_title.setText(StringUtils.safeString(goodsInfo.getGoods_name()));
        holder.goods_spec.setText(StringUtils.safeString(goodsInfo.getSku_name()));
        holder.goods_price.setText("￥" + StringUtils.safeString(goodsInfo.getUnit_price()));
        holder.addView.setNumberValue(goodsInfo.getBuy_num());
        // The stepper listener is replaced on every bind, so it writes to the current group and
        // child position.
        holder.addView.setOnValueListener(new NumAddViw.OnValueListener() {
            @Override
            public void onValueChanged(int value) {
                // The local quantity is stored and the listener is told before the adjust request
                // is sent. Neither step waits for the request's result.
                shopList.get(groupPosition).getGoods_list().get(childPosition).setBuy_num(value);
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(shopList);
                }
                //调整数量请求
                adjustGoodsNum(goodsInfo.getId(), value);

            }
        });

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击之后的状态
                goodsInfo.setChecked(!goodsInfo.isChecked());
                // Counts the checked goods in this shop. With 3 goods, 3 checked marks the shop
                // checked. 2 checked unchecks the shop and sets its auto-change flag.
                int count = 0;
                for (int i = 0; i < goods_list.size(); i++) {
                    if (goods_list.get(i).isChecked()) {
                        count++;
                    }
                }
                if (count >= goods_list.size()) {
                    shopList.get(groupPosition).setShopChecked(true);
                } else {
                    shopList.get(groupPosition).setShopChecked(false);
                    shopList.get(groupPosition).setAutoChange(true);
                }
                notifyDataSetChanged();
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(shopList);
                }

            }
        });

        // A tap on the row body opens the goods detail page with the goods' anchor id, goods id
        // and source. The last argument is null.
        holder.cart_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.startGoodsDetail(context, goodsInfo.getAnchor_id(), goodsInfo.getGoods_id(), goodsInfo.getSource(),null);
            }
        });

        // The icon is drawn from the entity on every bind, so a recycled view does not keep the
        // previous item's state.
        updateCheckBox(holder.checkBox, goodsInfo.isChecked());

        return convertView;
    }

    static class ChildViewHolder {
        @BindView(R.id.cart_goods_layout)
        View cart_goods_layout;
        @BindView(R.id.goods_pic)
        ImageView goods_pic;
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.goods_spec)
        TextView goods_spec;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.goods_checkBox)
        ImageView checkBox;

        @BindView(R.id.num_add_view)
        NumAddViw addView;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable rows. Their taps go through the row, checkbox and stepper
        // listeners set in getChildView.
        return false;
    }

    /**
     * Checked state is drawn by swapping between two drawables on an ImageView.
     */
    private void updateCheckBox(ImageView checkBox, boolean checked) {
        if (checked) {
            checkBox.setImageResource(R.drawable.icon_radio_selected);
        } else {
            checkBox.setImageResource(R.drawable.icon_radio_unselected);
        }
    }

    /**
     * Select-all and deselect-all: sets every shop and every goods item to check, then redraws and
     * notifies once. Auto-change flags are left as they are.
     */
    public void setAllChecked(boolean check) {
        for (int i = 0; i < shopList.size(); i++) {
            shopList.get(i).setShopChecked(check);
            for (int j = 0; j < shopList.get(i).getGoods_list().size(); j++) {
                shopList.get(i).getGoods_list().get(j).setChecked(check);
            }
        }
        notifyDataSetChanged();
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(shopList);
        }
    }

    public void setCheckedListener(OnCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * The quantity is sent as a string, so 3 becomes "3". The callbacks only pass the reply to the
     * base class, so nothing in the adapter changes after the reply arrives.
     */
    private void adjustGoodsNum(String cartId, int number) {
        RequestManager.liveCartAdjustNum(cartId, number + "", new SimpleHttpCallback<BaseEntity>(context) {
            @Override
            public void success(BaseEntity baseEntity) {
                super.success(baseEntity);
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);

            }
        });
    }

}
