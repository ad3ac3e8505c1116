/*
 * Robolectric tests that start SplashActivity as the launcher would and expect it to start Wel and
 * finish. One runs the full setup() and then drains the main looper; the other resumes without
 * draining, expects nothing started yet, then pauses and resumes.
 */
package com.MivoNix.CangwuThunderboltFighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.MivoNix.CangwuThunderboltFighter.ui.activity.Wel;
import com.MivoNix.CangwuThunderboltFighter.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static ActivityController<SplashActivity> launch() {
        // Without this intent, buildActivity would supply one that names only the class; this adds
        // ACTION_MAIN and CATEGORY_LAUNCHER.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher);
    }

    private static void assertOpenedWelAndFinishing(SplashActivity splash) {
        // getNextStartedActivity gives null if nothing was started, so a missing start fails here
        // with NullPointerException rather than an assertion message.
        assertEquals(Wel.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startsFromLauncherAndOpensWelOnceTheAdAnswers() {
        SplashActivity splash = launch().setup().get();
        assertTrue(AppUtil._myapplication instanceof MyApplication);
        // Runs the work queued on the main looper, where the splash ad's answer is posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpenedWelAndFinishing(splash);
    }

    @Test
    public void userWhoLeavesAndComesBackLandsInWel() {
        ActivityController<SplashActivity> controller = launch().create().start().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.pause().resume();
        assertOpenedWelAndFinishing(controller.get());
    }
}
