/*
 * Follows the activities the app starts under Robolectric and looks into their windows.
 * nextStarted takes one intent from Robolectric's record of started activities, openNext polls for
 * one, and open builds it through the full activity life cycle. texts, withText and find walk only
 * shown views, while allTexts walks hidden ones too. savePicture draws a view into a PNG file.
 */
package com.garmedex.frame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import testsupport.Wait;

/** Follows the screens the app starts under Robolectric: the tests and the start command use it. */
public final class Screens {
    private Screens() {
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each started intent comes out
        // once; null when none is pending.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits up to the given time of the app's clock for it to start an activity, and opens it. */
    public static Activity openNext(long waitMillis) throws Exception {
        // A one-element array lets the lambda keep the intent it saw, since captured locals must
        // be effectively final.
        Intent[] next = new Intent[1];
        // Polls every 100 ms, waitMillis / 100 times: 12000 gives 120 tries.
        Wait.until(() -> (next[0] = nextStarted()) != null, 100, (int) (waitMillis / 100));
        // Both no start and an intent with no component (an implicit one) give null.
        if (next[0] == null || next[0].getComponent() == null) return null;
        return open(next[0]);
    }

    /** Builds and shows the activity a started intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent next) throws ClassNotFoundException {
        // Class.forName throws ClassNotFoundException for a class outside this app's class path,
        // which callers take as another app's screen.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // setup runs create, start, postCreate and resume, and makes the window visible.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The texts the screen shows. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        // Empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Every text under v, shown or not (a toast's view is never attached here). */
    public static List<String> allTexts(View v) {
        List<String> out = new ArrayList<>();
        // Unlike collect, empty texts are kept.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(allTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The shown view with exactly this text, or null. */
    public static View withText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown view under v with exactly this text, or null. */
    public static View find(View v, String text) {
        if (!v.isShown()) return null;
        // Exact, case-sensitive match against the shown text; the first match in depth-first order
        // wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Draws the window into a PNG (needs @GraphicsMode(NATIVE) for real pixels). */
    public static void savePicture(Activity activity, File file) throws Exception {
        savePicture(activity.getWindow().getDecorView(), file);
    }

    /** Draws one view (a dialog's window, a part of a screen) into a PNG. */
    public static void savePicture(View decor, File file) throws Exception {
        // At least 1 px each way, since Bitmap.createBitmap rejects a zero width or height, as an
        // unlaid-out view has.
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates missing folders; PNG is lossless, so the quality 100 has no effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
