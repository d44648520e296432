/*
 * Connects the goods-details layout to CustomShopGoodsDetailsActivity through ButterKnife's
 * Unbinder contract. The constructor looks up each view by id under source and stores it in the
 * activity's fields. It attaches a debouncing listener to fourteen views, and every one of them
 * forwards to the single target.onViewClicked(View). Each clicked view is also kept in a private
 * field of this class so that unbind can detach its listener later. unbind nulls both the
 * activity's fields and these references, and it may run only once.
 */
package com.velrozo.ui.customShop.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipVideoImageViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.velrozo.R;
import com.velrozo.widget.NumAddViw;
import com.velrozo.widget.ShopScoreTextView;

public class CustomShopGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind. A null here means the bindings were already
     * cleared, and unbind relies on that to reject a second call.
     */
    private CustomShopGoodsDetailsActivity target;

    /**
     * These fourteen references exist so unbind can remove listeners. Six of the views are also
     * stored on the activity, while the last eight are held only here.
     */
    private View viewLayoutGoodsModelPart;
    private View viewBtGoodsModelSure;
    private View viewBtGotoBuy;
    private View viewGoodsSelectSpec;
    private View viewGoodsSelectAddress;
    private View viewGotoStore;
    private View viewBtModelPartClose;
    private View viewToolbarOpenBack;
    private View viewToolbarCloseBack;
    private View viewGotoKefuService;
    private View viewGotoGoodsAddToCart;
    private View viewGotoGoodsPutaway;
    private View viewIvMineBuy;
    private View viewIvMineShop;

    /**
     * Must run on the UI thread after the layout containing every id is in place. A missing id
     * makes the Utils lookup throw, and the quoted description names the field or method in the
     * message.
     */
    @UiThread
    public CustomShopGoodsDetailsActivity_ViewBinding(final CustomShopGoodsDetailsActivity target, View source) {
        this.target = target;

        // Reused as scratch for each view that needs both a field and a listener, so it is
        // reassigned before each use.
        View view;
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.toolbar_open = Utils.findRequiredView(source, R.id.toolbar_open, "field 'toolbar_open'");
        target.toolbar_close = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbar_close'");
        target.flTopPic = Utils.findRequiredViewAsType(source, R.id.fl_top_pic, "field 'flTopPic'", FrameLayout.class);
        // The description names both the field and the click method, so a missing view's error
        // points at both bindings.
        view = Utils.findRequiredView(source, R.id.layout_goods_model_part, "field 'layout_goods_model_part' and method 'onViewClicked'");
        target.layout_goods_model_part = view;
        viewLayoutGoodsModelPart = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous click
        // has been re-enabled by a post to the main thread. A fast double tap therefore reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every bound view calls this same handler, so the activity must branch on the
                // view's id. Changing an id in the layout requires a matching change there.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_goods_model_sure, "field 'bt_goods_model_sure' and method 'onViewClicked'");
        target.bt_goods_model_sure = view;
        viewBtGoodsModelSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.layout_empty_spec = Utils.findRequiredViewAsType(source, R.id.layout_empty_spec, "field 'layout_empty_spec'", LinearLayout.class);
        target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
        target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
        target.goods_stock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'goods_stock'", TextView.class);
        target.num_add_view = Utils.findRequiredViewAsType(source, R.id.num_add_view, "field 'num_add_view'", NumAddViw.class);
        target.goods_model_has_choose_des = Utils.findRequiredViewAsType(source, R.id.goods_model_has_choose_des, "field 'goods_model_has_choose_des'", TextView.class);
        target.myAdsVp = Utils.findRequiredViewAsType(source, R.id.commodity_details_ads, "field 'myAdsVp'", ShipVideoImageViewPager.class);
        target.tvControllerVideo = Utils.findRequiredViewAsType(source, R.id.tv_controller_video, "field 'tvControllerVideo'", TextView.class);
        target.tvControllerPic = Utils.findRequiredViewAsType(source, R.id.tv_controller_pic, "field 'tvControllerPic'", TextView.class);
        target.llController = Utils.findRequiredViewAsType(source, R.id.ll_controller, "field 'llController'", LinearLayout.class);
        target.commodityDetailsQuanhouPrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_quanhou_price, "field 'commodityDetailsQuanhouPrice'", TextView.class);
        target.commodity_details_price_des = Utils.findRequiredViewAsType(source, R.id.commodity_details_price_des, "field 'commodity_details_price_des'", TextView.class);
        target.commodityDetailsSellNum = Utils.findRequiredViewAsType(source, R.id.commodity_details_sell_num, "field 'commodityDetailsSellNum'", TextView.class);
        target.commodityDetailsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_original_price, "field 'commodityDetailsOriginalPrice'", TextView.class);
        target.commodityDetailsName = Utils.findRequiredViewAsType(source, R.id.commodity_details_name, "field 'commodityDetailsName'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.commodity_details_introduce, "field 'tvIntroduce'", TextView.class);
        target.ll_introduce_layout = Utils.findRequiredViewAsType(source, R.id.ll_commodity_details_introduce_layout, "field 'll_introduce_layout'", LinearLayout.class);
        target.layout_goods_select_spec = Utils.findRequiredView(source, R.id.layout_goods_select_spec, "field 'layout_goods_select_spec'");
        target.live_goods_has_out = Utils.findRequiredView(source, R.id.live_goods_has_out, "field 'live_goods_has_out'");
        view = Utils.findRequiredView(source, R.id.bt_goto_buy, "field 'bt_goto_buy' and method 'onViewClicked'");
        // castView checks the found view against RoundGradientTextView2 and throws if the type
        // differs. The listener is set on the same object, so the field and the click source are
        // one view.
        target.bt_goto_buy = Utils.castView(view, R.id.bt_goto_buy, "field 'bt_goto_buy'", RoundGradientTextView2.class);
        viewBtGotoBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.bt_goto_buy_sold_out = Utils.findRequiredView(source, R.id.bt_goto_buy_sold_out, "field 'bt_goto_buy_sold_out'");
        target.ll_commodity_details_pics_view = Utils.findRequiredViewAsType(source, R.id.ll_commodity_details_pics_view, "field 'll_commodity_details_pics_view'", LinearLayout.class);
        target.pics_recyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_details_pics_recyclerView, "field 'pics_recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.goods_select_spec, "field 'goods_select_spec' and method 'onViewClicked'");
        // Same pattern as the buy button: the field is typed as TextView, and clicks still go
        // through onViewClicked.
        target.goods_select_spec = Utils.castView(view, R.id.goods_select_spec, "field 'goods_select_spec'", TextView.class);
        viewGoodsSelectSpec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_select_address, "field 'goods_select_address' and method 'onViewClicked'");
        target.goods_select_address = Utils.castView(view, R.id.goods_select_address, "field 'goods_select_address'", TextView.class);
        viewGoodsSelectAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // These store and rating views only get fields and no listeners; the store's click target
        // is bound separately below.
        target.tv_share_brokerage = Utils.findRequiredViewAsType(source, R.id.tv_share_brokerage, "field 'tv_share_brokerage'", TextView.class);
        target.tv_buy_brokerage = Utils.findRequiredViewAsType(source, R.id.tv_buy_brokerage, "field 'tv_buy_brokerage'", TextView.class);
        target.layout_store_view = Utils.findRequiredViewAsType(source, R.id.ll_layout_store_view, "field 'layout_store_view'", LinearLayout.class);
        target.store_photo = Utils.findRequiredViewAsType(source, R.id.commodity_details_store_photo, "field 'store_photo'", ImageView.class);
        target.store_name = Utils.findRequiredViewAsType(source, R.id.commodity_details_store_name, "field 'store_name'", TextView.class);
        target.store_type = Utils.findRequiredViewAsType(source, R.id.commodity_details_store_type, "field 'store_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commodity_details_goto_store, "field 'commodity_details_goto_store' and method 'onViewClicked'");
        target.commodity_details_goto_store = Utils.castView(view, R.id.commodity_details_goto_store, "field 'commodity_details_goto_store'", TextView.class);
        viewGotoStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        target.ll_shop_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_shop_evaluate, "field 'll_shop_evaluate'", LinearLayout.class);
        target.shop_evaluate_des1 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des1, "field 'shop_evaluate_des1'", TextView.class);
        target.shop_evaluate_des2 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des2, "field 'shop_evaluate_des2'", TextView.class);
        target.shop_evaluate_des3 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des3, "field 'shop_evaluate_des3'", TextView.class);

        // Both the shop_evaluate_N and tv_shop_evaluate_N groups are typed as ShopScoreTextView,
        // so a layout that declares them as plain TextView fails here.
        target.shop_evaluate_1 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_1, "field 'shop_evaluate_1'", ShopScoreTextView.class);
        target.shop_evaluate_2 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_2, "field 'shop_evaluate_2'", ShopScoreTextView.class);
        target.shop_evaluate_3 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_3, "field 'shop_evaluate_3'", ShopScoreTextView.class);

        target.tv_shop_evaluate_1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_1, "field 'tv_shop_evaluate_1'", ShopScoreTextView.class);
        target.tv_shop_evaluate_2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_2, "field 'tv_shop_evaluate_2'", ShopScoreTextView.class);
        target.tv_shop_evaluate_3 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_3, "field 'tv_shop_evaluate_3'", ShopScoreTextView.class);


        // From here on, views are bound only for clicks and the activity gets no field for them.
        // That is why the description mentions only the method.
        viewBtModelPartClose = Utils.findRequiredView(source, R.id.bt_model_part_close, "method 'onViewClicked'");
        viewBtModelPartClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewToolbarOpenBack = Utils.findRequiredView(source, R.id.toolbar_open_back, "method 'onViewClicked'");
        viewToolbarOpenBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewToolbarCloseBack = Utils.findRequiredView(source, R.id.toolbar_close_back, "method 'onViewClicked'");
        viewToolbarCloseBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewGotoKefuService = Utils.findRequiredView(source, R.id.goto_kefu_service, "method 'onViewClicked'");
        viewGotoKefuService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewGotoGoodsAddToCart = Utils.findRequiredView(source, R.id.goto_goods_add_to_cart, "method 'onViewClicked'");
        viewGotoGoodsAddToCart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewGotoGoodsPutaway = Utils.findRequiredView(source, R.id.goto_goods_putaway, "method 'onViewClicked'");
        viewGotoGoodsPutaway.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewIvMineBuy = Utils.findRequiredView(source, R.id.iv_mine_buy, "method 'onViewClicked'");
        viewIvMineBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewIvMineShop = Utils.findRequiredView(source, R.id.iv_mine_shop, "method 'onViewClicked'");
        viewIvMineShop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the instance field can be cleared before the activity's fields are
        // reset.
        CustomShopGoodsDetailsActivity target = this.target;
        // A second unbind fails here at once, before any view or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first means a repeat call throws instead of running on half-cleared state.
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree. After this,
        // any activity code that reads these fields gets null.
        target.app_bar_layout = null;
        target.toolbar_open = null;
        target.toolbar_close = null;
        target.flTopPic = null;
        target.layout_goods_model_part = null;
        target.bt_goods_model_sure = null;
        target.layout_empty_spec = null;
        target.goods_pic = null;
        target.goods_price = null;
        target.goods_stock = null;
        target.num_add_view = null;
        target.goods_model_has_choose_des = null;
        target.myAdsVp = null;
        target.tvControllerVideo = null;
        target.tvControllerPic = null;
        target.llController = null;
        target.commodityDetailsQuanhouPrice = null;
        target.commodity_details_price_des = null;
        target.commodityDetailsSellNum = null;
        target.commodityDetailsOriginalPrice = null;
        target.commodityDetailsName = null;
        target.tvIntroduce = null;
        target.ll_introduce_layout = null;
        target.layout_goods_select_spec = null;
        target.live_goods_has_out = null;
        target.bt_goto_buy = null;
        target.bt_goto_buy_sold_out = null;
        target.ll_commodity_details_pics_view = null;
        target.pics_recyclerView = null;
        target.goods_select_spec = null;
        target.goods_select_address = null;
        target.tv_share_brokerage = null;
        target.tv_buy_brokerage = null;
        //店铺
        target.layout_store_view = null;
        target.store_photo = null;
        target.store_name = null;
        target.store_type = null;
        // The store's click view is cleared here on the activity; its listener is removed below
        // through viewGotoStore.
        target.commodity_details_goto_store = null;

        target.ll_shop_evaluate = null;
        target.shop_evaluate_des1 = null;
        target.shop_evaluate_des2 = null;
        target.shop_evaluate_des3 = null;
        target.shop_evaluate_1 = null;
        target.shop_evaluate_2 = null;
        target.shop_evaluate_3 = null;
        target.tv_shop_evaluate_1 = null;
        target.tv_shop_evaluate_2 = null;
        target.tv_shop_evaluate_3 = null;
        // Each anonymous listener captures target, so removing it breaks the link from the view
        // back to the activity. Only after that is the local reference dropped, and the same order
        // is kept for all fourteen views.
        viewLayoutGoodsModelPart.setOnClickListener(null);
        viewLayoutGoodsModelPart = null;
        viewBtGoodsModelSure.setOnClickListener(null);
        viewBtGoodsModelSure = null;
        viewBtGotoBuy.setOnClickListener(null);
        viewBtGotoBuy = null;
        viewGoodsSelectSpec.setOnClickListener(null);
        viewGoodsSelectSpec = null;
        viewGoodsSelectAddress.setOnClickListener(null);
        viewGoodsSelectAddress = null;
        viewGotoStore.setOnClickListener(null);
        viewGotoStore = null;
        // The last eight views were never stored on the activity, so this class's fields are the
        // only way to reach their listeners.
        viewBtModelPartClose.setOnClickListener(null);
        viewBtModelPartClose = null;
        viewToolbarOpenBack.setOnClickListener(null);
        viewToolbarOpenBack = null;
        viewToolbarCloseBack.setOnClickListener(null);
        viewToolbarCloseBack = null;
        viewGotoKefuService.setOnClickListener(null);
        viewGotoKefuService = null;
        viewGotoGoodsAddToCart.setOnClickListener(null);
        viewGotoGoodsAddToCart = null;
        viewGotoGoodsPutaway.setOnClickListener(null);
        viewGotoGoodsPutaway = null;
        viewIvMineBuy.setOnClickListener(null);
        viewIvMineBuy = null;
        viewIvMineShop.setOnClickListener(null);
        // When this returns, neither this object nor any bound view refers to the activity through
        // these bindings.
        viewIvMineShop = null;
    }
}
