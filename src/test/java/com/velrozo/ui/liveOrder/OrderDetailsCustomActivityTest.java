/*
 * Covers the order details page across order states. open builds the page for one order id and
 * waits until its state text is filled, so later assertions see loaded data. buttons condenses the
 * page's actions into one string: the refund row's texts, a slash, then the bottom bar's texts, so
 * a lone slash means no visible action. The tests use fixed orders 1001 to 1006 plus 9999, act
 * through dialogs and buttons, and confirm changes by waiting for the page state or by asking api
 * directly. The page field only holds the activity of the test that is running.
 */
package com.velrozo.ui.liveOrder;

import static com.velrozo.TestUi.click;
import static com.velrozo.TestUi.waitUntil;
import static com.velrozo.ui.liveOrder.OrderUi.api;
import static com.velrozo.ui.liveOrder.OrderUi.dialog;
import static com.velrozo.ui.liveOrder.OrderUi.next;
import static com.velrozo.ui.liveOrder.OrderUi.shown;
import static com.velrozo.ui.liveOrder.OrderUi.text;
import static com.velrozo.ui.liveOrder.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.velrozo.R;
import com.velrozo.TestUi;
import com.velrozo.entity.customShop.CustomOrderDetailsEntity;
import com.velrozo.ui.customShop.activity.CustomShopGoodsDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class OrderDetailsCustomActivityTest {
    OrderDetailsCustomActivity page;

    @Before
    public void setUp() {
        TestUi.server();
    }

    static OrderDetailsCustomActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsCustomActivity.class).putExtra("order_id", orderId);
        OrderDetailsCustomActivity page = Robolectric.buildActivity(OrderDetailsCustomActivity.class, intent).setup().get();
        // The state description is empty until the detail answer arrives, so a non-empty value
        // means the page has loaded.
        waitUntil(() -> !text(page, R.id.order_state_des).isEmpty());
        return page;
    }

    /** The buttons shown: the refund row, then the bottom bar. */
    static String buttons(OrderDetailsCustomActivity page) {
        return texts(page.findViewById(R.id.order_button_layout)) + "/" + texts(page.findViewById(R.id.layout_button_root));
    }

    @Test
    public void shippedOrderShowsItsDetailsAndIsReceived() {
        page = open("1003");
        assertEquals("卖家已发货", text(page, R.id.order_state_des));
        assertEquals("李丽|13900139000|浙江省杭州市西湖区文新街道文二西路1号3幢", text(page, R.id.address_name) + "|"
                + text(page, R.id.address_phone) + "|" + text(page, R.id.address_info));
        assertEquals("维乐优选旗舰店|法式碎花连衣裙|颜色：蓝色|￥169.00|X1|", texts(page.findViewById(R.id.layout_goods_info)));
        assertEquals("￥169.00|￥0.00|￥169.00|实付款|￥169.00", text(page, R.id.order_goods_total_money) + "|" + text(page, R.id.order_freight) + "|"
                + text(page, R.id.order_total_money) + "|" + text(page, R.id.order_need_pay_money_title) + "|" + text(page, R.id.order_need_pay_money));
        assertEquals("VZ202405151003", text(page, R.id.order_No));
        // The logistics block appears after its own load, later than the state text, so the test
        // waits for it separately.
        waitUntil(() -> shown(page, R.id.order_logistics_layout));
        assertEquals("【杭州市】快件正在派送中，派送员：王师傅 13700000000|2024-05-18 08:15:00|", texts(page.findViewById(R.id.order_logistics_layout)));

        click(page.findViewById(R.id.order_sure_receiving));
        // Pressing the positive button of the receipt dialog sends the change, and the state then
        // reads 已收货.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(page, R.id.order_state_des).equals("已收货"));
        // After receipt the refund row offers after-sale, and the confirm-receipt button is gone
        // from the bottom bar.
        assertEquals("申请售后|/查看物流|", buttons(page));
    }

    @Test
    public void eachStateHasItsTitleAndButtons() {
        // Each row holds an order id, its state text, its pay title and its buttons string; order
        // 1006 is shipped with a refund pending, so it shows that refund state instead of any
        // buttons.
        String[][] states = {
                {"1001", "等待买家付款", "需付款", "/取消订单|去支付|"},
                {"1002", "待发货", "实付款", "申请退款|/"},
                {"1003", "卖家已发货", "实付款", "申请退款|/查看物流|确认收货|"},
                {"1004", "已收货", "实付款", "申请售后|/查看物流|"},
                {"1005", "订单已关闭", "需付款", "/删除订单|"},
                {"1006", "卖家已发货", "实付款", "退款中，等待买家退货|/"}};
        for (String[] state : states) {
            OrderDetailsCustomActivity page = open(state[0]);
            // The order id is passed as the assertion message, so a failure names the row that
            // broke.
            assertEquals(state[0], state[1], text(page, R.id.order_state_des));
            assertEquals(state[0], state[2], text(page, R.id.order_need_pay_money_title));
            assertEquals(state[0], state[3], buttons(page));
        }
    }

    @Test
    public void unknownOrderOffersNoButtonsAndTheScreenIsLeft() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsCustomActivity.class).putExtra("order_id", "9999");
        // The page is built without open because order 9999 never gets a state text to wait for.
        ActivityController<OrderDetailsCustomActivity> controller = Robolectric.buildActivity(OrderDetailsCustomActivity.class, intent).setup();
        page = controller.get();
        // Buttons are empty both before and after the not-found answer arrives.
        assertEquals("/", buttons(page));
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/", buttons(page));
        assertFalse(shown(page, R.id.order_refund_state));

        // Running the lifecycle through to destroy must leave the page unregistered from the
        // default EventBus.
        controller.pause().saveInstanceState(new Bundle()).stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    @Test
    public void unpaidOrderIsCancelledThenDeleted() {
        page = open("1001");
        click(page.findViewById(R.id.order_cancle_order));
        // Cancelling asks for confirmation first, and only the positive button closes the order.
        assertEquals("确定要取消订单吗？", shadowOf(dialog()).getMessage().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(page, R.id.order_state_des).equals("订单已关闭"));
        assertEquals("/删除订单|", buttons(page));

        click(page.findViewById(R.id.order_del_order));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.showedToast("订单已删除"));
        // Asked directly, the deleted order's detail now answers 订单不存在, and the page then shows
        // the same text as a toast.
        assertTrue(api("order/detail", "order_id", "1001").contains("订单不存在"));
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payTypeChosenPaysThroughTheStandInOrShowsItsError() {
        page = open("1001");
        click(page.findViewById(R.id.order_goto_pay));
        // Item 1 of the pay-type dialog opens the H5 pay page for this order.
        shadowOf(dialog()).clickOnItem(1);
        Intent payPage = next(page);
        assertTrue(payPage.getStringExtra("url").endsWith("/h5/pay?order_id=1001"));

        // Cancelling the order directly through api makes the next payment attempt fail, so
        // choosing item 0 shows the error the server returns as a toast.
        api("order/alibb/cancel", "order_id", "1001");
        click(page.findViewById(R.id.order_goto_pay));
        shadowOf(dialog()).clickOnItem(0);
        waitUntil(() -> "订单不是待付款状态，不能支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buttonsOpenTheirPages() {
        page = open("1004");
        click(page.findViewById(R.id.order_copy_order_number));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the order number on the clipboard, not the order id.
        assertEquals("VZ202405021004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.order_look_logistics));
        assertTrue(next(page).getStringExtra("url").endsWith("/h5/logistics?xid=vz10086&q=1004"));
        click(page.findViewById(R.id.goto_kefu_service));
        Intent chat = next(page);
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        // queryIntentActivities finding a match shows that the chat activity is declared in the
        // manifest.
        assertFalse(page.getPackageManager().queryIntentActivities(chat, 0).isEmpty());
        click(page.findViewById(R.id.layout_goods_info));
        Intent goods = next(page);
        assertEquals(CustomShopGoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2013", goods.getStringExtra("goods_id"));
        click(page.findViewById(R.id.order_afterSale));
        Intent afterSale = next(page);
        assertEquals("1004", ((CustomOrderDetailsEntity) afterSale.getSerializableExtra("order")).getOrder_id());
        // The default is the opposite of the expected value, so this check fails when the extra is
        // missing, not only when it is wrong.
        assertFalse(afterSale.getBooleanExtra("only_refund", true));

        page = open("1002");
        click(page.findViewById(R.id.order_goto_refund));
        Intent refund = next(page);
        assertEquals(ApplyRefundCustomActivity.class.getName(), refund.getComponent().getClassName());
        // The refund button of order 1002 sets only_refund, while the after-sale button of order
        // 1004 clears it.
        assertTrue(refund.getBooleanExtra("only_refund", false));

        page = open("1006");
        click(page.findViewById(R.id.order_refund_state));
        assertTrue(next(page).getStringExtra("url").endsWith("/h5/returnRefundDetail?xid=vz10086&q=1006"));
    }
}
