/*
 * Robolectric tests drive SureOrderCustomActivity down two entry paths: a single goods bean with
 * from_type 0, and a comma-separated cart_ids string with from_type 1. Each test builds the
 * activity through open, waits until the pay total shows text, and checks the address and goods
 * views. It then clicks submit and checks both the intent the page starts next and the records
 * that the api helper reads back. A chosen address reaches the page as an EventBusBean posted
 * through EventBusManager.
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

import android.content.Intent;

import com.google.gson.Gson;
import com.velrozo.R;
import com.velrozo.TestUi;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.liveOrder.AddressListEntity;
import com.velrozo.entity.liveOrder.AliGoodsInfoBean;
import com.velrozo.manager.EventBusManager;
import com.velrozo.ui.WebPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class SureOrderCustomActivityTest {
    /**
     * Reassigned by open in every test; the OrderUi helpers read views from it afterwards.
     */
    SureOrderCustomActivity page;

    @Before
    public void setUp() {
        // Runs before each test, so every test begins with TestUi.server() called afresh.
        TestUi.server();
    }

    void open(Intent intent) {
        // setup() moves the activity through create, start and resume, so its own loading has
        // begun before get() returns it.
        page = Robolectric.buildActivity(SureOrderCustomActivity.class, intent).setup().get();
    }

    /** Buying at once from the goods details. */
    void buy(String goodsId, String specId, int quantity) {
        AliGoodsInfoBean goods = new AliGoodsInfoBean();
        goods.setGoods_id(goodsId);
        goods.setSpecId(specId);
        goods.setQuantity(quantity);
        goods.setAnchor_id("");
        // from_type 0 marks this immediate-buy path; the cart test passes 1 together with cart_ids
        // instead of a goods bean.
        open(new Intent(RuntimeEnvironment.getApplication(), SureOrderCustomActivity.class).putExtra("order_goods_info", goods).putExtra("from_type", 0));
    }

    void waitForGoods() {
        // The total stays empty until the goods have loaded, as the no-address test shows, so the
        // assertions that follow see loaded data.
        waitUntil(() -> !text(page, R.id.order_pay_total_money).isEmpty());
    }

    @Test
    public void buyingAtOnceShowsDefaultAddressAndGoodsThenOrdersAndPays() {
        // Quantity 2 at ￥59.00 gives the ￥118.00 subtotal and the 118.00 total checked below.
        buy("2001", "3001", 2);
        waitForGoods();
        assertTrue(shown(page, R.id.layout_default_address) && shown(page, R.id.address_is_default));
        assertFalse(shown(page, R.id.layout_none_address));
        assertEquals("默认|公司|广东省深圳市南山区粤海街道|科技园南路88号|张晓明|13800138000|更换|", texts(page.findViewById(R.id.layout_default_address)));
        assertTrue(texts(page.findViewById(R.id.order_store_goods_recyclerView)).startsWith(
                "维乐优选旗舰店|纯棉圆领短袖T恤|颜色：白色；尺码：M|￥59.00|X2|配送方式|普通快递||共1件商品|小计：|￥118.00|"));
        assertEquals("118.00", text(page, R.id.order_pay_total_money));

        click(page.findViewById(R.id.bt_submit_order));
        // next(page) gives the intent the activity started; submitting must open the order list in
        // WebPageActivity and finish this page.
        Intent orderList = next(page);
        assertEquals(WebPageActivity.class.getName(), orderList.getComponent().getClassName());
        assertTrue(orderList.getStringExtra("url").endsWith("/h5/orderList?xid=vz10086&q=0_1"));
        assertTrue(page.isFinishing());
        // Order 1007 must hold status 0 and the goods id, spec id and count that buy sent.
        assertTrue(api("order/detail", "order_id", "1007").matches(".*\"order_status\":0.*\"goods_id\":\"2001\",\"spec_id\":\"3001\".*\"num\":2.*"));
    }

    @Test
    public void cartLinesAreGroupedPerShopWithShippingAndPaidByWeixin() {
        open(new Intent(RuntimeEnvironment.getApplication(), SureOrderCustomActivity.class).putExtra("cart_ids", "5001,5002").putExtra("from_type", 1));
        waitForGoods();
        String goods = texts(page.findViewById(R.id.order_store_goods_recyclerView));
        // Each shop gets its own group with 10.00 shipping: 59.00 × 1 + 10.00 = 69.00 here, and
        // 29.90 × 2 + 10.00 = 69.80 below, for a 138.80 total.
        assertTrue(goods.contains("维乐优选旗舰店|纯棉圆领短袖T恤|颜色：白色；尺码：M|￥59.00|X1|配送方式|含运费：10.00元||共1件商品|小计：|￥69.00|"));
        assertTrue(goods.contains("田园小铺|手工蔓越莓牛轧糖||￥29.90|X2|配送方式|含运费：10.00元||共1件商品|小计：|￥69.80|"));
        assertEquals("138.80", text(page, R.id.order_pay_total_money));

        // WeChat is chosen before submit, and the page must still go on to the order list.
        click(page.findViewById(R.id.radioButton_wx));
        click(page.findViewById(R.id.bt_submit_order));
        assertTrue(next(page).getStringExtra("url").contains("/h5/orderList?"));
        String cart = api("cart/list");
        assertTrue(cart.contains("\"id\":\"5003\"") && !cart.contains("5001") && !cart.contains("5002"));
        assertTrue(api("order/detail", "order_id", "1008").contains("\"shop_name\":\"田园小铺\""));
    }

    @Test
    public void chosenAddressReplacesTheDefaultAndIsOrderedTo() {
        buy("2009", "", 1);
        waitForGoods();
        // is_default is 0, so the address shown below carries no default mark, unlike the first
        // test.
        AddressListEntity.AddressInfoBean home = new Gson().fromJson("{\"id\":\"402\",\"is_default\":0,\"tag\":\"家\",\"consigner\":\"李丽\","
                + "\"mobile\":\"13900139000\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"西湖区\",\"town\":\"文新街道\",\"address\":\"文二西路1号3幢\"}",
                AddressListEntity.AddressInfoBean.class);
        // Posting the address_choose_success event must replace the shown address without another
        // load.
        EventBusManager.getInstance().post(new EventBusBean("address_choose_success", home));
        assertEquals("家|浙江省杭州市西湖区文新街道|文二西路1号3幢|李丽|13900139000|更换|", texts(page.findViewById(R.id.layout_default_address)));
        click(page.findViewById(R.id.bt_submit_order));
        next(page);
        // The order must go to the chosen consignee, not to the default one.
        assertTrue(api("order/detail", "order_id", "1007").contains("\"receiver_name\":\"李丽\""));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSubmitted() {
        buy("2004", "3010", 1);// 已售罄：确认失败，没有地址
        // No total ever appears to wait on, so the test waits a fixed 500 ms of wall time instead.
        long answered = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > answered);
        assertTrue(shown(page, R.id.layout_none_address) && text(page, R.id.order_pay_total_money).isEmpty());
        click(page.findViewById(R.id.bt_submit_order));
        // Submit without an address shows only the toast; order 1007 is checked below to confirm
        // that nothing was created.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.layout_none_address));
        // The empty-address block opens the address list in choose mode.
        assertTrue(next(page).getStringExtra("url").contains("/h5/addressList?xid=vz10086&q=choose"));
        assertTrue(api("order/detail", "order_id", "1007").contains("订单不存在"));
    }
}
