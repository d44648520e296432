/*
 * Page fragment whose list is driven by a RecyclerViewHelper on the refresh layout. The helper
 * gets a CrazyBuyListAdapter, a header holding a three-column grid of head cells, and loadData as
 * its request hook. loadData waits one second on a handler and then adds the default mock list
 * through the helper. onDestroyView drops any pending post, so no data arrives after the views are
 * gone.
 */
package com.velrozo.ui.homePage.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.BasePageFragment;
import com.commonlib.manager.recyclerview.RecyclerViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.ui.homePage.adapter.CrazyBuyHeadAdapter;
import com.velrozo.ui.homePage.adapter.CrazyBuyListAdapter;
import com.velrozo.util.MockDataUtils;

public class CrazyBuySubListFragment extends BasePageFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Values from newInstance, read in onCreate; both stay null when the fragment has no
     * arguments.
     */
    private String firstArg;
    private String secondArg;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    public CrazyBuySubListFragment() {
        // Required empty public constructor
    }

    public static CrazyBuySubListFragment newInstance(String param1, String param2) {
        CrazyBuySubListFragment fragment = new CrazyBuySubListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crazy_buy_sub_list;
    }


    @Override
    protected void initView(View view) {

        // These overrides supply the adapter, the header view and the data request, and the helper
        // decides when each one is called.
        recyclerHelper = new RecyclerViewHelper<Object>(refreshLayout) {
            @Override
            protected BaseQuickAdapter createAdapter() {
                return new CrazyBuyListAdapter(dataList);
            }

            @Override
            protected View getHeadView() {
                View headView = inflateView(R.layout.head_crazy_buy);
                initHeadView(headView);
                return headView;
            }


            @Override
            protected void requestData() {
                loadData();
            }
        };

    }

    /**
     * 头部列表
     */
    private void initHeadView(View headView) {
        RecyclerView recyclerHeadView = headView.findViewById(R.id.recycler_head_view);
        // Three spans and three mock items give one header row of three cells.
        recyclerHeadView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerHeadView.setAdapter(new CrazyBuyHeadAdapter(MockDataUtils.getList(3)));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    RecyclerViewHelper<Object> recyclerHelper;
    /**
     * Bound to the looper of the thread that creates the fragment, and holds the delayed load
     * posts.
     */
    private final Handler handler = new Handler();

    @Override
    public void onDestroyView() {
        // Removing every callback and message before the view is torn down stops a pending load
        // from adding data to a list whose views are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void loadData() {
        // The delay of 1 * 1000 ms is one second. Each call posts a separate load, so repeated
        // requests each add a full default list.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                recyclerHelper.addData(MockDataUtils.getDefaultList());
            }
        }, 1 * 1000);
    }


}
