/*
 * Drives the custom-shop goods list screen against the local shop server, which is reset before
 * each test. open builds the activity from key/value extras, then waits until the adapter holds
 * the expected count and rows are on screen. Tests tap the sort filters, drag the refresh layout
 * to load more pages, toggle between list and grid, type in the search box, and tap rows and
 * buttons. They check the visible names, the sort arrows' drawable levels, text colours and the
 * intents started. With no category, the first page holds 10 goods and the second 4, and after
 * that an empty page ends loading.
 */
package com.velrozo.ui.customShop;

import static com.velrozo.TestUi.click;
import static com.velrozo.TestUi.drag;
import static com.velrozo.TestUi.idle;
import static com.velrozo.TestUi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrozo.R;
import com.velrozo.TestUi;
import com.velrozo.ui.customShop.activity.CustomShopGoodsDetailsActivity;
import com.velrozo.ui.customShop.activity.CustomShopGoodsTypeActivity;
import com.velrozo.ui.customShop.activity.CustomShopMineActivity;
import com.velrozo.ui.liveOrder.ShoppingCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    private CustomShopGoodsTypeActivity activity;
    /**
     * Looked up in open; names() reads only its attached children, so it gives the rows on screen,
     * not the whole adapter.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        TestUi.server();
    }

    /** 打开商品列表，等第一页到达；extras 为 键,值,… */
    private void open(int count, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomShopGoodsTypeActivity.class);
        // Extras come in key, value pairs. A Boolean value is stored as a boolean extra and any
        // other value is cast to String, so an odd count or a value of another type fails here.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) intent.putExtra((String) extras[i], (boolean) (Boolean) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        activity = Robolectric.buildActivity(CustomShopGoodsTypeActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.myRecyclerView);
        // Both conditions are needed: the count shows the page arrived, and non-empty names()
        // shows rows were laid out, so tests can read list children at once.
        waitUntil(() -> list.getAdapter().getItemCount() == count && names().size() > 0);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_commodity_name);
            // Children with no name view are skipped, so they add nothing to the list.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private void tapAndWait(int id, String first) {
        click(activity.findViewById(id));
        // A sort reloads from the server, so a click counts as settled only once the first visible
        // name becomes the expected one.
        waitUntil(() -> names().size() > 0 && names().get(0).equals(first));
    }

    @Test
    public void categoryShowsItsFirstPage() {
        open(5, "commodity_type_id", "1", "commodity_type_name", "服饰");
        // Opened by category, the top search area is hidden and the loading view is gone once the
        // page shows.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_top).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pageLoading).getVisibility());
        View first = list.getChildAt(0);
        assertEquals("纯棉圆领短袖T恤", text(first, R.id.tv_commodity_name));
        assertEquals("59.00", text(first, R.id.tv_commodity_real_price));
        assertEquals("￥99.00", text(first, R.id.tv_commodity_original_price));
        assertEquals("已售1520", text(first, R.id.tv_commodity_sales));
        assertEquals("分享赚5.90", text(first, R.id.tv_commodity_brokerage));
    }

    @Test
    public void salesTapSortsAndSecondTapFlipsOrderAndArrow() {
        open(5, "commodity_type_id", "1");
        ImageView arrow = activity.findViewById(R.id.cddv_item_sales);
        // The first tap on sales sorts the list and sets the arrow's level to 1; a second tap
        // reverses the order and sets level 2.
        tapAndWait(R.id.ll_filter_item_sales, "法式碎花连衣裙");
        assertEquals(1, arrow.getDrawable().getLevel());
        tapAndWait(R.id.ll_filter_item_sales, "羊毛针织开衫");
        assertEquals(2, arrow.getDrawable().getLevel());
    }

    @Test
    public void priceSortsBothWaysAndComprehensiveRestoresSeedOrder() {
        open(5, "commodity_type_id", "1");
        ImageView sales = activity.findViewById(R.id.cddv_item_sales), price = activity.findViewById(R.id.cddv_item_price);
        tapAndWait(R.id.ll_filter_item_sales, "法式碎花连衣裙");
        // Tapping price after sales sorts in byPrice order and resets the sales arrow to 0. Only
        // the rows on screen are compared, hence the sublist.
        tapAndWait(R.id.ll_filter_item_price, "羊绒格纹围巾");
        List<String> byPrice = Arrays.asList("羊绒格纹围巾", "纯棉圆领短袖T恤", "羊毛针织开衫", "高腰阔腿牛仔裤", "法式碎花连衣裙");
        assertEquals(byPrice.subList(0, names().size()), names());
        assertEquals(0, sales.getDrawable().getLevel());
        assertEquals(1, price.getDrawable().getLevel());
        tapAndWait(R.id.ll_filter_item_price, "法式碎花连衣裙");
        assertEquals(2, price.getDrawable().getLevel());
        // Comprehensive brings back the seed order, led by the T-shirt, clears the price arrow and
        // moves the highlight colour from price to its own label.
        tapAndWait(R.id.filter_item_zonghe, "纯棉圆领短袖T恤");
        assertEquals(0, price.getDrawable().getLevel());
        assertEquals(0xFFF15252, ((TextView) activity.findViewById(R.id.filter_item_zonghe)).getCurrentTextColor());
        assertEquals(0xFF999999, ((TextView) activity.findViewById(R.id.filter_item_price)).getCurrentTextColor());
    }

    @Test
    public void resortAfterPagingStartsAgainFromTheFirstPage() {
        open(10);
        // Scrolling to the last of the ten rows lets the upward drag on the refresh layout load
        // the next page, which adds 4 goods for 14 in total.
        list.scrollToPosition(9);
        idle();
        drag(activity.findViewById(R.id.refreshLayout), 300, 100);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        // Resorting after paging asks for the first page again, so the list drops from 14 goods
        // back to 10.
        tapAndWait(R.id.ll_filter_item_sales, "真皮单肩包");
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void pullUpLoadsNextPageAndEmptyPageEndsLoading() {
        open(10);
        View refresh = activity.findViewById(R.id.refreshLayout);
        list.scrollToPosition(9);
        idle();
        drag(refresh, 300, 100);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        list.scrollToPosition(13);
        idle();
        drag(refresh, 300, 100);
        // The third page is empty, which ends loading; the refresh layout's noMoreData flag shows
        // it, and the count stays at 14.
        waitUntil(() -> noMoreData(refresh));
        assertEquals(14, list.getAdapter().getItemCount());
    }

    /**
     * Reads the noMoreData field declared on the refresh layout's superclass by reflection; if the
     * field is not found there, the test fails with an AssertionError.
     */
    private static boolean noMoreData(View refresh) {
        try {
            java.lang.reflect.Field f = refresh.getClass().getSuperclass().getDeclaredField("noMoreData");
            f.setAccessible(true);
            return f.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void toggleSwitchesBetweenListAndGrid() {
        open(5, "commodity_type_id", "1");
        // In list mode each row spans the full width of the list.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        click(activity.findViewById(R.id.filter_item_change_viewStyle));
        idle();
        // After the toggle the checkbox is checked, each cell is at most half the width, and item
        // 0 takes a single span.
        assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.checkbox_change_viewStyle)).isChecked());
        assertTrue(list.getChildAt(0).getWidth() <= list.getWidth() / 2);
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
        click(activity.findViewById(R.id.filter_item_change_viewStyle));
        idle();
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
    }

    @Test
    public void typingShowsSuggestionsAndTappingOneSearches() {
        // In search mode with no key, the first ten goods load. Typing 咖啡 fetches suggestions, and
        // tapping the first one runs a search that leaves one result and hides the suggestions.
        open(10, "is_goods_search", true);
        ((EditText) activity.findViewById(R.id.search_et)).setText("咖啡");
        RecyclerView keywords = activity.findViewById(R.id.keywords_recyclerView);
        waitUntil(() -> keywords.getVisibility() == View.VISIBLE && keywords.getChildCount() > 0);
        assertEquals("云南挂耳咖啡", ((TextView) keywords.getChildAt(0)).getText().toString());
        click(keywords.getChildAt(0));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, keywords.getVisibility());
        assertEquals(Arrays.asList("云南挂耳咖啡"), names());
    }

    @Test
    public void anErrorPageFromTheSuggestionServiceHidesTheSuggestions() throws Exception {
        open(10, "is_goods_search", true);
        // Shows suggestions for 咖啡, answers 咖啡豆 with an HTML 502 page, and waits for the
        // suggestions to hide; the next setUp brings back the normal server.
        TestUi.errorPageHidesSuggestions(activity, "咖啡", "咖啡豆");
    }

    @Test
    public void searchKeyOnImeActionReloads() {
        // With a search key the title bar is hidden; the IME search action reloads with the new
        // text and gives the two shoe goods.
        open(1, "is_goods_search", true, "goods_search_key", "T恤");
        assertEquals(View.GONE, activity.findViewById(R.id.titleBar).getVisibility());
        EditText search = activity.findViewById(R.id.search_et);
        search.setText("鞋");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("休闲帆布鞋", "轻便运动跑步鞋"), names());
    }

    @Test
    public void itemOpensGoodsDetails() {
        open(5, "commodity_type_id", "1");
        // The second row is goods 2002, which is passed on as goods_id.
        click(list.getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomShopGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("goods_id"));
    }

    @Test
    public void cartAndMineButtonsOpenTheirScreens() {
        open(5, "commodity_type_id", "1");
        click(activity.findViewById(R.id.iv_mine_buy));
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.iv_mine_shop));
        assertEquals(CustomShopMineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backToTopAppearsAfterScrolling() {
        open(10);
        View top = activity.findViewById(R.id.go_back_top);
        assertEquals(View.GONE, top.getVisibility());
        list.scrollToPosition(9);
        idle();
        assertEquals(View.VISIBLE, top.getVisibility());
        // Back-to-top appears once the list is scrolled; tapping it returns to position 0 and
        // hides the button again.
        click(top);
        idle();
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(0, ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
