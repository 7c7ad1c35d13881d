package com.meldera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.facebook.react.bridge.NativeModule;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppReactHost;
import unnamed.LifecycleState;

/**
 * The app starts as Android starts it: MainApplication, then MainActivity up to resumed. It prints
 * the native modules the React host created and writes the first screen to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void appStartsAndShowsMainActivity() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(app, activity.getApplication());
        assertEquals(LifecycleState.RESUMED, activity.lifecycleTracker.state);

        AppReactHost host = app.getReactHost();
        assertSame(host, app.getReactHost());
        List<String> names = new ArrayList<>();
        for (NativeModule module : host.getNativeModules()) {
            names.add(module.getName());
        }
        System.out.println("Started: " + app.getClass().getName() + ", " + activity.getClass().getName());
        System.out.println("Native modules: " + names);
        assertTrue(names.contains("AIAgent"));

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
