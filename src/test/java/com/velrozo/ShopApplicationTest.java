/*
 * Checks under Robolectric that the running application is ShopApplication and that its startup
 * gave the Umeng SDK the analytics app key and channel and the QQ and Weixin sharing credentials.
 */
package com.velrozo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopApplicationTest {

    @Test
    public void startInitialisesAnalyticsAndSharing() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ShopApplication);
        assertEquals("YOUR_UMENG_APPKEY", UMConfigure.getAppKey());
        // Only the end of the channel is fixed, so any text the application puts before "(微店)"
        // passes.
        assertTrue(UMConfigure.getChannel().endsWith("(微店)"));
        assertArrayEquals(new String[]{"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"}, PlatformConfig.getPlatform("qq"));
        assertArrayEquals(new String[]{"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET"}, PlatformConfig.getPlatform("weixin"));
    }
}
