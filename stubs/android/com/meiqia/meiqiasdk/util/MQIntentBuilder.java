// Stand-in of the Meiqia customer-service chat SDK (com.meiqia.meiqiasdk), a service that is not rebuilt:
// builds the Intent that opens the SDK's chat activity.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {
    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent(context, MQConversationActivity.class);
    }
}
