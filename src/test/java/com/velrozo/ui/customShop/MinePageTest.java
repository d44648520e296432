/*
 * Checks the custom-shop mine screen for a signed-in user, who is set in UserManager before the
 * activity is built. The avatar URL points at the local shop server, and its image must load into
 * a BitmapDrawable. Menu cells and order buttons are clicked one at a time. Each started intent is
 * reduced to its short class name, plus its url and title extras when it opens a web page.
 */
package com.velrozo.ui.customShop;

import static com.velrozo.TestUi.click;
import static com.velrozo.TestUi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.commonlib.manager.UserManager;
import com.velrozo.R;
import com.velrozo.TestUi;
import com.velrozo.ui.customShop.activity.CustomShopMineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MinePageTest {
    /**
     * The base of each H5 link the tests expect; every such link also carries xid=vz10086.
     */
    private static final String H5 = "http://127.0.0.1:18080/h5/";
    private CustomShopMineActivity activity;

    @Before
    public void setUp() {
        TestUi.server();
        UserManager.getInstance().setUserInfo(new UserManager.UserInfo("http://127.0.0.1:18080/img/avatar.png", "维小乐"));
        // The nickname is checked with no wait, so the user has to be set before this build.
        activity = Robolectric.buildActivity(CustomShopMineActivity.class).setup().get();
    }

    /** 点击后等打开的页面，返回 页面类名 + 地址 + 标题 */
    private String open(View view) {
        click(view);
        Intent[] next = new Intent[1];
        // Storing into a one-element array inside the lambda keeps the popped intent, because
        // popping again would give the next intent or null.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        String url = next[0].getStringExtra("url");
        return next[0].getComponent().getShortClassName() + (url == null ? "" : " " + url + " " + next[0].getStringExtra("title"));
    }

    @Test
    public void showsTheSignedInUser() {
        assertEquals("维小乐", ((TextView) activity.findViewById(R.id.user_nickname)).getText().toString());
        waitUntil(() -> ((ImageView) activity.findViewById(R.id.user_photo)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void menuItemsOpenTheirPages() {
        String shop = ".ui.WebPageActivity " + H5 + "myshop/index.html?xid=vz10086#/";
        String[] expected = {shop + "store/personal/?from=native 我的小店", shop + "center/?from=native 管理中心",
                ".ui.liveOrder.ShoppingCartActivity", shop + "store/coupon/?from=native 卡券包", shop + "couponList/?from=native 领券中心",
                ".ui.WebPageActivity " + H5 + "orderList?xid=vz10086&q=1_0 我的订单", ".ui.WebPageActivity " + H5 + "addressList?xid=vz10086&q= 收货地址"};
        ViewGroup menu = activity.findViewById(R.id.menu_groupView);
        for (int i = 0; i < expected.length; i++) {
            // The menu is made of rows of four, so item i is in row i / 4, column i % 4. For
            // example, item 5 (我的订单) is in row 1, column 1.
            assertEquals(expected[i], open(((ViewGroup) menu.getChildAt(i / 4)).getChildAt(i % 4)));
        }
    }

    @Test
    public void orderButtonsOpenTheOrderListOnTheirTab() {
        int[] buttons = {R.id.order_look_more, R.id.ll_my_order_no_pay, R.id.ll_my_order_no_send, R.id.ll_my_order_no_received, R.id.ll_my_order_service};
        for (int tab = 0; tab < buttons.length; tab++) {
            // The tab index follows the button order: look-more gives q=0_0 and after-sale service
            // gives q=0_4.
            assertEquals(".ui.WebPageActivity " + H5 + "orderList?xid=vz10086&q=0_" + tab + " 我的订单", open(activity.findViewById(buttons[tab])));
        }
    }
}
