/*
 * Checks a laid-out window for what a user would miss: faults walks the shown tree and tests each
 * clickable view or non-empty text in turn for zero size, lying off the window, drawing nothing,
 * text in its background's colour, and a touch at its middle reaching another view. A view gets
 * only the first fault it has. Everything under a scrolling container skips the off-window and
 * touch tests, since scrolling can bring it into view. dump, name and inWindow also label and
 * place controls for the screen walk.
 */
package testsupport;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * What a user of a phone sees of a laid-out window: the controls (clickable views, texts) that
 * are shown but 0 px, off the window, without a word, picture or shape, in the colour of their
 * background, or that a touch at their middle doesn't reach.
 */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /** The faults of every shown control under the window's root, one line each. */
    public static List<String> faults(View root) {
        List<String> out = new ArrayList<>();
        collect(root, root, false, out);
        return out;
    }

    /** Each shown view's class, id, text, size and place in the window, one line each. */
    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, "", out);
        return out.toString();
    }

    private static void dump(View v, String indent, StringBuilder out) {
        if (!v.isShown()) return;
        Rect r = inWindow(v);
        out.append(indent).append(name(v)).append(' ').append(r.toShortString()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
        }
    }

    private static void collect(View root, View v, boolean scrolled, List<String> out) {
        // A view at alpha 0 and everything under it is treated as unseen.
        if (!v.isShown() || v.getAlpha() == 0f) return;
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        if ((v.isClickable() || text) && v != root) {
            Rect r = inWindow(v);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                out.add(name(v) + ": 0 px " + r.toShortString());
            } else if (!scrolled && !Rect.intersects(r, new Rect(0, 0, root.getWidth(), root.getHeight()))) {
                out.add(name(v) + ": off the screen " + r.toShortString());
            } else if (v.isClickable() && !showsSomething(v)) {
                out.add(name(v) + ": no word, picture or shape " + r.toShortString());
            } else if (text && sameColour(((TextView) v).getCurrentTextColor(), backgroundOf(v))) {
                out.add(name(v) + ": text in the colour of its background " + r.toShortString());
            } else if (!scrolled && v.isClickable()) {
                // Probes the centre of the part inside the window: a view at [300,700][400,800] in
                // a 360 by 740 window is cut to [300,700][360,740] and touched at (330,720).
                Rect shown = new Rect(r);
                shown.intersect(0, 0, root.getWidth(), root.getHeight());
                View hit = hit(root, shown.centerX(), shown.centerY());
                // A hit on the view itself or on a clickable view inside it is fine; no hit at all
                // is not reported.
                if (hit != null && hit != v && !isAncestor(v, hit)) {
                    out.add(name(v) + ": a touch reaches " + name(hit) + " " + r.toShortString());
                }
            }
        }
        // Once inside a scrolling container, every view below inherits the flag.
        boolean scrolls = scrolled || v instanceof ScrollView || v instanceof NestedScrollView
                || v instanceof HorizontalScrollView || v instanceof RecyclerView || v instanceof AbsListView
                || v instanceof ViewPager || v instanceof ViewPager2 || v instanceof WebView;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(root, ((ViewGroup) v).getChildAt(i), scrolls, out);
        }
    }

    /** Whether the view or a shown child of it draws a text, a picture or a background. */
    private static boolean showsSomething(View v) {
        // Any background counts, even one that draws nothing visible.
        if (v.getBackground() != null || v instanceof TextView && ((TextView) v).getText().length() > 0
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null
                || v instanceof AbsListView || v instanceof RecyclerView) return true;   // lists: filled by code
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (child.isShown() && showsSomething(child)) return true;
            }
            // A group whose shown children draw nothing passes if it has children and is not a
            // plain LinearLayout, RelativeLayout or FrameLayout; an empty group fails.
            return ((ViewGroup) v).getChildCount() > 0 && !(v instanceof android.widget.LinearLayout
                    || v instanceof android.widget.RelativeLayout || v instanceof android.widget.FrameLayout);
        }
        // androidx classes do not start with "android.", so they pass here as custom views.
        return !v.getClass().getName().startsWith("android.");   // a custom view draws itself
    }

    /** The colour behind the view: the nearest plain colour of it or its parents, white if none. */
    private static int backgroundOf(View v) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            // Walks up from the view itself; the first colour with some alpha is taken.
            if (((View) p).getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) ((View) p).getBackground()).getColor()) > 0) {
                return ((ColorDrawable) ((View) p).getBackground()).getColor();
            }
            // Any other background, a fully transparent colour included, ends the search with
            // transparent, which sameColour never judges.
            if (((View) p).getBackground() != null) return Color.TRANSPARENT;   // a shape or picture: not judged
        }
        return Color.WHITE;
    }

    private static boolean sameColour(int text, int background) {
        if (Color.alpha(background) == 0) return false;
        // Sum of the red, green and blue differences, 0 to 765: #333333 text on #202020 gives 19 ×
        // 3 = 57, under 60, so the text counts as the same colour.
        int d = Math.abs(Color.red(text) - Color.red(background)) + Math.abs(Color.green(text) - Color.green(background))
                + Math.abs(Color.blue(text) - Color.blue(background));
        return d < 60 || Color.alpha(text) < 40;
    }

    /** The view a touch at (x, y) of the window goes to: the topmost clickable one, as touch dispatch picks it. */
    private static View hit(View root, int x, int y) {
        // Points outside a view also skip its children, as touch dispatch does.
        if (root.getVisibility() != View.VISIBLE || !inWindow(root).contains(x, y)) return null;
        if (root instanceof ViewGroup) {
            List<View> order = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) order.add(((ViewGroup) root).getChildAt(i));
            // List.sort is stable, so children with equal Z keep their index order, and scanning
            // from the end tries the topmost first.
            order.sort(Comparator.comparing(View::getZ));   // stable: drawing order within the same Z
            for (int i = order.size() - 1; i >= 0; i--) {
                View found = hit(order.get(i), x, y);
                if (found != null) return found;
            }
        }
        // Returns the deepest clickable or long-clickable view under the point; a non-clickable
        // one gives null, so the search goes on to the siblings below it.
        return root.isClickable() || root.isLongClickable() ? root : null;
    }

    private static boolean isAncestor(View ancestor, View v) {
        // Starts at the parent, so a view is not its own ancestor.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) return true;
        }
        return false;
    }

    /** The view's place and size in its window. */
    public static Rect inWindow(View v) {
        int[] at = new int[2];
        // The location includes the parents' scroll offsets and translations.
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The view's class, id name and text. */
    public static String name(View v) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // Ids that are not resources, such as generated ones, make getResourceEntryName
                // throw, and the hex id is used instead.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        // Every TextView gets quotes, even an empty one: TextView #title "".
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + id + text;
    }
}
