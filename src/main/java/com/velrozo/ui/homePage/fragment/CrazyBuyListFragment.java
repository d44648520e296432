/*
 * Fragment with a collapsing header that holds a three-tab segment control, a category popup
 * toggle, and a sliding tab strip over a pager of CrazyBuySubListFragment pages, one page per
 * label in data. initView pads the header views by the status bar height and then builds the
 * segment tabs and the pager. The sliding strip is bound to the pager with the same titles array,
 * so tab indexes match page indexes. Clicks on fl_classic and ic_back reach onViewClicked through
 * the ButterKnife binding.
 */
package com.velrozo.ui.homePage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.base.BaseFragmentPagerAdapter;
import com.commonlib.base.BasePageFragment;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velrozo.R;
import com.velrozo.manager.PopWindowManager;
import com.velrozo.util.MockDataUtils;

import java.util.ArrayList;
import java.util.List;

public class CrazyBuyListFragment extends BasePageFragment {
    /**
     * Bundle key under which newInstance stores the source and from which onCreate reads it back.
     */
    private static final String ARG_PARAM = "ARG_PARAM_SOURCE";
    /**
     * Source passed to newInstance; it stays 0 when the fragment has no arguments.
     */
    private int sourceType;

    @BindView(R.id.segment_tab_layout)
    CommonTabLayout segmentTabLayout;
    @BindView(R.id.slide_tab_layout)
    SlidingTabLayout slideTabLayout;
    @BindView(R.id.view_top_bg)
    View viewTopBg;
    @BindView(R.id.view_top_bg2)
    View viewTopBg2;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_pager)
    ShipViewPager viewPager;
    @BindView(R.id.view_title_bar)
    View viewTitleBar;
    @BindView(R.id.fl_classic)
    View flClassic;
    @BindView(R.id.ic_back)
    ImageView icBack;

    public CrazyBuyListFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the source in the arguments bundle so it survives when the system recreates the
     * fragment through the empty constructor.
     */
    public static CrazyBuyListFragment newInstance(int source) {
        CrazyBuyListFragment fragment = new CrazyBuyListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sourceType = getArguments().getInt(ARG_PARAM);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crazy_buy_list;
    }


    @Override
    protected void initView(View view) {
        // The minimum collapsed height is the status bar height plus 44dp, so the title bar stays
        // visible when the header collapses; a 72 px status bar at 3x density gives 72 + 132 = 204
        // px.
        collapsingToolbarLayout.setMinimumHeight(ScreenUtils.getStatusBarHeight(mContext) + CommonUtils.dip2px(mContext, 44.0F));

        int statusbarHeight = ScreenUtils.getStatusBarHeight(mContext);
        // Top padding moves the content of these views below the status bar.
        viewTopBg.setPadding(0, statusbarHeight, 0, 0);
        viewTopBg2.setPadding(0, statusbarHeight, 0, 0);
        viewTitleBar.setPadding(0, statusbarHeight, 0, 0);

        initTabLayout();
        initViewPager();


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * Holds the popup from the last open; when it is null, the next toggle opens a new one.
     */
    private PopupWindow classicPopWindow;

    /**
     * 分类
     */
    private void toggleClassicPopWindow() {

        // The first call builds the popup from flClassic and 15 mock entries. The next call
        // dismisses it and clears the field, so calls alternate between opening and closing.
        if (classicPopWindow == null) {
            classicPopWindow = PopWindowManager.getInstance(mContext).showClassicPopWindow(flClassic, MockDataUtils.getList(15), new PopWindowManager.ClassicPopWindowOnClickListener() {
                @Override
                public void onItemClick(int classicId, Object entity) {

                }

                @Override
                public void onDismiss() {

                }
            });
        } else {
            classicPopWindow.dismiss();
            classicPopWindow = null;
        }
    }

    /**
     * 标签选中列表
     */
    private void initTabLayout() {

        // The order in which tabs are added gives the positions 0 to 2 that the select listener
        // receives.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("实时榜", 0, 0));
        tabEntities.add(new TabEntity("全天榜", 0, 0));
        tabEntities.add(new TabEntity("热推榜", 0, 0));
        segmentTabLayout.setTabData(tabEntities);

        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public boolean canSelectTab(int position) {
                // Returning true lets every tab be selected.
                return true;
            }
        });

    }


    /**
     * Pager tab labels; the array length sets the page count, with one sub-list page per entry in
     * this order.
     */
    String data[] = {"全部", "女装", "男装", "箱包", "美妆", "数码家电", "美妆"};

    private void initViewPager() {
        List<Fragment> mFragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {

            // Every page gets empty string arguments, so pages differ only by their title.
            mFragments.add(CrazyBuySubListFragment.newInstance("", ""));
            mTitles.add(data[i]);
        }

        String[] titles = mTitles.toArray(new
                String[mTitles.size()]);
        //视图重置
        viewPager.removeAllViewsInLayout();

        // The child fragment manager makes the page fragments belong to this fragment, so they
        // follow its lifecycle.
        BaseFragmentPagerAdapter pagerAdapter =
                new BaseFragmentPagerAdapter(getChildFragmentManager(),

                        mFragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Passing titles explicitly gives the strip the same labels, in the same order, as the
        // adapter pages.
        slideTabLayout.setViewPager(viewPager, titles);
        slideTabLayout.setmTextSelectBold(true);

    }

    @OnClick({R.id.fl_classic, R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_classic:
                toggleClassicPopWindow();

                break;
            case R.id.ic_back:
                // Back closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
