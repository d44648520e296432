/*
 * Shows the signed-in user's avatar and nickname, a menu grid of shop features, and order status
 * shortcuts. User info is read from UserManager's current profile rather than requested, so
 * pull-to-refresh just re-reads it and closes the header. Load-more is disabled. Menu taps either
 * open native pages directly, or first obtain the H5 host and xid and then open a web page whose
 * fragment path depends on the item.
 */
package com.velrozo.ui.customShop.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.image.ImageLoader;
import com.commonlib.manager.UserManager;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.manager.PageManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.util.WebUrlHostUtils;
import com.velrozo.widget.menuGroupView.MenuGroupBean;
import com.velrozo.widget.menuGroupView.MenuGroupView;

import java.util.ArrayList;

public class CustomShopMineActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.user_photo)
    ImageView user_photo;
    @BindView(R.id.user_nickname)
    TextView user_nickname;
    @BindView(R.id.menu_groupView)
    MenuGroupView menuGroupView;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_mine;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        titleBar.setFinishActivity(this);
        titleBar.setTitle("我的");
        // Load-more is disabled, which is why the onLoadMore handler below is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadUserInfo();
            }
        });
        // The menu is built once. Refreshing only updates the user info.
        loadMenuItems();
        loadUserInfo();
    }

    /**
     * Re-reads the avatar and nickname from UserManager and fills the views, falling back to a
     * default photo drawable. It then closes the refresh header, so a refresh ends as soon as this
     * returns.
     */
    private void loadUserInfo() {
        String photo = UserManager.getInstance().getUserInfo().getAvatar();
        String nickname = UserManager.getInstance().getUserInfo().getNickname();
        ImageLoader.loadRoundImage(mContext, user_photo, photo, R.drawable.icon_user_photo_default);
        user_nickname.setText(StringUtils.safeString(nickname));
        refreshLayout.closeHeaderOrFooter();
    }


    /**
     * The order of items fixes the positions used by the click switch below, from 0 for the shop
     * to 6 for the address list. Reordering or inserting items means renumbering those cases.
     */
    private void loadMenuItems() {
        ArrayList<MenuGroupBean> items = new ArrayList<>();
        items.add(new MenuGroupBean("我的小店", R.mipmap.custom_shop_store));
        items.add(new MenuGroupBean("商家管理中心", R.mipmap.custom_shop_management));
        items.add(new MenuGroupBean("购物车", R.mipmap.custom_shop_shopping_cart));
        items.add(new MenuGroupBean("卡券包", R.mipmap.custom_shop_coupon));
        items.add(new MenuGroupBean("领券中心", R.mipmap.custom_shop_management_center));
        items.add(new MenuGroupBean("推广订单", R.mipmap.custom_shop_order));
        items.add(new MenuGroupBean("收货地址", R.mipmap.custom_shop_address));

        menuGroupView.setMenuData(items, new MenuGroupView.MenuGroupViewListener() {
            @Override
            public void onItemClick(int position, MenuGroupBean bean) {
                switch (position) {
                    case 0:
                        // The host arrives through a callback, and an empty host ends the tap
                        // silently. The path is appended directly to the host, so the host string
                        // supplies the trailing separator. The result has the form host +
                        // "myshop/index.html?xid=" + xid + "#/store/personal/?from=native".
                        WebUrlHostUtils.getH5Host(mContext, new WebUrlHostUtils.GetH5HostListener() {
                            @Override
                            public void onHostReady(String host, String xid) {
                                if (TextUtils.isEmpty(host)) {
                                    return;
                                }
                                String url = new StringBuilder(host)
                                        .append("myshop/index.html?xid=")
                                        .append(xid)
                                        .append("#/store/personal/?from=native").toString();
                                PageManager.openH5Page(mContext, url, "我的小店");
                            }
                        });
                        break;
                    case 1:
                        // Same H5 pattern as position 0, ending in the "#/center/" fragment.
                        WebUrlHostUtils.getH5Host(mContext, new WebUrlHostUtils.GetH5HostListener() {
                            @Override
                            public void onHostReady(String host, String xid) {
                                if (TextUtils.isEmpty(host)) {
                                    return;
                                }
                                String url = new StringBuilder(host)
                                        .append("myshop/index.html?xid=")
                                        .append(xid)
                                        .append("#/center/?from=native").toString();
                                PageManager.openH5Page(mContext, url, "管理中心");
                            }
                        });
                        break;
                    case 2:
                        // The cart opens natively, as does the cart shortcut on the goods list
                        // screen.
                        PageManager.openShoppingCart(mContext);
                        break;
                    case 3:
                        // Same H5 pattern, ending in the "#/store/coupon/" fragment.
                        WebUrlHostUtils.getH5Host(mContext, new WebUrlHostUtils.GetH5HostListener() {
                            @Override
                            public void onHostReady(String host, String xid) {
                                if (TextUtils.isEmpty(host)) {
                                    return;
                                }
                                String url = new StringBuilder(host)
                                        .append("myshop/index.html?xid=")
                                        .append(xid)
                                        .append("#/store/coupon/?from=native").toString();
                                PageManager.openH5Page(mContext, url, "卡券包");
                            }
                        });
                        break;
                    case 4:
                        // Same H5 pattern, ending in the "#/couponList/" fragment.
                        WebUrlHostUtils.getH5Host(mContext, new WebUrlHostUtils.GetH5HostListener() {
                            @Override
                            public void onHostReady(String host, String xid) {
                                if (TextUtils.isEmpty(host)) {
                                    return;
                                }
                                String url = new StringBuilder(host)
                                        .append("myshop/index.html?xid=")
                                        .append(xid)
                                        .append("#/couponList/?from=native").toString();
                                PageManager.openH5Page(mContext, url, "领券中心");
                            }
                        });
                        break;
                    case 5:
                        // Promotion orders open with first argument 1, while every shortcut below
                        // passes 0.
                        PageManager.openCustomShopOrderList(mContext, 1, 0);
                        break;
                    case 6:
                        PageManager.openAddressList(mContext,false);
                        break;
                    default:
                        break;
                }
            }
        }, 4,3,3);
    }


    /**
     * Each shortcut opens the same order list with first argument 0 and a status index from 0 to
     * 4, in the order of the shortcuts listed here.
     */
    @OnClick({R.id.order_look_more, R.id.ll_my_order_no_pay, R.id.ll_my_order_no_send, R.id.ll_my_order_no_received, R.id.ll_my_order_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_look_more:
                // 全部订单
                PageManager.openCustomShopOrderList(mContext, 0, 0);
                break;
            case R.id.ll_my_order_no_pay:
                // 待付款
                PageManager.openCustomShopOrderList(mContext, 0, 1);
                break;
            case R.id.ll_my_order_no_send:
                // 待发货
                PageManager.openCustomShopOrderList(mContext, 0, 2);
                break;
            case R.id.ll_my_order_no_received:
                // 待收货
                PageManager.openCustomShopOrderList(mContext, 0, 3);
                break;
            case R.id.ll_my_order_service:
                // 退款/售后
                PageManager.openCustomShopOrderList(mContext, 0, 4);
                break;
            default:
                break;
        }
    }
}
