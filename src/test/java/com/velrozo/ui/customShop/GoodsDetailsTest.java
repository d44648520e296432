/*
 * Drives the custom-shop goods details screen against the local shop server, which setUp resets
 * before each test. Seeded goods 2001 has colour and size specs, 2002 one banner picture, 2004 is
 * sold out and 2009 has no specs. Each test opens the activity with a goods id and from_type 2,
 * then waits for the store name to arrive. It then works the spec panel, buttons, events and
 * long-press. It checks the views, toasts, clipboard and started intents, and for the cart it
 * checks the server's own cart list.
 */
package com.velrozo.ui.customShop;

import static com.velrozo.TestUi.click;
import static com.velrozo.TestUi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.velrozo.R;
import com.velrozo.TestUi;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.liveOrder.AddressListEntity;
import com.velrozo.entity.liveOrder.AliGoodsInfoBean;
import com.velrozo.manager.EventBusManager;
import com.velrozo.ui.customShop.activity.CustomShopGoodsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {
    private CustomShopGoodsDetailsActivity activity;

    @Before
    public void setUp() {
        // Starting from the seed data each time keeps the cart line one test adds out of the next
        // test's results.
        TestUi.server();
    }

    /**
     * Builds and fully sets up the activity, then idles the main looper until the store name is
     * non-empty, which shows the details response has been bound; reading views before that would
     * see them empty.
     */
    private void open(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomShopGoodsDetailsActivity.class)
                .putExtra("goods_id", goodsId).putExtra("from_type", 2);
        activity = Robolectric.buildActivity(CustomShopGoodsDetailsActivity.class, intent).setup().get();
        waitUntil(() -> text(R.id.commodity_details_store_name).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /** 规格面板第 row 行的第 i 个规格值 */
    private TextView value(int row, int i) {
        // The spec panel has one child per spec row; child 1 of a row holds its value items, and
        // each item shows its text in fl_item_tv. For goods 2001, value(0, 1) is 黑色 and value(1,
        // 0) is L.
        ViewGroup part = (ViewGroup) ((ViewGroup) view(R.id.layout_empty_spec)).getChildAt(row);
        return ((ViewGroup) part.getChildAt(1)).getChildAt(i).findViewById(R.id.fl_item_tv);
    }

    private void choose(int row, int i) {
        // The click listener sits on the item two levels above the text view, so the click goes to
        // that grandparent and not to the TextView itself.
        click((View) value(row, i).getParent().getParent());
    }

    private String nextPage() {
        // Pops the next started intent and joins its short class name with its store_id extra; a
        // missing extra prints as "null", as in the cart and mine checks below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getStringExtra("store_id");
    }

    @Test
    public void showsTheGoodsFromTheServer() {
        open("2001");
        // endsWith leaves room for any text the screen shows before the goods name.
        assertTrue(text(R.id.commodity_details_name).endsWith("纯棉圆领短袖T恤"));
        assertEquals("59.00", text(R.id.commodity_details_quanhou_price));
        assertEquals("￥99.00", text(R.id.commodity_details_original_price));
        assertEquals("已售1520件", text(R.id.commodity_details_sell_num));
        // Each service tag is followed by two spaces, the last one included.
        assertEquals("包邮  7天无理由  ", text(R.id.commodity_details_price_des));
        assertEquals("￥5.90", text(R.id.tv_share_brokerage));
        // Two banner pictures give a pager of two pages; the one-picture case is covered by the
        // next test.
        assertEquals(2, ((ViewPager) view(R.id.commodity_details_ads)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) view(R.id.commodity_details_pics_recyclerView)).getAdapter().getItemCount());
        assertEquals("维乐优选旗舰店", text(R.id.commodity_details_store_name));
        assertEquals("请选择：颜色尺码", text(R.id.goods_select_spec));
        assertEquals(View.VISIBLE, view(R.id.bt_goto_buy).getVisibility());
    }

    @Test
    public void aSingleBannerPictureIsShownAsAPicture() {
        open("2002");
        ViewPager banner = (ViewPager) view(R.id.commodity_details_ads);
        assertEquals(1, banner.getAdapter().getCount());
        // With a single picture the pager's first child is a plain ImageView.
        assertTrue(banner.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void specPanelShowsValuesAndTheChosenSku() {
        open("2001");
        click(view(R.id.goods_select_spec));
        assertEquals(View.VISIBLE, view(R.id.layout_goods_model_part).getVisibility());
        // Row 0 holds the colours and row 1 the sizes, in the order the server sends them.
        assertEquals("白色 黑色 L M", value(0, 0).getText() + " " + value(0, 1).getText() + " " + value(1, 0).getText() + " " + value(1, 1).getText());
        // Choosing 黑色 and then M completes the choice: the panel and the screen's spec line both
        // switch from 请选择 to 已选择, and the price and stock become those of that SKU.
        choose(0, 1);
        choose(1, 1);
        assertEquals("已选择：黑色M", text(R.id.goods_model_has_choose_des));
        assertEquals("已选择：黑色M", text(R.id.goods_select_spec));
        assertEquals("￥62.00 库存8件", text(R.id.goods_price) + " " + text(R.id.goods_stock));
        // Choosing L replaces M, which gives the 黑色L SKU; it has no stock, so the stock reads 0
        // and a toast says so.
        choose(1, 0);
        assertEquals("库存0件", text(R.id.goods_stock));
        assertEquals("这个规格没有库存哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingAgainUnchoosesAndAnotherValueReplaces() {
        open("2001");
        click(view(R.id.goods_select_spec));
        // With one value chosen, the prompt lists only the spec still missing, and the chosen
        // value's text takes the highlight colour.
        choose(0, 0);
        assertEquals("请选择：尺码", text(R.id.goods_model_has_choose_des));
        assertEquals(0xFFF15252, value(0, 0).getCurrentTextColor());
        // Choosing the same value a second time clears it, which brings back the full prompt and
        // the plain text colour.
        choose(0, 0);
        assertEquals("请选择：颜色尺码", text(R.id.goods_model_has_choose_des));
        assertEquals(0xFF333333, value(0, 0).getCurrentTextColor());
        // This re-chooses 白色 and L, then chooses 黑色 in the same row. The new value replaces the
        // old one, so 白色 loses its highlight and the choice reads 黑色L.
        choose(0, 0);
        choose(1, 0);
        choose(0, 1);
        assertEquals(0xFF333333, value(0, 0).getCurrentTextColor());
        assertEquals("已选择：黑色L", text(R.id.goods_model_has_choose_des));
    }

    @Test
    public void sureWithoutAFullChoiceAsksForIt() {
        open("2001");
        // Buy opens the spec panel. With only a colour chosen, confirming is refused with a toast,
        // the panel stays open and the screen keeps running.
        click(view(R.id.bt_goto_buy));
        choose(0, 0);
        click(view(R.id.bt_goods_model_sure));
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(R.id.layout_goods_model_part).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addToCartPutsTheLineInTheServersCart() throws Exception {
        open("2001");
        // Enters through add-to-cart, picks 黑色 and M, and raises the quantity from 1 to 2 before
        // confirming.
        click(view(R.id.goto_goods_add_to_cart));
        choose(0, 1);
        choose(1, 1);
        click(view(R.id.tv_num_add));
        click(view(R.id.bt_goods_model_sure));
        // The add request is answered off the main thread, so the test waits for the success toast
        // before it checks that the panel closed.
        waitUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, view(R.id.layout_goods_model_part).getVisibility());
        // Queries the server's cart directly with an empty POST body. The saved line must carry
        // the chosen SKU name, the 62.00 unit price and quantity 2.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/cart/list").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                .contains("\"sku_name\":\"颜色：黑色；尺码：M\",\"unit_price\":\"62.00\",\"buy_num\":2"));
    }

    @Test
    public void buyNowOpensTheOrderConfirmation() {
        open("2001");
        click(view(R.id.bt_goto_buy));
        choose(0, 1);
        choose(1, 1);
        click(view(R.id.bt_goods_model_sure));
        // Under buy, confirming a full choice starts the order confirmation page straight away and
        // finishes the details screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(".ui.liveOrder.SureOrderCustomActivity", next.getComponent().getShortClassName());
        AliGoodsInfoBean goods = (AliGoodsInfoBean) next.getSerializableExtra("order_goods_info");
        // The order carries goods 2001, spec id 3003 for the 黑色M choice, quantity 1, and the
        // from_type the screen was opened with.
        assertEquals("2001 3003 1 2", goods.getGoods_id() + " " + goods.getSpecId() + " " + goods.getQuantity() + " " + next.getIntExtra("from_type", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goodsWithoutSpecsBuysAtOnce() {
        open("2009");
        // Goods 2009 has no specs, so the spec row is hidden and confirming needs no choice. Its
        // spec id is empty, which is why the expected string has a double space.
        assertEquals(View.GONE, view(R.id.layout_goods_select_spec).getVisibility());
        click(view(R.id.bt_goto_buy));
        click(view(R.id.bt_goods_model_sure));
        AliGoodsInfoBean goods = (AliGoodsInfoBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("order_goods_info");
        assertEquals("2009  1", goods.getGoods_id() + " " + goods.getSpecId() + " " + goods.getQuantity());
    }

    @Test
    public void soldOutGoodsHasNoBuyButton() {
        open("2004");
        // Sold-out goods show the sold-out mark and a sold-out button in place of the buy button.
        assertEquals(View.VISIBLE, view(R.id.live_goods_has_out).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.bt_goto_buy_sold_out).getVisibility());
        assertEquals(View.GONE, view(R.id.bt_goto_buy).getVisibility());
    }

    @Test
    public void addressEventSetsTheAddress() {
        open("2001");
        // Posts an address_choose_success event carrying an address that has only a province and a
        // city; the screen shows the two joined with no separator.
        AddressListEntity.AddressInfoBean address = new Gson().fromJson("{\"province\":\"广东省\",\"city\":\"深圳市\"}", AddressListEntity.AddressInfoBean.class);
        EventBusManager.getInstance().post(new EventBusBean("address_choose_success", address));
        assertEquals("广东省深圳市", text(R.id.goods_select_address));
    }

    @Test
    public void longPressOnTheTitleCopiesIt() {
        open("2001");
        // The long-press copies just the goods name.
        view(R.id.commodity_details_name).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("纯棉圆领短袖T恤", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopCartMineAndServiceButtonsOpenTheirScreens() {
        open("2001");
        // Each click starts one activity and nextPage pops it, so every check has to follow its
        // own click. The store button passes store id 101; the other buttons pass none.
        click(view(R.id.commodity_details_goto_store));
        assertEquals(".ui.customShop.activity.CustomShopStoreActivity 101", nextPage());
        click(view(R.id.iv_mine_buy));
        assertEquals(".ui.liveOrder.ShoppingCartActivity null", nextPage());
        click(view(R.id.iv_mine_shop));
        assertEquals(".ui.customShop.activity.CustomShopMineActivity null", nextPage());
        click(view(R.id.goto_kefu_service));
        // The short class name of an activity outside the app's package is its full name, so only
        // its end is compared.
        assertTrue(nextPage().endsWith("MQConversationActivity null"));
    }
}
