/*
 * Runs the app once, end to end, under Robolectric with native graphics, so drawing yields real
 * pixels. It points the app at a local DataServer over DATA, builds MainActivity, waits for the
 * first-run load to set its flag, prints the visible texts and saves the drawn screen as a PNG.
 */
package com.tool.newtool53;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tool.newtool53.ui.mime.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the Android host's part and no more. It starts the data-server stand-in with
 * the data in stubs/, launches the launcher activity, lets the first-run load finish, prints the
 * texts that the screen shows and writes target/screen.png. Run it with mvn test -Dtest=AppStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        startServer(DATA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Part of the load runs off the main thread, so idleUntil keeps running main-looper tasks
        // until the initData setting is true.
        idleUntil(() -> SPUtils.getInstance().getBoolean("initData"));
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // setup() has attached and laid out the decor view, so its size is not zero, which
        // createBitmap needs.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must exist, which a Maven build ensures; PNG is lossless, so quality
        // 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    private static void printTexts(View view) {
        // Skips hidden views and views with no on-screen area. A TextView with text is printed;
        // other groups recurse into their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
