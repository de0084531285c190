package com.zentetro.vpn_speed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.zentetro.vpn_speed.view.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: launches it against the stand-in server, prints the main screen, saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerRunning {
    @Test
    public void start() throws Exception {
        // launch returns only after the config and the user have loaded, so the texts printed
        // below show the loaded state.
        MainActivity main = new Host().launch();
        View screen = main.findViewById(R.id.content);
        System.out.println("Screen:   " + main.getSupportFragmentManager().findFragmentById(R.id.content).getClass().getSimpleName());
        System.out.println("Location: " + ((TextView) screen.findViewById(R.id.tv_location)).getText());
        System.out.println("VPN:      " + ((TextView) screen.findViewById(R.id.btn_connect)).getText());
        View window = main.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, with four bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream cannot be opened.
        try (OutputStream output = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
