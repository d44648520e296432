package com.velrozo.ui.liveOrder;

import com.commonlib.widget.TimeCountDownButton2;

class OrderDetailsCustomActivityClosure7 implements TimeCountDownButton2.OnTimeFinishListener {

    OrderDetailsCustomActivity activity;

    @Override
    public void onTimeFinish() {

        //刷新订单状态
        activity.loadOrderDetail();

    }
}
