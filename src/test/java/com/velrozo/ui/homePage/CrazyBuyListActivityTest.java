/*
 * Checks the crazy-buy ranking page and the time-limit page under Robolectric, with each test
 * building its own activity. The ranking list starts with one item and gets its data only after
 * the main looper is idled for a second, which is how the tests let the load finish. Pulling up
 * appends a page of 10, and pulling down reloads back to the first page. The other tests cover the
 * segment tabs, the popup opened from fl_classic, and the back icon.
 */
package com.velrozo.ui.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.velrozo.TestUi.click;
import static com.velrozo.TestUi.drag;
import static com.velrozo.TestUi.idle;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.velrozo.R;
import com.velrozo.ui.homePage.activity.CrazyBuyListActivity;
import com.velrozo.ui.homePage.activity.TimeLimitBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CrazyBuyListActivityTest {

    @Test
    public void crazyBuyPageShowsTabsHeadAndLoadedList() {
        CrazyBuyListActivity activity = Robolectric.buildActivity(CrazyBuyListActivity.class).setup().get();
        CommonTabLayout segments = activity.findViewById(R.id.segment_tab_layout);
        assertEquals(3, segments.getChildCount());
        assertEquals("实时榜", ((TextView) segments.getChildAt(0)).getText().toString());
        assertEquals("热推榜", ((TextView) segments.getChildAt(2)).getText().toString());
        SlidingTabLayout slideTabs = activity.findViewById(R.id.slide_tab_layout);
        // The sliding tab layout's first child holds one view per title, 7 in all, and index 1 is
        // the first category after the leading tab.
        LinearLayout titles = (LinearLayout) slideTabs.getChildAt(0);
        assertEquals(7, titles.getChildCount());
        assertEquals("女装", ((TextView) titles.getChildAt(1)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Before the looper runs, the main list has a single item and the head list has 3; the
        // ranked goods come later.
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView head = activity.findViewById(R.id.recycler_head_view);
        assertEquals(3, head.getAdapter().getItemCount());

        // Advancing the main looper by one second lets the delayed load deliver: 1 + 10 means the
        // first item stays and 10 are added after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1 + 10, list.getAdapter().getItemCount());
    }

    @Test
    public void pullUpAppendsAPageAndPullDownReloads() {
        CrazyBuyListActivity activity = Robolectric.buildActivity(CrazyBuyListActivity.class).setup().get();
        View refreshLayout = activity.findViewById(R.id.refreshLayout);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Scrolling to position 10, the last loaded item, puts the list at its end, so the drag
        // that follows acts as a pull-up that loads more.
        list.scrollToPosition(10);
        idle();
        drag(refreshLayout, 300, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second page is appended: 1 + 10 + 10 = 21 items.
        assertEquals(1 + 20, list.getAdapter().getItemCount());

        // Back at the top, the 100 to 300 drag is the pull-down, which drops the appended page and
        // leaves 1 + 10.
        list.scrollToPosition(0);
        idle();
        drag(refreshLayout, 100, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1 + 10, list.getAdapter().getItemCount());
    }

    @Test
    public void segmentTabSelectsOnClick() {
        CrazyBuyListActivity activity = Robolectric.buildActivity(CrazyBuyListActivity.class).setup().get();
        CommonTabLayout segments = activity.findViewById(R.id.segment_tab_layout);
        assertTrue(segments.getChildAt(0).isSelected());
        // Clicking the second tab moves the selection to it and clears the first, so only one
        // segment is selected at a time.
        click(segments.getChildAt(1));
        assertTrue(segments.getChildAt(1).isSelected());
        assertFalse(segments.getChildAt(0).isSelected());
    }

    @Test
    public void classicButtonTogglesPopupOfFifteenEntries() {
        CrazyBuyListActivity activity = Robolectric.buildActivity(CrazyBuyListActivity.class).setup().get();
        click(activity.findViewById(R.id.fl_classic));
        // Robolectric records the latest popup window shown, and the test reaches it through that
        // record.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        RecyclerView grid = (RecyclerView) popup.getContentView();
        assertEquals(15, grid.getAdapter().getItemCount());
        // A second click on the same button hides the shown popup instead of opening another one.
        click(activity.findViewById(R.id.fl_classic));
        assertFalse(popup.isShowing());
    }

    @Test
    public void backIconFinishes() {
        CrazyBuyListActivity activity = Robolectric.buildActivity(CrazyBuyListActivity.class).setup().get();
        click(activity.findViewById(R.id.ic_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timeLimitPageOpens() {
        TimeLimitBuyActivity activity = Robolectric.buildActivity(TimeLimitBuyActivity.class).setup().get();
        // This only checks that the page builds with its content view and has no focused view.
        assertNotNull(activity.findViewById(android.R.id.content));
        assertNull(activity.getCurrentFocus());
    }
}
