/*
 * Shows a vivo splash ad at launch and then hands off to Wel. onCreate first pre-initializes
 * Umeng, starts the vivo ad SDK and the union SDK, then builds the splash parameters and loads the
 * ad. The listener leaves for Wel when the ad is dismissed or none arrives, and a pause followed
 * by a resume also forces the hand-off.
 */
package com.MivoNix.CangwuThunderboltFighter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.MivoNix.CangwuThunderboltFighter.ui.activity.Wel;
import com.MivoNix.CangwuThunderboltFighter.util.AppUtil;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {

    private String TAG = "SplashActivity";
    private SplashAdParams adParams;
    private VivoSplashAd vivoSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SDK setup is issued before the splash ad is built and loaded below.
        initSDK();
        initProtraitParams();
        Log.e("------>", "SplashActivity  onCreate");
    }


    @Override
    protected void onStart() {
        super.onStart();
        Log.e("------>", "SplashActivity  onStart");

    }

    private void initSDK() {
        UMConfigure.preInit(this, Constants.UMENG_CODE, Constants.UMENG_CHANNEL);
        UMConfigure.setLogEnabled(false);
        Log.e("------>", "初始化广告SDK");
        // Uses the application object from AppUtil as context; the callback only logs, so an init
        // failure does not stop the splash load.
        VivoAdManager.getInstance().init(AppUtil._myapplication,
                Constants.MEDIA_ID, new VInitCallback() {
                    @Override
                    public void suceess() {
                        VOpenLog.d("SDKInit", "suceess");
                    }

                    @Override
                    public void failed(VivoAdError error) {
                        VOpenLog.e("SDKInit", "failed: " + error.toString());
                    }
                });

        VOpenLog.setEnableLog(true);

        Log.e("------>", "初始化联运SDK");
        // Any exception from union init is logged and swallowed, so the splash flow still reaches
        // the ad load.
        try {
            VivoUnionSDK.initSdk(this, Constants.APP_ID, false);
        } catch (Exception e) {
            Log.e("------> ", "SplashActivity -> " + e.toString());
        }
    }

    /**
     * Dismissal and no-ad both route to jump; presentation and clicks only log.
     */
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.e(TAG, "onADDismissed: ");
            jump();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.e(TAG, "onNoAD: " + error.getErrorMsg());
            // Releases the splash ad before leaving for Wel.
            vivoSplashAd.close();
            jump();
        }

        @Override
        public void onADPresent() {
            Log.e(TAG, "onADPresent: ");
        }

        @Override
        public void onADClicked() {
            Log.e(TAG, "onADClicked: ");
        }
    };


    private void initProtraitParams() {
        SplashAdParams.Builder builder = new SplashAdParams.Builder(Constants.SPLASH_ID);
        // Ad fetch timeout of 3000 milliseconds.
        builder.setFetchTimeout(3000);
        builder.setAppTitle("真枪实弹模拟");
        builder.setAppDesc("娱乐休闲首选游戏");
        // 开屏落地页返回地址
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));

        // 开屏方向
        builder.setSplashOrientation(2);
        adParams = builder.build();
        vivoSplashAd = new VivoSplashAd(this, mSplashAdListener, adParams);
        vivoSplashAd.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isForceMain is set by any earlier pause: a user who comes back goes on to Wel.
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    /**
     * Starts false so the first onResume after onCreate keeps the splash up; it is never reset, so
     * every later resume moves on.
     */
    private boolean isForceMain = false;


    private void goToMainActivity() {
        jump();
    }

    /**
     * Finishing after starting Wel removes the splash from the back stack, so Back does not return
     * to it.
     */
    private void jump() {
        Log.e("------> ", "SplashActivity -> jump");
        startActivity(new Intent(this, Wel.class));
        this.finish();
    }

}
