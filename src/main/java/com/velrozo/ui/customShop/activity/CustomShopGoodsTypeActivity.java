/*
 * Lists the goods of one custom-shop category, or of a keyword search, in a paged two-column grid
 * with sort filters and live search suggestions. Intent extras choose the mode and seed the
 * category id and the search text. initView wires the refresh, scroll, text and editor listeners,
 * then starts the first load. Every list request goes through loadGoodsList, which reads the
 * shared pageIndex, sortType and the current search box text. Sort buttons, search actions,
 * pull-to-refresh and login events therefore just set that state and call it with page 1.
 * needShowSkeleton is the flag those callers raise so that a fresh first page shows the
 * placeholder skeleton once.
 */
package com.velrozo.ui.customShop.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.manager.AppConfigManager;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.CustomDropDownView;
import com.commonlib.widget.EditTextWithIcon;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.MyShopEntity;
import com.velrozo.entity.MyShopItemEntity;
import com.velrozo.entity.commodity.CommoditySearchKeywordBean;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.customShop.adapter.CustomShopTypeGoodsAdapter;
import com.velrozo.ui.homePage.adapter.KeywordsAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomShopGoodsTypeActivity extends BaseActivity {
    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.search_et)
    EditTextWithIcon search_et;
    @BindView(R.id.keywords_recyclerView)
    RecyclerView keywords_recyclerView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.filter_item_zonghe)
    TextView filter_item_zonghe;
    @BindView(R.id.filter_item_sales)
    TextView filter_item_sales;
    @BindView(R.id.filter_item_price)
    TextView filter_item_price;
    @BindView(R.id.cddv_item_sales)
    CustomDropDownView cddvItemSales;
    @BindView(R.id.cddv_item_price)
    CustomDropDownView cddvItemPrice;
    @BindView(R.id.checkbox_change_viewStyle)
    CheckBox checkbox_change_viewStyle;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.refreshLayout)
     ShipRefreshLayout refreshLayout;
    @BindView(R.id.pageLoading)
     EmptyView pageLoading;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    /**
     * Raised by user-triggered reloads. loadGoodsList consumes it only on page 1 and then resets
     * it, so load-more and pull-to-refresh never show the skeleton.
     */
    protected boolean needShowSkeleton = false;
    private RecyclerViewSkeletonScreen skeletonScreen;
    private int themeColor;
    CustomShopTypeGoodsAdapter goodsAdapter;
    List<MyShopItemEntity> itemList = new ArrayList<>();
    String commodityTypeId;
    String commodityTypeName;
    /**
     * When true, the search bar row ll_top replaces the title bar.
     */
    boolean isGoodsSearch = false;
    /**
     * Holds the initial search text. afterTextChanged clears it after the first text change, so it
     * suppresses at most one suggestion lookup for text that was set in code.
     */
    String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_goods_type;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        commodityTypeName = StringUtils.safeString(getIntent().getStringExtra("commodity_type_name"));
        commodityTypeId = StringUtils.safeString(getIntent().getStringExtra("commodity_type_id"));
        isGoodsSearch = getIntent().getBooleanExtra("is_goods_search",false);
        searchKey = StringUtils.safeString(getIntent().getStringExtra("goods_search_key"));
        // Exactly one of the search row and the title bar is visible, depending on the mode.
        if (isGoodsSearch) {
            ll_top.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.GONE);
        }else {
            ll_top.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
        }
        themeColor = AppConfigManager.getInstance().getThemeColor();
        filter_item_zonghe.setTextColor(themeColor);
        titleBar.setFinishActivity(this);
        titleBar.setTitle(commodityTypeName);
        titleBar.setActionImgRes(R.mipmap.icon_search);
        titleBar.setActionText("搜索");
        titleBar.setOnActionImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                PageManager.openSearchPage(mContext);
            }
        });
        // With auto load-more, reaching the end of the grid requests the next page without a pull
        // gesture.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex already points at the next page, because each non-empty successful
                // load increments it. For example, after page 1 succeeds it is 2, so this requests
                // page 2.
                loadGoodsList(pageIndex);
            }

            // Refresh restarts at page 1 but leaves needShowSkeleton untouched, so the refresh
            // header is shown instead of the skeleton.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadGoodsList(1);
            }
        });
        goodsAdapter = new CustomShopTypeGoodsAdapter(mContext, itemList);
        // Two columns. configureSpanSize receives this manager so the adapter can decide how many
        // columns each item spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        myRecyclerView.setLayoutManager(gridLayoutManager);
        goodsAdapter.configureSpanSize(gridLayoutManager);
        myRecyclerView.setAdapter(goodsAdapter);

        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                // The back-to-top button appears once position 2 or later is the first visible
                // item, and hides again at positions 0 and 1.
                if (firstVisibleItemPosition > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });
        // The text is set before the watcher is attached, so the initial key does not fire a
        // suggestion request.
        search_et.setText(searchKey);
        search_et.setSelection(searchKey.length());
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup is skipped only when the text equals searchKey, and searchKey is
                // cleared right after, so this check matches once. For example, after a suggestion
                // click sets searchKey and the box to "shoes", that setText fires no lookup, while
                // any later typing does.
                if (!s.toString().equals(searchKey)) {
                    loadSearchSuggestions(s.toString());
                }
                searchKey = "";
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action starts a fresh first-page search. Returning true
                // consumes every editor action, including the others.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    needShowSkeleton = true;
                    resetSearchFocus();
                    loadGoodsList(1);
                    KeyboardUtils.hideKeyboard(mContext);
                }
                return true;
            }
        });
        // The skeleton is shown directly for the first load, so needShowSkeleton can stay false
        // here.
        showSkeleton();
        loadGoodsList(1);
    }

    /**
     * Builds the suggestion URL from the configured suggest host and the URL-encoded keyword, then
     * fetches it asynchronously with the shared OkHttp client.
     */
    private void loadSearchSuggestions(String keyword) {
        String url = AppConfigManager.getInstance().getConfig().getSuggest_host() + "/sug?code=utf-8&q=" + Uri.encode(keyword) + "&_ksTS=1537438744083_997&k=1&area=c2c&bucketid=7}";
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        OkBaseHttpImpl.getInstance().getClient().newCall(request)
                .enqueue(new Callback() {
                    // A failed lookup is ignored, and the suggestion list keeps whatever it showed
                    // before.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response result) throws IOException {
                        // The body is read on OkHttp's background thread. Only parsing and view
                        // work move to the UI thread.
                        final String json = result.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Drops stale responses. If the user kept typing, this keyword no
                                // longer matches the box, so only the latest lookup's result is
                                // shown.
                                if (!keyword.equals(search_et.getText().toString())) {
                                    return;
                                }
                                showSearchKeywords(CommoditySearchKeywordBean.parseKeywords(json));
                            }
                        });
                    }
                });
    }


    /**
     * Shows the parsed suggestions in a vertical list with a fresh adapter each time, or hides the
     * list when nothing was parsed.
     */
    private void showSearchKeywords(List<String> keysList) {
        if (keysList.size() > 0) {
            // Appends ten empty entries after the real suggestions. Tapping an empty entry only
            // closes the list and the keyboard, because of the isEmpty check below.
            for (int i = 0; i < 10; i++) {
                keysList.add("");
            }
            keywords_recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            keywords_recyclerView.setLayoutManager(linearLayoutManager);
            KeywordsAdapter keywordsAdapter = new KeywordsAdapter(mContext, keysList, new KeywordsAdapter.SearchPopOnclickListener() {
                @Override
                public void onKeywordClick(String keywords) {
                    resetSearchFocus();
                    keywords_recyclerView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(keywords)) {
                        // searchKey is set before setText so that the text watcher sees equal text
                        // and skips a new suggestion lookup for the chosen word.
                        searchKey = keywords;
                        search_et.setText(keywords);
                        search_et.setSelection(keywords.length());
                        needShowSkeleton = true;
                        loadGoodsList(1);
                    }
                    KeyboardUtils.hideKeyboard(mContext);
                }
            });
            keywords_recyclerView.setAdapter(keywordsAdapter);
        } else {
            keywords_recyclerView.setVisibility(View.GONE);

        }
    }

    /**
     * Closes the keyboard, clears the search box focus, lets the top row take focus, and hides the
     * suggestion list.
     */
    private void resetSearchFocus() {
        KeyboardUtils.closeSoftInput(search_et);
        search_et.clearFocus();
        ll_top.setFocusable(true);
        ll_top.setFocusableInTouchMode(true);
        keywords_recyclerView.setVisibility(View.GONE);
    }


    /**
     * 显示骨架图
     */
    private void showSkeleton() {
        // The placeholder layout follows the view-style checkbox: the grid skeleton when checked,
        // the list skeleton otherwise.
        skeletonScreen = Skeleton.bind(myRecyclerView)
                .adapter(goodsAdapter)
                .color(R.color.skeleton_shimmer_color)
                .load(checkbox_change_viewStyle.isChecked() ? R.layout.skeleton_item_commondity_result_grid : R.layout.skeleton_item_commondity_result).show();
    }

    private void hideSkeleton() {
        // Hides only during a first-page load. success calls this before incrementing pageIndex,
        // so the first page still sees 1 here.
        if (skeletonScreen != null && pageIndex == 1) {
            skeletonScreen.hide();
        }
    }

    /**
     * 排序(5综合;{2d:销量 降序}{2:销量 升序};{3d:价格 降序}{3:价格 升序}
     */
    int salesDesc = 0, salesAsc = 0, priceDesc = 0, priceAsc = 0;
    /**
     * Passed unchanged to the list request. It starts as "5", the overall sort, matching the
     * initial highlight of filter_item_zonghe.
     */
    private String sortType = "5";

    @OnClick({R.id.filter_item_zonghe, R.id.ll_filter_item_sales, R.id.ll_filter_item_price, R.id.iv_mine_shop, R.id.iv_mine_buy, R.id.go_back_top, R.id.filter_item_change_viewStyle, R.id.tv_search_cancel, R.id.search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.filter_item_zonghe:
                sortType = "5";
                applySortFilter();
                filter_item_zonghe.setTextColor(themeColor);
                filter_item_sales.setTextColor(this.getResources().getColor(R.color.text_gray));
                filter_item_price.setTextColor(this.getResources().getColor(R.color.text_gray));
                break;
            case R.id.tv_search_cancel:
                needShowSkeleton = true;
                resetSearchFocus();
                loadGoodsList(1);
                break;
            case R.id.ll_filter_item_sales:
                // A second tap on sales flips ascending "2" to descending "2d". A tap coming from
                // any other sort starts with ascending. Price toggles "3" and "3d" the same way
                // below.
                if (sortType == "2") {
                    sortType = "2d";
                } else {
                    sortType = "2";
                }
                applySortFilter();
                filter_item_zonghe.setTextColor(this.getResources().getColor(R.color.text_gray));
                filter_item_sales.setTextColor(themeColor);
                filter_item_price.setTextColor(this.getResources().getColor(R.color.text_gray));
                break;
            case R.id.ll_filter_item_price:
                if (sortType == "3") {
                    sortType = "3d";
                } else {
                    sortType = "3";
                }
                applySortFilter();
                filter_item_zonghe.setTextColor(this.getResources().getColor(R.color.text_gray));
                filter_item_sales.setTextColor(this.getResources().getColor(R.color.text_gray));
                filter_item_price.setTextColor(themeColor);
                break;
            case R.id.iv_mine_shop:
                PageManager.openCustomShopMine(mContext);
                break;
            case R.id.iv_mine_buy:
                PageManager.openShoppingCart(mContext);
                break;
            case R.id.go_back_top:
                // The button is hidden immediately, since the scroll listener would only hide it
                // on the next scroll callback.
                myRecyclerView.scrollToPosition(0);
                go_back_top.setVisibility(View.GONE);
                break;
            case R.id.filter_item_change_viewStyle:
                toggleViewStyle();
                break;
            default:
                break;
        }
    }

    /**
     * Flips the checkbox in code and passes the new state to the adapter, so checked means grid
     * mode. showSkeleton reads the same checkbox to pick its layout.
     */
    private void toggleViewStyle() {
        boolean viewStyle = checkbox_change_viewStyle.isChecked();
        checkbox_change_viewStyle.setChecked(!viewStyle);
        if (goodsAdapter != null) {
            goodsAdapter.setGridMode(!viewStyle);
        }

    }

    /**
     * Mirrors sortType onto the two arrow widgets and the four flags, then reloads page 1 with the
     * skeleton. A value matching no case leaves the arrows and flags as they were but still
     * reloads.
     */
    private void applySortFilter() {
        //(5综合;{2d:销量 降序}{2:销量 升序};{3d:价格 降序}{3:价格 升序}
        switch (sortType) {
            case "2d":
                cddvItemSales.setStateDown();
                cddvItemPrice.setStateNormal();
                salesDesc = 1;
                salesAsc = 0;
                priceDesc = 0;
                priceAsc = 0;
                break;
            case "2":
                cddvItemSales.setStateUp();
                cddvItemPrice.setStateNormal();
                salesDesc = 0;
                salesAsc = 1;
                priceDesc = 0;
                priceAsc = 0;
                break;
            case "3d":
                cddvItemSales.setStateNormal();
                cddvItemPrice.setStateDown();
                salesDesc = 0;
                salesAsc = 0;
                priceDesc = 1;
                priceAsc = 0;
                break;
            case "3":
                cddvItemSales.setStateNormal();
                cddvItemPrice.setStateUp();
                salesDesc = 0;
                salesAsc = 0;
                priceDesc = 0;
                priceAsc = 1;
                break;
            case "5":
                cddvItemSales.setStateNormal();
                cddvItemPrice.setStateNormal();
                salesDesc = 0;
                salesAsc = 0;
                priceDesc = 0;
                priceAsc = 0;
                break;
        }
        needShowSkeleton = true;
        loadGoodsList(1);
    }

    /**
     * The page the next request asks for. loadGoodsList sets it, and it advances only after a
     * non-empty page.
     */
    int pageIndex = 1;

    /**
     * 获取自定义小店 类目商品列表
     */
    private void loadGoodsList(int pageIndex) {
        // The parameter shadows the field. Storing it first lets the callbacks below tell whether
        // this was a first-page load.
        this.pageIndex = pageIndex;
        if (this.pageIndex == 1 && needShowSkeleton) {
            showSkeleton();
            needShowSkeleton = false;
        }
        // Asks for 10 items per page, filtered by the search box text, the category id and
        // sortType. In category mode the search row is hidden but its text is still sent.
        RequestManager.customShopGoodsList(pageIndex, 10, search_et.getText().toString(), StringUtils.safeString(commodityTypeId), sortType, new SimpleHttpCallback<MyShopEntity>(mContext) {
            @Override
            public void success(MyShopEntity entity) {
                super.success(entity);
                hideSkeleton();
                dismissProgressDialog();
                // View updates are skipped when either bound view reference is null.
                if (refreshLayout != null && pageLoading != null) {
                    refreshLayout.closeHeaderOrFooter();
                    pageLoading.setVisibility(View.GONE);
                }
                List<MyShopItemEntity> list = entity.getData();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Page 1 replaces the adapter data and later pages append. Because pageIndex only
                // advances here, a page that comes back empty or with an error is requested again
                // on the next load-more.
                if (list.size() > 0) {
                    if (CustomShopGoodsTypeActivity.this.pageIndex == 1) {
                        goodsAdapter.setDataList(list);
                    } else {
                        goodsAdapter.addData(list);
                    }
                    CustomShopGoodsTypeActivity.this.pageIndex++;
                } else {
                    // An empty page is routed through error with type 0, the no-more-data path.
                    error(0, entity.getRsp_msg());
                }
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                hideSkeleton();
                dismissProgressDialog();
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }
                // Type 0 means no data: page 1 shows the no-data view, and every page stops
                // further load-more. Other types on page 1 clear the list and show that error.
                // Later pages keep their items and only close the footer, so load-more can retry.
                if (type == 0) {
                    if (CustomShopGoodsTypeActivity.this.pageIndex == 1) {
                        pageLoading.setErrorCode(EmptyView.CODE_NO_DATA, message);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();

                } else {
                    if (CustomShopGoodsTypeActivity.this.pageIndex == 1) {
                        goodsAdapter.clearData();
                        pageLoading.setErrorCode(type, message);
                    }
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof EventBusBean) {
            EventBusBean bus = (EventBusBean) event;
            switch (bus.getType()) {
                // A login reloads page 1 without the skeleton, since needShowSkeleton is not
                // raised.
                case "login":
                    //登录成功
                    loadGoodsList(1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
