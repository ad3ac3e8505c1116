/*
 * Runs a two-stage purchase. First, pay builds a signed order map and POSTs it with Volley to the
 * vivo trade endpoint. If the reply's respCode is "200", it passes the same amount, signature and
 * order number to VivoUnionSDK.payV2. The payment result comes back through mVivoPayCallback,
 * which on success sets the unlockAllLevels flag in default shared preferences. Every step uses
 * the static mActivity, so initActivity must run before pay.
 */
package com.MivoNix.CangwuThunderboltFighter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vivo获取订单信息
 */
public class VivoPaySDK {
    private final String VIVO_CP_ID = "YOUR_VIVO_CP_ID";
    private final String VIVO_APP_ID = "YOUR_VIVO_APP_ID";
    private final String VIVO_APP_KEY = "YOUR_VIVO_APP_KEY";


    /**
     * Eager singleton: the private constructor leaves getInstance as the only way to get an
     * instance, while mActivity and payFailedHandler are static and shared across all uses.
     */
    private static final VivoPaySDK single = new VivoPaySDK();
    private VivoPaySDK() {
    }
    public static VivoPaySDK getInstance() {
        return single;
    }

    /**
     * Serves as the context for the request queue, toasts, payV2 and preferences, and stays null
     * until initActivity sets it.
     */
    public static Activity mActivity = null;
    public void initActivity(Activity activity) {
        mActivity = activity;
    }

    public static Handler payFailedHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("sbsbsbmili", "==handler");
        }
    };

    // Order Info
    private VivoPayInfo mVivoPayInfo = null;
    public void pay(String openId, final String orderAmount){
        final HashMap<String, String> params = new HashMap<>();
        params.put("notifyUrl", "http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url");
        params.put("orderAmount", orderAmount);
        params.put("productDesc", "解锁全部关卡");
        params.put("productName", "解锁全部关卡");

        // Produces a fourteen-digit timestamp running from year down to second, in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        params.put("orderTime", sdf.format(new Date()));

        //赋值cpId before sign
        params.put("cpId", VIVO_CP_ID);
        params.put("appId", VIVO_APP_ID);
        // Stripping the hyphens from a random UUID leaves a 32-character hex order number, which
        // is reused in VivoPayInfo so both stages refer to the same order.
        final String cpOrderNumber = UUID.randomUUID().toString().replaceAll("-", "");
        params.put("cpOrderNumber", cpOrderNumber);
        params.put("version", "1.0.0");
        params.put("extInfo", "extInfo_test");

        // The signature covers the map exactly as filled so far, so signature and signMethod,
        // added afterwards, are not part of the signed content, and changing any earlier field
        // changes the signature.
        final String signatureStr = VivoSignUtils.getVivoSign(params, VIVO_APP_KEY);
        params.put("signature", signatureStr);
        params.put("signMethod", "MD5");
        params.put("version", "1.0.0");

        //创建 RequestQueue 对象
        RequestQueue requestQueue = Volley.newRequestQueue(mActivity);

        //创建一个 StringRequest 对象
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://pay.vivo.com.cn/vcoin/trade",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        /**
                         * 成功后返回相关信息
                         */
                        Log.e("VivoPay响应信息", response);
                        JSONObject respJson = null;
                        try {
                            respJson = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String respCode = JsonParser.getString(respJson, "respCode");
                        // Only the exact string "200" goes on to payment; any other code shows an
                        // error toast and starts no payment.
                        if (respCode.equals("200")) {
                            // Reuses signatureStr and cpOrderNumber from the trade request, plus
                            // the openId and orderAmount captured from pay's arguments, so the SDK
                            // order matches what was sent to the server.
                            mVivoPayInfo = new VivoPayInfo("解锁全部关卡", "解锁全部关卡", orderAmount, signatureStr,
                                    VIVO_APP_ID, "", "", "http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url", cpOrderNumber, "", openId);

                            VivoUnionSDK.payV2(mActivity, mVivoPayInfo, mVivoPayCallback);
                        } else {
                            Toast.makeText(mActivity, "获取订单错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        /**
                         * 失败后返回相关信息
                         */
                        Toast.makeText(mActivity, "获取参数错误", Toast.LENGTH_SHORT).show();
                    }
                }) {
            /**
             * 重写该方法，也就是使用 POST 请求要传的的参数
             */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the request body, so the whole map, including
                // the signature, is sent as form fields.
                return params;
            }
        };
        //将请求的对象添加到 RequestQueue 对象中
        requestQueue.add(stringRequest);
        requestQueue.start();
    }

    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        /**
         * 支付回调
         * @param resultCode 0: 支付成功
         * @param orderInfo 返回订单信息
         */
        @Override
        public void onVivoPayResult(int resultCode, OrderResultInfo orderInfo) {
            // A non-zero code only shows a toast and stores nothing, so the unlock flag keeps
            // whatever value it had.
            if (resultCode == 0) {
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                success_back();
            } else {
                Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void success_back(){
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // nothing here clears the flag, so repeat purchases just write true again.
        PreferenceManager.getDefaultSharedPreferences(mActivity).edit().putBoolean("unlockAllLevels", true).apply();
    }
}
