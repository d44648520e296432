/*
 * Runs a keyword search inside a custom shop: it shows hot keywords from the server, locally
 * cached history keywords and live suggestions while the user types. Every search path (keyboard
 * search key, the back/search button, a suggestion row, a history or hot tag) ends in search,
 * which stores the keyword at the front of the history cache and opens the web search results
 * page. Once the results URL arrives, that web page is opened and the activity finishes. History
 * is reloaded from the cache on each resume so the tags match what earlier searches saved.
 */
package com.velrozo.ui.customShop.activity;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.DataCacheUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.EditTextWithIcon;
import com.velrozo.R;
import com.velrozo.entity.commodity.CommoditySearchKeywordBean;
import com.velrozo.entity.commodity.SearchHistoryBean;
import com.velrozo.entity.commodity.SearchHotKeyEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.manager.StatisticsManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.adapter.KeywordsAdapter;
import com.velrozo.util.WebUrlHostUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 类描述：自定义店铺内的搜索页
 */
public class CustomShopSearchActivity extends BaseActivity {
    /**
     * Plain keyword strings shown by the two tag layouts; each list is rebuilt from scratch when
     * its data is loaded, and tag taps index into them by position.
     */
    List<String> hotKeywords;
    List<String> historyKeywords;
    /**
     * Cached history entries; onResume and search both replace this list with a fresh read from
     * DataCacheUtils, and a null result becomes an empty list.
     */
    List<SearchHistoryBean> historyBeans;
    TagAdapter<String> hotAdapter, historyAdapter;
    @BindView(R.id.search_back)
    TextView searchBack;
    @BindView(R.id.search_et)
    EditTextWithIcon search_et;
    @BindView(R.id.flowLayout1)
    TagFlowLayout flowLayout1;
    @BindView(R.id.flowLayout2)
    TagFlowLayout flowLayout2;
    @BindView(R.id.keywords_recyclerView)
    RecyclerView keywords_recyclerView;
    int searchIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_search;
    }

    @Override
    protected void initView() {
        // The keyboard is shown as soon as the view is set up so the user can type straight away.
        KeyboardUtils.showKeyboard(mContext);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires a suggestion request on every edit, including when the field is cleared.
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();

                fetchSuggestions(keyword);
                // The side button's label follows the field: with no text it reads "取消" and
                // onViewClicked closes the page, otherwise it reads "搜索" and searches.
                if (s.length() == 0) {
                    searchBack.setText("取消");
                } else {
                    searchBack.setText("搜索");
                }
            }
        });
        // Only the keyboard's search action triggers a search, with the text trimmed; returning
        // true consumes every editor action, so other actions do nothing here.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int action, KeyEvent event) {
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = search_et.getText().toString().trim();
                    search(keyword);
                    KeyboardUtils.hideKeyboard(mContext);
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        loadHotKeywords();
    }

    @OnClick({R.id.iv_record_clean, R.id.search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_record_clean:
                clearHistory();
                break;
            case R.id.search_back:
                // The keyword is trimmed first, so input of only spaces counts as empty and closes
                // the page instead of searching.
                String keyword = search_et.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    KeyboardUtils.hideKeyboard(mContext);
                    finish();
                } else {
                    search(keyword);
                    KeyboardUtils.hideKeyboard(mContext);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is read again on every resume so that keywords saved by search appear when the
        // user comes back to this page.
        historyBeans = DataCacheUtils.getDataList(mContext, SearchHistoryBean.class);
        if (historyBeans == null) {
            historyBeans = new ArrayList<>();
        }
        refreshHistoryTags();
        // Paired with onPageEnd in onPause so the statistics manager records the time spent on
        // this page.
        StatisticsManager.onPageStart(mContext, "CustomShopSearchActivity");
    }

    /**
     * The keyword is URL-encoded with Uri.encode before it goes into the query string of the
     * suggestion host taken from the app config.
     */
    private void fetchSuggestions(String keyword) {
        String url = com.commonlib.manager.AppConfigManager.getInstance().getConfig().getSuggest_host() + "/sug?code=utf-8&q="
                + Uri.encode(keyword) + "&_ksTS=1537438744083_997&k=1&area=c2c&bucketid=7}";

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // Request failures are ignored, so the suggestion list keeps whatever it showed before.
        OkBaseHttpImpl.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on the OkHttp callback thread, and only the UI work is posted
                // to the main thread.
                final String body = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Responses arrive in any order, so a reply is dropped unless its keyword
                        // still equals the current field text; typing "ab" then "abc" discards a
                        // late reply for "ab".
                        if (!keyword.equals(search_et.getText().toString())) {
                            return;
                        }
                        showSuggestions(CommoditySearchKeywordBean.parseKeywords(body));
                    }
                });
            }
        });
    }

    /**
     * An empty parse result hides the list; otherwise a fresh layout manager and adapter replace
     * any earlier ones on each response.
     */
    private void showSuggestions(List<String> datas) {
        if (datas.size() > 0) {
            // Ten empty strings are appended after the real suggestions; tapping one of these
            // hides the list but runs no search, because of the empty check in onKeywordClick.
            for (int i = 0; i < 10; i++) {
                datas.add("");
            }
            keywords_recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            keywords_recyclerView.setLayoutManager(layoutManager);
            KeywordsAdapter searchPopAdapter = new KeywordsAdapter(mContext, datas, new KeywordsAdapter.SearchPopOnclickListener() {
                @Override
                public void onKeywordClick(String keyword) {
                    // The list is hidden on any tap; a real keyword is then put in the field with
                    // the cursor at its end and searched.
                    keywords_recyclerView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(keyword)) {
                        search_et.setText(keyword);
                        search_et.setSelection(keyword.length());
                        search(keyword);
                    }
                }
            });
            keywords_recyclerView.setAdapter(searchPopAdapter);
        } else {
            keywords_recyclerView.setVisibility(View.GONE);
        }
    }

    private void search(String keyword) {
        // Callers from the button and the keyboard pass trimmed text, so a blank entry reaches
        // this branch and shows a toast instead of searching.
        if (keyword.equals("")) {
            ToastUtils.show(mContext, "搜索内容不能为空哦");
            return;
        }
        // The cache is read fresh rather than using the field, so an entry saved in another
        // session is seen in the duplicate check.
        historyBeans = DataCacheUtils.getDataList(mContext, SearchHistoryBean.class);
        if (historyBeans == null) {
            historyBeans = new ArrayList<>();
        }
        boolean isSame = false;
        // The loop continues after a match, so the result is only whether any entry equals the
        // keyword exactly.
        for (SearchHistoryBean bean : historyBeans) {
            if (TextUtils.equals(bean.getKey(), keyword)) {
                isSame = true;
            }
        }
        // A new keyword is placed before the old entries and the whole list is saved; a keyword
        // already in history is left where it is, so its position does not move to the front.
        if (!isSame) {
            List<SearchHistoryBean> keywordsList = new ArrayList<>();
            keywordsList.add(new SearchHistoryBean(keyword));
            keywordsList.addAll(historyBeans);
            DataCacheUtils.saveDataList(mContext, keywordsList);
        }

        // The results page URL is built asynchronously from the "searchList" page key with the
        // keyword as its parameter.
        WebUrlHostUtils.getH5Url(mContext, "searchList", "keyword=" + keyword, new WebUrlHostUtils.GetH5UrlListener() {
            @Override
            public void onGetUrl(String urlStr) {
                // The web page opens with its native header hidden, and finishing here removes the
                // search page from the back stack.
                PageManager.openWebPage(mContext, urlStr, "", "{\"native_headershow\":0}");
                finish();
            }
        });
    }

    /**
     * The cache is cleared and the in-memory list reset, so the tag view is emptied without
     * another cache read.
     */
    private void clearHistory() {
        DataCacheUtils.clearDataList(mContext, SearchHistoryBean.class);
        historyBeans = new ArrayList<>();
        refreshHistoryTags();
    }

    /**
     * The history keywords are rebuilt from historyBeans each time, and flowLayout1 is hidden when
     * there is no history.
     */
    private void refreshHistoryTags() {
        historyKeywords = new ArrayList<>();
        for (int i = 0; i < historyBeans.size(); i++) {
            historyKeywords.add(historyBeans.get(i).getKey());
        }

        if (historyKeywords.size() > 0) {
            flowLayout1.setVisibility(View.VISIBLE);
            // A new adapter is built on each refresh; every tag inflates the shared
            // flowlayout_item layout and shows the keyword text.
            historyAdapter = new TagAdapter<String>(historyKeywords) {
                @Override
                public View getView(FlowLayout parent, int position, String bean) {
                    View tagView = getLayoutInflater()
                            .inflate(R.layout.flowlayout_item, flowLayout1, false);
                    TextView fl_item_tv = tagView.findViewById(R.id.fl_item_tv);
                    fl_item_tv.setText(bean);
                    return tagView;
                }


                // Selecting a history tag searches for its keyword at once, which finishes the
                // activity once the results URL arrives.
                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    search(historyKeywords.get(position));
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }
            };
            flowLayout1.setAdapter(historyAdapter);
        } else {
            flowLayout1.setVisibility(View.GONE);
        }
    }

    private void loadHotKeywords() {
        // Hot keywords are requested once from initData; the meaning of the first argument is
        // defined by RequestManager.
        RequestManager.searchHotKey(1, new SimpleHttpCallback<SearchHotKeyEntity>(mContext) {
            @Override
            public void success(SearchHotKeyEntity searchHotKeyEntity) {
                super.success(searchHotKeyEntity);
                List<SearchHotKeyEntity.KeyInfo> hotKeyList = searchHotKeyEntity.getData();
                // A missing data list is treated as empty, which gives an adapter with no tags;
                // flowLayout2 stays visible either way.
                if (hotKeyList == null) {
                    hotKeyList = new ArrayList<>();
                }
                hotKeywords = new ArrayList<>();
                for (int i = 0; i < hotKeyList.size(); i++) {
                    hotKeywords.add(hotKeyList.get(i).getKeyword());
                }
                hotAdapter = new TagAdapter<String>(hotKeywords) {
                    @Override
                    public View getView(FlowLayout parent, int position, String bean) {
                        View tagView = getLayoutInflater()
                                .inflate(R.layout.flowlayout_item, flowLayout2, false);
                        TextView fl_item_tv = tagView.findViewById(R.id.fl_item_tv);
                        fl_item_tv.setText(bean);
                        return tagView;


                    }

                    // Selecting a hot tag searches for its keyword in the same way as a history
                    // tag.
                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        search(hotKeywords.get(position));
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                    }
                };
                flowLayout2.setAdapter(hotAdapter);

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.onPageEnd(mContext, "CustomShopSearchActivity");
    }
}
