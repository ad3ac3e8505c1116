/*
 * Static Application holder, null until MyApplication.onCreate sets it.
 */
package com.MivoNix.CangwuThunderboltFighter.util;

import android.app.Application;

public class AppUtil {

    public static Application _myapplication;
}
