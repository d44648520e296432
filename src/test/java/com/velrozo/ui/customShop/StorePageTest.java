/*
 * Drives the store page for store 101 under Robolectric. setUp starts the activity with that id
 * and blocks until the goods list holds 6 items, so every test begins from a loaded first page.
 * The tests then read the header texts and loading state, pull up for further pages, and tap an
 * item to check the details page it starts.
 */
package com.velrozo.ui.customShop;

import static com.velrozo.TestUi.click;
import static com.velrozo.TestUi.drag;
import static com.velrozo.TestUi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrozo.R;
import com.velrozo.TestUi;
import com.velrozo.ui.customShop.activity.CustomShopGoodsDetailsActivity;
import com.velrozo.ui.customShop.activity.CustomShopStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorePageTest {
    /**
     * Both fields are reassigned in setUp, so each test works on a fresh activity and its own
     * goods list.
     */
    private CustomShopStoreActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestUi.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomShopStoreActivity.class).putExtra("store_id", "101");
        activity = Robolectric.buildActivity(CustomShopStoreActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.goods_recyclerView);
        // The 6 items are the first page, and they arrive asynchronously; asserting before this
        // wait would race the load.
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheShopAndItsGoods() {
        assertEquals("维乐优选旗舰店", text(R.id.store_name));
        assertEquals("维乐优选旗舰店", text(R.id.toolbar_title));
        assertEquals("精选服饰鞋包，七天无理由退换", text(R.id.store_des));
        assertEquals(View.GONE, activity.findViewById(R.id.pageLoading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_online_service).getVisibility());
        // The photo loads after the texts, so the test waits until a decoded bitmap is set on the
        // view.
        waitUntil(() -> ((ImageView) activity.findViewById(R.id.store_photo)).getDrawable() instanceof BitmapDrawable);
        assertEquals("纯棉圆领短袖T恤", ((TextView) list.getChildAt(0).findViewById(R.id.tv_commodity_name)).getText().toString());
        // The first item is at most half the list's width, which means the goods are laid out at
        // least two across.
        assertTrue(list.getChildAt(0).getWidth() <= list.getWidth() / 2);
    }

    @Test
    public void pullUpLoadsTheNextPageUntilAnEmptyOne() {
        View refresh = activity.findViewById(R.id.refresh_layout);
        // Dragging the refresh layout from 300 to 100 is the pull-up gesture here; it grows the
        // list from 6 to 8 items.
        drag(refresh, 300, 100);
        waitUntil(() -> list.getAdapter().getItemCount() == 8);
        // A second pull-up gets an empty page: after idling, the count stays at 8 and the loading
        // view is hidden.
        drag(refresh, 300, 100);
        TestUi.idle();
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.pageLoading).getVisibility());
    }

    @Test
    public void itemOpensGoodsDetails() {
        // The third item is goods 2003, and tapping it starts the details page with that id as the
        // goods_id extra.
        click(list.getChildAt(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomShopGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2003", next.getStringExtra("goods_id"));
    }
}
