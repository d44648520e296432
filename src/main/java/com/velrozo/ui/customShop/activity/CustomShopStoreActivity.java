/*
 * Shows one custom shop's home page: a collapsing header with the shop banner, logo, name and
 * description above a two-column grid of its goods. The store id comes from the launching intent
 * and is sent with pageNum to the store info request. Page 1 fills the header and replaces the
 * grid; later pages are appended by load-more. Each non-empty reply moves pageNum forward, and an
 * empty reply is handled as the end of the data.
 */
package com.velrozo.ui.customShop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.image.ImageLoader;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.entity.MyShopItemEntity;
import com.velrozo.entity.customShop.CustomShopStoreInfoEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.customShop.adapter.CustomShopTypeGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义店铺-店铺页
 */
public class CustomShopStoreActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar_open)
    View toolbar_open;
    @BindView(R.id.toolbar_close)
    View toolbar_close;
    @BindView(R.id.store_bg)
    ImageView store_bg;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.store_photo)
    ImageView store_photo;
    @BindView(R.id.store_des)
    TextView store_des;
    @BindView(R.id.tv_online_service)
    View tv_online_service;
    @BindView(R.id.goods_recyclerView)
    RecyclerView goods_recyclerView;
    CustomShopTypeGoodsAdapter goodsAdapter;

    /**
     * Read once from the intent's "store_id" extra; a missing extra becomes the value
     * StringUtils.safeString returns for null.
     */
    String storeId;
    /**
     * The same list instance is passed to the adapter at creation; later pages go through adapter
     * methods, not this field.
     */
    List<MyShopItemEntity> shopItems = new ArrayList<>();
    /**
     * The next page to request; it starts at 1, is reset to 1 by pull-to-refresh and is raised
     * only after a page that returned items.
     */
    int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_store;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setStatusBar(3);
        storeId = StringUtils.safeString(getIntent().getStringExtra("store_id"));

        // Pull-down resets pageNum to 1 and reloads the header and grid; pull-up requests the page
        // stored in pageNum.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
                loadStoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                pageNum = 1;
                loadStoreData();
            }
        });

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The toolbar switches at half the total scroll range; with a range of 400, an
                // offset of -150 gives 150 ≤ 200 and keeps toolbar_open, while -250 shows
                // toolbar_close. The range is halved by integer division, so 401 also gives 200.
                if (Math.abs(verticalOffset) <= (appBarLayout.getTotalScrollRange() / 2)) {
                    toolbar_open.setVisibility(View.VISIBLE);
                    toolbar_close.setVisibility(View.GONE);
                } else {
                    toolbar_open.setVisibility(View.GONE);
                    toolbar_close.setVisibility(View.VISIBLE);
                }
            }
        });


        // The adapter is put in grid mode to match the two-column layout manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        goods_recyclerView.setLayoutManager(gridLayoutManager);
        goodsAdapter = new CustomShopTypeGoodsAdapter(mContext, shopItems);
        goodsAdapter.setGridMode(true);
        goods_recyclerView.setAdapter(goodsAdapter);


        // The first page is loaded here because initData is empty.
        loadStoreData();
    }

    private void loadStoreData() {

        RequestManager.customShopStoreInfo(storeId, "", pageNum, new SimpleHttpCallback<CustomShopStoreInfoEntity>(mContext) {
            @Override
            public void success(CustomShopStoreInfoEntity storeInfoEntity) {
                super.success(storeInfoEntity);

                // The view fields are nulled when the bindings are released, so a reply that
                // arrives after that skips this UI update.
                if (refreshLayout != null && pageLoading != null) {
                    refreshLayout.closeHeaderOrFooter();
                    pageLoading.setVisibility(View.GONE);
                }

                List<MyShopItemEntity> shop_goods = storeInfoEntity.getList();
                if (shop_goods == null) {
                    shop_goods = new ArrayList<>();
                }
                // The shop header is drawn only for page 1, so load-more replies do not redraw it.
                if (pageNum == 1) {
                    showShopInfo(storeInfoEntity.getShop());
                }
                // With items, page 1 replaces the grid and later pages are appended; a page of 20
                // items requested with pageNum 1 leaves pageNum at 2 for the next load-more.
                if (shop_goods.size() > 0) {
                    if (pageNum == 1) {
                        goodsAdapter.setDataList(shop_goods);
                    } else {
                        goodsAdapter.addData(shop_goods);
                    }

                    pageNum++;
                } else {
                    // An empty page is sent to error with type 0, which is the path that marks the
                    // end of the data.
                    error(0, storeInfoEntity.getRsp_msg());
                }
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                // A reply that arrives after the bindings are released is ignored here, before the
                // adapter or views are touched.
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }

                // Type 0 means an empty result: on page 1 the empty view shows no-data, and in all
                // cases load-more is closed with no more data, so an empty page 2 leaves the
                // loaded grid in place.
                if (type == 0) {
                    if (pageNum == 1) {
                        pageLoading.setErrorCode(EmptyView.CODE_NO_DATA, message);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // For other error types on page 1 the grid is emptied and the error shown; on
                    // later pages the grid is kept and only the header or footer is closed so the
                    // user can retry.
                    if (pageNum == 1) {
                        goodsAdapter.clearData();
                        pageLoading.setErrorCode(type, message);
                    }
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });
    }

    @OnClick({R.id.iv_mine_buy, R.id.iv_mine_shop, R.id.toolbar_open_back, R.id.toolbar_close_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_open_back:
                finish();
                break;
            case R.id.toolbar_close_back:
                finish();
                break;
            case R.id.iv_mine_buy:
                PageManager.openShoppingCart(mContext);
                break;
            case R.id.iv_mine_shop:
                PageManager.openCustomShopMine(mContext);
                break;
        }
    }


    /**
     * 显示店铺详情
     */
    private void showShopInfo(CustomShopStoreInfoEntity.ShopBean shopEntity) {
        // A missing shop object is replaced by an empty bean so the getters below can be called,
        // and safeString protects the text views from null names and descriptions.
        if (shopEntity == null) {
            shopEntity = new CustomShopStoreInfoEntity.ShopBean();
        }

        String shopName = StringUtils.safeString(shopEntity.getShop_name());
        toolbar_title.setText(shopName);

        tv_online_service.setVisibility(View.VISIBLE);

        ImageLoader.loadImage(mContext, store_bg, shopEntity.getShop_banner_images(), R.drawable.ic_pic_default);
        ImageLoader.loadRoundImage(mContext, store_photo, shopEntity.getShop_logo(), R.drawable.icon_user_photo_default);
        store_des.setText(StringUtils.safeString(shopEntity.getShop_desc()));
        store_name.setText(shopName);

    }
}
