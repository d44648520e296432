/*
 * Activity that hosts a CrazyBuyListFragment created with source 1 in its fl_content container,
 * under a translucent status bar.
 */
package com.velrozo.ui.homePage.activity;

import com.velrozo.R;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.fragment.CrazyBuyListFragment;

public class CrazyBuyListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_crazy_buy_list;
    }

    @Override
    protected void initView() {
        setStatusBar(STATUS_BAR_TRANSLUCENT);

        // This check stops a second fragment from being added when the activity is recreated and
        // the fragment manager has already restored the first one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    CrazyBuyListFragment.newInstance(1)).commit();
        }

    }

    @Override
    protected void initData() {

    }
}
