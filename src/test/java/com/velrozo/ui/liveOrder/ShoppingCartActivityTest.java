/*
 * Tests the shopping cart's check boxes, totals, settlement and manage mode. open builds the cart
 * and waits until the expanded list shows its 5 rows, which are two shops each followed by their
 * lines. row, check and checked address those rows by flat position, and positions 0 and 3 use the
 * shop box. A box counts as checked when its drawable was created from icon_radio_selected. Totals
 * follow the line prices given in row's comment, and changes the page makes are confirmed by
 * reading cart/list through api.
 */
package com.velrozo.ui.liveOrder;

import static com.velrozo.TestUi.click;
import static com.velrozo.TestUi.waitUntil;
import static com.velrozo.ui.liveOrder.OrderUi.api;
import static com.velrozo.ui.liveOrder.OrderUi.next;
import static com.velrozo.ui.liveOrder.OrderUi.shown;
import static com.velrozo.ui.liveOrder.OrderUi.text;
import static com.velrozo.ui.liveOrder.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.velrozo.R;
import com.velrozo.TestUi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class ShoppingCartActivityTest {
    ShoppingCartActivity cart;
    ExpandableListView list;

    @Before
    public void setUp() {
        TestUi.server();
    }

    void open() {
        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        list = cart.findViewById(R.id.recycler_commodity);
        // Five children means both shop groups are expanded and all three lines are bound.
        waitUntil(() -> list.getChildCount() == 5);
    }

    /** Row of the expanded list: 0 shop 101, 1 line 5001 (59.00), 2 line 5003 (169.00), 3 shop 102, 4 line 5002 (29.90 x2). */
    View row(int flat) {
        return list.getChildAt(flat);
    }

    void check(int flat) {
        View row = row(flat);
        // Shop rows 0 and 3 have their own box id; every other row uses the line box.
        click(row.findViewById(flat == 0 || flat == 3 ? R.id.goods_shop_checkBox : R.id.goods_checkBox));
    }

    boolean checked(int flat) {
        View row = row(flat);
        ImageView box = row.findViewById(flat == 0 || flat == 3 ? R.id.goods_shop_checkBox : R.id.goods_checkBox);
        // Robolectric records the resource id each drawable was created from, which is how the
        // selected icon is told apart from the unselected one.
        return shadowOf(box.getDrawable()).getCreatedFromResId() == R.drawable.icon_radio_selected;
    }

    @Test
    public void checkedLineIsTotalledAndSettledInTheOrderConfirmation() {
        open();
        assertTrue(texts(list).startsWith("维乐优选旗舰店|纯棉圆领短袖T恤|颜色：白色；尺码：M|￥59.00|－|1|＋|法式碎花连衣裙|"));
        assertTrue(texts(row(3)).contains("田园小铺"));
        check(4);
        assertEquals("￥59.80", text(cart, R.id.tv_total_price));
        assertEquals("结算(1)", text(cart, R.id.shopping_cart_sure_pay));
        click(cart.findViewById(R.id.shopping_cart_sure_pay));
        Intent confirm = next(cart);
        assertEquals(SureOrderCustomActivity.class.getName(), confirm.getComponent().getClassName());
        // Only the checked line goes into cart_ids; from_type 1 is also what the group holding
        // 5001 and 5002 gets in the settlement test.
        assertEquals("5002", confirm.getStringExtra("cart_ids"));
        assertEquals(1, confirm.getIntExtra("from_type", 0));
    }

    @Test
    public void linesShopsAndAllCheckTogether() {
        open();
        check(4);
        // Shop 102 has only this line, so checking the line checks the shop too; the whole cart is
        // not yet all checked.
        assertTrue(checked(3));
        assertFalse(allChecked());
        // Checking shop 101 checks both its lines, which makes everything checked: 59.00 + 169.00
        // + 59.80 = 287.80 over 3 lines.
        check(0);
        assertTrue(checked(1) && checked(2) && allChecked());
        assertEquals("￥287.80", text(cart, R.id.tv_total_price));
        assertEquals("结算(3)", text(cart, R.id.shopping_cart_sure_pay));
        // All-check toggles: switching it off clears every box and the total shows ￥0, and
        // switching it on sets every box again.
        click(cart.findViewById(R.id.shopping_cart_all_check));
        assertFalse(checked(0) || checked(1) || checked(2) || checked(3) || checked(4) || allChecked());
        assertEquals("￥0", text(cart, R.id.tv_total_price));
        assertEquals("结算(0)", text(cart, R.id.shopping_cart_sure_pay));
        click(cart.findViewById(R.id.shopping_cart_all_check));
        assertTrue(checked(0) && checked(1) && checked(2) && checked(3) && checked(4) && allChecked());
        check(1);
        assertFalse(checked(0) || allChecked());
        assertTrue(checked(2));
        assertEquals("￥228.80", text(cart, R.id.tv_total_price));
        check(0);
        assertTrue(checked(0) && checked(1) && checked(2) && allChecked());
    }

    boolean allChecked() {
        return shadowOf(((ImageView) cart.findViewById(R.id.shopping_cart_all_check)).getDrawable()).getCreatedFromResId() == R.drawable.icon_radio_selected;
    }

    @Test
    public void anAnswerCutOffMidwayShowsTheFailure() throws Exception {
        // The handler reads the request, declares a 1000-byte body, writes only the start of a
        // JSON object and closes, so the client fails while reading the answer.
        TestUi.replaceServer(ex -> {
            ex.getRequestBody().readAllBytes();
            ex.sendResponseHeaders(200, 1000);
            ex.getResponseBody().write("{\"rsp_code\":1,".getBytes());
            ex.getResponseBody().flush();
            ex.close();
        });
        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // That read failure is shown as the network error message in the empty view.
        waitUntil(() -> text(cart, R.id.empty_view_message).equals("网络连接失败，请检查网络"));
    }

    @Test
    public void changingANumberRetotalsAndReachesTheStandIn() {
        open();
        check(4);
        // With 5002 checked, adding one gives 3 × 29.90 = 89.70. The total updates at once, but
        // the new count reaches cart/list later, hence the wait.
        click(row(4).findViewById(R.id.tv_num_add));
        assertEquals("￥89.70", text(cart, R.id.tv_total_price));
        assertEquals("3|", texts(row(4).findViewById(R.id.tv_num_value)));
        // [^}]* cannot cross a closing brace, so buy_num 3 must sit in the same JSON object as id
        // 5002.
        waitUntil(() -> api("cart/list").matches(".*\"id\":\"5002\"[^}]*\"buy_num\":3.*"));
    }

    @Test
    public void linesOfBothTypesAreSettledApart() {
        open();
        click(cart.findViewById(R.id.shopping_cart_all_check));
        click(cart.findViewById(R.id.shopping_cart_sure_pay));
        // With lines of both types checked, paying opens a settlement panel instead of starting a
        // page.
        waitUntil(() -> shown(cart, R.id.layout_settlement));
        // Group 0 holds 5001 and 5002: 1 + 2 = 3 items and 59.00 + 59.80 = 118.80. Group 1 holds
        // 5003 alone.
        assertEquals("定制购商品|共3件，合计：|￥118.80|去结算|", texts(cart.findViewById(R.id.settlement_layout_0)));
        assertEquals("直播好物|共1件，合计：|￥169.00|去结算|", texts(cart.findViewById(R.id.settlement_layout_1)));
        click(cart.findViewById(R.id.goto_settlement_0));
        Intent first = shadowOf(cart).getNextStartedActivity();
        assertEquals("5001,5002", first.getStringExtra("cart_ids"));
        assertEquals(1, first.getIntExtra("from_type", 0));
        click(cart.findViewById(R.id.goto_settlement_1));
        Intent second = shadowOf(cart).getNextStartedActivity();
        assertEquals("5003", second.getStringExtra("cart_ids"));
        assertEquals(2, second.getIntExtra("from_type", 0));
        // The first back press only closes the panel; the second one finishes the cart.
        cart.onBackPressed();
        assertFalse(shown(cart, R.id.layout_settlement) || cart.isFinishing());
        cart.onBackPressed();
        assertTrue(cart.isFinishing());
    }

    @Test
    public void manageModeDeletesCheckedLinesUntilTheCartIsEmpty() {
        open();
        click(cart.findViewById(R.id.shopping_cart_sure_pay));
        // Paying with nothing checked is refused with a toast.
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        // The title action switches to manage mode: delete is shown, and the pay button and total
        // are hidden.
        click(cart.findViewById(R.id.title_bar_action_text));
        assertEquals("完成", text(cart, R.id.title_bar_action_text));
        assertTrue(shown(cart, R.id.shopping_cart_del));
        assertFalse(shown(cart, R.id.shopping_cart_sure_pay) || shown(cart, R.id.layout_total_money_view));
        check(1);
        click(cart.findViewById(R.id.shopping_cart_del));
        waitUntil(() -> list.getChildCount() == 4);
        assertFalse(texts(list).contains("纯棉圆领短袖T恤") || api("cart/list").contains("5001"));
        click(cart.findViewById(R.id.shopping_cart_all_check));
        click(cart.findViewById(R.id.shopping_cart_del));
        // After every line is deleted, the loading view shows, and then the empty-data message
        // appears.
        waitUntil(() -> shown(cart, R.id.pageLoading));
        waitUntil(() -> text(cart, R.id.empty_view_message).equals("暂无数据"));
    }
}
