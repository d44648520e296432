/*
 * Tests the refund and after-sale form reached from the order details page. Each test opens an
 * order with OrderDetailsCustomActivityTest.open, clicks a refund button there, and builds the
 * form from the intent that click started, so the form gets exactly the extras the details page
 * sent. Choices are made in the dialogs that the select rows open. After submitting, the tests
 * check the details page, which updates once the form finishes, and also the order detail that
 * api() returns. The last test feeds a small PNG back through the image picker's result.
 */
package com.velrozo.ui.liveOrder;

import static com.velrozo.TestUi.click;
import static com.velrozo.TestUi.waitUntil;
import static com.velrozo.ui.liveOrder.OrderDetailsCustomActivityTest.buttons;
import static com.velrozo.ui.liveOrder.OrderDetailsCustomActivityTest.open;
import static com.velrozo.ui.liveOrder.OrderUi.api;
import static com.velrozo.ui.liveOrder.OrderUi.dialog;
import static com.velrozo.ui.liveOrder.OrderUi.next;
import static com.velrozo.ui.liveOrder.OrderUi.shown;
import static com.velrozo.ui.liveOrder.OrderUi.text;
import static com.velrozo.ui.liveOrder.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velrozo.R;
import com.velrozo.TestUi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class ApplyRefundCustomActivityTest {

    @Before
    public void setUp() {
        TestUi.server();
    }

    /** Opens the refund page from the order details by the given button. */
    static ApplyRefundCustomActivity openFrom(OrderDetailsCustomActivity details, int button) {
        click(details.findViewById(button));
        // next waits until the details page has started its intent; building the form from a fresh
        // intent would lose the order extras that the click put there.
        return Robolectric.buildActivity(ApplyRefundCustomActivity.class, next(details)).setup().get();
    }

    static void choose(ApplyRefundCustomActivity refund, int row, int item) {
        click(refund.findViewById(row));
        // The select row opens a list dialog, and item is the zero-based index clicked in the
        // latest one.
        shadowOf(dialog()).clickOnItem(item);
    }

    @Test
    public void refundIsAppliedAndShownOnTheOrder() {
        OrderDetailsCustomActivity details = open("1002");
        ApplyRefundCustomActivity refund = openFrom(details, R.id.order_goto_refund);
        assertEquals("手工蔓越莓牛轧糖||￥29.90|X2|", texts((View) refund.findViewById(R.id.order_goods_pic).getParent()));
        assertEquals("￥69.80", text(refund, R.id.order_refund_money));
        // The type row is hidden when the form is opened through the refund button of order 1002,
        // and it is shown in the after-sale test.
        assertFalse(shown(refund, R.id.order_refund_type));

        choose(refund, R.id.order_goods_status_select, 0);
        choose(refund, R.id.order_refund_reason_select, 1);
        assertTrue(texts(refund.findViewById(R.id.order_goods_status_select)).contains("未收到货"));
        assertTrue(texts(refund.findViewById(R.id.order_refund_reason_select)).contains("拍错了/多拍了"));
        ((EditText) refund.findViewById(R.id.et_refund_remark)).setText("买多了");
        click(refund.findViewById(R.id.goto_submit));
        // The form finishes only when the submit succeeds; after that, the details page shows the
        // new refund state.
        waitUntil(refund::isFinishing);
        waitUntil(() -> text(details, R.id.order_refund_state).equals("退款中，等待卖家同意"));
        // The refund row now shows the state, and the bottom bar has no buttons left.
        assertEquals("退款中，等待卖家同意|/", buttons(details));
        // The regex requires these saved fields in this order within the JSON: status 1, type 1,
        // then the chosen goods status, reason and remark.
        assertTrue(api("order/detail", "order_id", "1002").matches(
                ".*\"refund_status\":1,\"refund_type\":1.*\"refund_goods_status\":\"未收到货\",\"refund_reason\":\"拍错了/多拍了\",\"refund_remark\":\"买多了\".*"));
    }

    @Test
    public void afterSaleAsksAReasonAndKeepsTheReturnType() {
        OrderDetailsCustomActivity details = open("1004");
        ApplyRefundCustomActivity refund = openFrom(details, R.id.order_afterSale);
        assertTrue(shown(refund, R.id.order_refund_type));
        // Submitting with no reason chosen is refused with a toast, and the form stays open.
        click(refund.findViewById(R.id.goto_submit));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());

        // Choosing reason index 3 is enough to submit; the return type is left as the form shows
        // it.
        choose(refund, R.id.order_refund_reason_select, 3);
        click(refund.findViewById(R.id.goto_submit));
        waitUntil(() -> shown(details, R.id.order_refund_state));
        click(details.findViewById(R.id.order_refund_state));
        // The refund state row now opens the H5 refund detail for order 1004.
        assertTrue(next(details).getStringExtra("url").endsWith("/h5/returnRefundDetail?xid=vz10086&q=1004"));
    }

    @Test
    public void voucherIsPickedFromTheSystemPicker() throws Exception {
        ApplyRefundCustomActivity refund = openFrom(open("1003"), R.id.order_goto_refund);
        ImageView voucher = refund.findViewById(R.id.order_upload_voucher_pic);
        assertNull(voucher.getDrawable());
        click(voucher);
        Intent picker = shadowOf(refund).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // ImageIO can write the PNG because Robolectric tests run on the JVM; a 4×4 RGB image is
        // enough for the form to decode.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.parse("content://com.velrozo.test/voucher.png");
        // The bytes are registered for the content URI so that the form can open them through its
        // content resolver.
        shadowOf(refund.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Delivering RESULT_OK with the URI as data is what the picker hands back; the form then
        // sets the decoded image on the voucher view.
        shadowOf(refund).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(voucher.getDrawable());
    }
}
