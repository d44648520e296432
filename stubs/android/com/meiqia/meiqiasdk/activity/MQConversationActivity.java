// Stand-in of the Meiqia customer-service chat SDK (com.meiqia.meiqiasdk), a service that is not rebuilt:
// the SDK's chat activity, here a page that only says which chat it is.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("在线客服");
        setContentView(textView);
    }
}
