/*
 * Drives VivoPaySDK.pay against a local OrderServer and reads the outcome from three places: the
 * latest toast, the orders the server recorded and the unlockAllLevels preference. The union SDK
 * stub answers unpaid unless a test installs PaidUnionSDK as a shadow. Stopping the server or
 * sending an empty amount exercises the two error toasts. The signature and JsonParser checks need
 * no server but share its setup.
 */
package com.MivoNix.CangwuThunderboltFighter.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.MivoNix.CangwuThunderboltFighter.ui.activity.Wel;
import com.vivo.trade.OrderServer;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VivoPaySDKTest {

    /** The union SDK answering paid, set by the tests alone. */
    @Implements(VivoUnionSDK.class)
    public static class PaidUnionSDK {
        @Implementation
        public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
            // Result code 0 is the paid answer here; the stub VivoUnionSDK.payV2 gives -1.
            callback.onVivoPayResult(0, new OrderResultInfo());
        }
    }

    private OrderServer server;
    private Wel wel;

    @Before
    public void setUp() throws Exception {
        // Orders are recorded only when their signature verifies with this key, so it has to match
        // the key the app signs with.
        server = new OrderServer("YOUR_VIVO_APP_KEY");
        // setup runs Wel.onCreate, which hands the activity to VivoPaySDK.initActivity before any
        // test pays.
        wel = Robolectric.buildActivity(Wel.class).setup().get();
    }

    @After
    public void tearDown() {
        // The https routing stays installed for the JVM; the next test's server only updates the
        // port it reads.
        server.stop();
    }

    private String payAndWaitForToast(String orderAmount) throws InterruptedException {
        VivoPaySDK.getInstance().pay("openId", orderAmount);
        // Waits up to about five seconds (200 × 25 ms) and idles the main looper each round so a
        // posted toast is shown; if none arrives, the result stays null and the caller's assertion
        // fails.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private boolean unlocked() {
        return PreferenceManager.getDefaultSharedPreferences(wel).getBoolean("unlockAllLevels", false);
    }

    @Test
    public void unpaidOrderIsSignedAndPostedButUnlocksNothing() throws Exception {
        assertEquals("支付失败", payAndWaitForToast("600"));
        // The order is recorded only if its signature verified and its amount passed the server's
        // check; the unpaid result comes from the stub payV2.
        assertEquals("600", server.orders.get(0).get("orderAmount"));
        assertFalse(unlocked());
    }

    @Test
    @Config(shadows = PaidUnionSDK.class)
    public void paidOrderUnlocksAllLevels() throws Exception {
        assertEquals("支付成功", payAndWaitForToast("600"));
        assertTrue(unlocked());
    }

    @Test
    public void refusedOrderShowsOrderError() throws Exception {
        // An empty amount fails the server's [1-9][0-9]* check, so the server answers respCode 400
        // and records nothing.
        assertEquals("获取订单错误", payAndWaitForToast(""));
    }

    @Test
    public void failedRequestShowsParameterError() throws Exception {
        server.stop();
        assertEquals("获取参数错误", payAndWaitForToast("600"));
    }

    @Test
    public void signsAsVivoDocuments() {
        Map<String, String> params = new HashMap<>();
        params.put("version", "1.0.0");
        params.put("appId", "42");
        params.put("extInfo", "");
        params.put("signature", "old");
        params.put("signMethod", "MD5");
        // md5("appId=42&version=1.0.0&" + md5("key")), worked out with md5sum
        assertEquals("d406246e2d09e04632bfe27ce52f9fcb", VivoSignUtils.getVivoSign(params, "key"));
    }

    @Test
    public void jsonParserGivesEmptyForNullOrMissing() throws Exception {
        assertEquals("", JsonParser.getString(null, "respCode"));
        assertEquals("", JsonParser.getString(new JSONObject("{}"), "respCode"));
    }
}
