/*
 * Activity that registers itself with the VivoPaySDK singleton when it is created; the payment
 * tests create it before calling pay.
 */
package com.MivoNix.CangwuThunderboltFighter.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.MivoNix.CangwuThunderboltFighter.sdk.VivoPaySDK;

/**
 * The game's screen; the game itself is not part of this shell.
 */
public class Wel extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VivoPaySDK.getInstance().initActivity(this);
    }
}
