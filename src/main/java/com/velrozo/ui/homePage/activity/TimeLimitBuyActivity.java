/*
 * Activity that only supplies its layout resource to the base activity and sets up no views or
 * data of its own.
 */
package com.velrozo.ui.homePage.activity;

import com.velrozo.R;
import com.velrozo.ui.BaseActivity;

public class TimeLimitBuyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_limit_buy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
