package com.veldavio.qixing.teacher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.veldavio.qixing.teacher.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.teacher.module.splash.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): the app from its launcher as on a first launch, through the
 * splash ad and the guide to the login screen. Each screen's texts are printed; the last screen is
 * left as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        show(AppDriver.start());
        show(AppDriver.runUntilShown(GuideActivity.class));
        AppDriver.click(AppDriver.current(), R.id.tv_skip);
        Activity login = AppDriver.runUntilShown(LoginActivity.class);
        AppDriver.run(500);
        show(login);
        View screen = login.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void show(Activity activity) {
        AppDriver.run(300);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + AppDriver.texts(activity));
    }
}
