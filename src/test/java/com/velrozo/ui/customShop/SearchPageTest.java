/*
 * Drives the custom-shop search screen against the local shop server, which is reset before each
 * test. open builds the activity and waits for the hot-keyword tags in flowLayout2. flowLayout1
 * holds the search history, which outlives the activity, so a screen opened again shows earlier
 * searches. search types a keyword, fires the IME search action and returns the intent for the H5
 * search page. That page's url carries the keyword URL-encoded.
 */
package com.velrozo.ui.customShop;

import static com.velrozo.TestUi.click;
import static com.velrozo.TestUi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrozo.R;
import com.velrozo.TestUi;
import com.velrozo.ui.WebPageActivity;
import com.velrozo.ui.customShop.activity.CustomShopSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    private CustomShopSearchActivity activity;

    @Before
    public void setUp() {
        TestUi.server();
    }

    private void open() {
        activity = Robolectric.buildActivity(CustomShopSearchActivity.class).setup().get();
        // Hot tags come from the server, so their arrival marks the screen as ready to use.
        waitUntil(() -> tags(R.id.flowLayout2).size() > 0);
    }

    private List<String> tags(int flowLayout) {
        ViewGroup flow = activity.findViewById(flowLayout);
        List<String> tags = new ArrayList<>();
        // A hidden flow layout counts as empty whatever children it still has, which is how
        // cleared or absent history reads as no tags.
        for (int i = 0; flow.getVisibility() == View.VISIBLE && i < flow.getChildCount(); i++) {
            tags.add(((TextView) flow.getChildAt(i).findViewById(R.id.fl_item_tv)).getText().toString());
        }
        return tags;
    }

    /** 输入并按键盘的搜索键，等 H5 搜索页打开 */
    private Intent search(String keyword) {
        EditText input = activity.findViewById(R.id.search_et);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void hotKeywordsComeFromTheServer() {
        open();
        assertEquals(Arrays.asList("T恤", "牛仔裤", "连衣裙", "帆布鞋", "坚果", "咖啡", "马克杯", "四件套"), tags(R.id.flowLayout2));
        // With no history yet, the history layout is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.flowLayout1).getVisibility());
    }

    @Test
    public void searchOpensTheH5SearchPageWithTheKeyword() {
        open();
        Intent page = search("咖啡");
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        // The keyword sits in q as keyword=…, with both the = and the UTF-8 bytes of 咖啡
        // percent-encoded.
        assertEquals("http://127.0.0.1:18080/h5/searchList?xid=vz10086&q=keyword%3D%E5%92%96%E5%95%A1", page.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchesAreKeptInHistoryWithoutRepeatsNewestFirst() {
        open();
        // Each search finishes the screen, so open builds a fresh one. Searching 咖啡 again adds no
        // second entry and does not move the old one, so 坚果 stays ahead of it.
        search("咖啡");
        open();
        search("坚果");
        open();
        search("咖啡");
        open();
        assertEquals(Arrays.asList("坚果", "咖啡"), tags(R.id.flowLayout1));
    }

    @Test
    public void tappingAHistoryOrHotTagSearchesIt() {
        open();
        search("马克杯");
        open();
        // Hot tag 1 is 牛仔裤. Tapping it searches and finishes the screen, and the next open lists
        // it ahead of the earlier 马克杯, which is then tapped as history tag 1.
        click(((ViewGroup) activity.findViewById(R.id.flowLayout2)).getChildAt(1));
        waitUntil(() -> activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("q=keyword%3D%E7%89%9B%E4%BB%94%E8%A3%A4"));
        open();
        assertEquals(Arrays.asList("牛仔裤", "马克杯"), tags(R.id.flowLayout1));
        click(((ViewGroup) activity.findViewById(R.id.flowLayout1)).getChildAt(1));
        waitUntil(() -> activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("q=keyword%3D%E9%A9%AC%E5%85%8B%E6%9D%AF"));
    }

    @Test
    public void cleanIconEmptiesTheHistory() {
        open();
        search("坚果");
        open();
        // Clearing hides the history at once, and it is still hidden on the next open, so the
        // clearing outlives the activity.
        click(activity.findViewById(R.id.iv_record_clean));
        assertEquals(View.GONE, activity.findViewById(R.id.flowLayout1).getVisibility());
        open();
        assertEquals(View.GONE, activity.findViewById(R.id.flowLayout1).getVisibility());
    }

    @Test
    public void typingShowsSuggestionsAndTappingOneSearches() {
        open();
        ((EditText) activity.findViewById(R.id.search_et)).setText("鞋");
        // Once text is typed, the right-hand button reads 搜索.
        assertEquals("搜索", ((TextView) activity.findViewById(R.id.search_back)).getText().toString());
        RecyclerView keywords = activity.findViewById(R.id.keywords_recyclerView);
        // The test waits for two suggestion rows because both of them are checked.
        waitUntil(() -> keywords.getVisibility() == View.VISIBLE && keywords.getChildCount() > 1);
        assertEquals("休闲帆布鞋", ((TextView) keywords.getChildAt(0)).getText().toString());
        assertEquals("轻便运动跑步鞋", ((TextView) keywords.getChildAt(1)).getText().toString());
        click(keywords.getChildAt(1));
        waitUntil(() -> activity.isFinishing());
        // Tapping a suggestion searches it the same way the keyboard action does, opening the H5
        // search list.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").contains("searchList?"));
    }

    @Test
    public void anErrorPageFromTheSuggestionServiceHidesTheSuggestions() throws Exception {
        open();
        TestUi.errorPageHidesSuggestions(activity, "鞋", "鞋子");
    }

    @Test
    public void emptySearchSaysSoAndStays() {
        open();
        EditText input = activity.findViewById(R.id.search_et);
        // Whitespace-only input counts as empty: a toast is shown, no page is started and the
        // screen stays open.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestUi.idle();
        assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
