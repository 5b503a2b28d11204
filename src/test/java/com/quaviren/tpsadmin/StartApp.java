/*
 * Drives the app as a user would see it without touching anything. It builds each screen with
 * setup from the intent the previous screen started, and stops at the first screen that starts
 * nothing within one waiting window. That last screen is then described in two ways: collect walks
 * its view tree for visible texts, and its decor view is drawn into a bitmap. NATIVE graphics mode
 * makes Robolectric draw real pixels, so the saved PNG shows the layout.
 */
package com.quaviren.tpsadmin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quaviren.tpsadmin.Activity.LaunchScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test suite): runs the app from its launcher
 * activity against the stand-in server, follows it to the first screen that waits for the user,
 * prints that screen's name and texts and saves it as target/start-screen.png. With
 * -Dstart.user=NAME -Dstart.password=PASSWORD it starts with that user logged in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        // start.password is read separately and may be null when only the user is given.
        if (System.getProperty("start.user") != null) {
            loginAs(System.getProperty("start.user"), System.getProperty("start.password"));
        }
        System.out.println("Stand-in server: " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(LaunchScreen.class, new Intent()).setup().get();
        while (true) {
            // Forty passes of 100 ms make 4 s of looper time. The 20 ms sleeps add about 0.8 s of
            // real time for other threads.
            for (int i = 0; i < 40; i++) { // up to 4 s of app time, serving its requests meanwhile
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // A screen that starts nothing within the window counts as the one waiting for the
            // user.
            if (next == null) break;
            System.out.println("opened " + next.getComponent().getShortClassName());
            // The class comes from the intent's component name, and asSubclass makes sure it is an
            // Activity. The same intent is passed on so its extras reach the new screen.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + "  (title: " + screen.getTitle() + ")");
        System.out.print(texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with all its
     * children, and each shown text is appended on its own line, indented by two spaces.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText is listed by its hint in brackets, so a null hint appears as
            // "[null]".
            if (text.length() == 0 && view instanceof EditText) text = "[" + ((EditText) view).getHint() + "]";
            if (text != null && text.length() > 0) texts.append("  ").append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
