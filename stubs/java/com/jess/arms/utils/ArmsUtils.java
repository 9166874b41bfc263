/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.utils;

import android.content.Context;
import android.app.Activity;
import android.view.View;
import android.widget.Toast;
import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** The AppComponent of the Application that the context belongs to. */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Context app = context.getApplicationContext();
        Preconditions.checkState(app instanceof App, "%s must implements %s", app, App.class.getName());
        return ((App) app).getAppComponent();
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    /** Shows the text in a Snackbar on the activity in front (nothing when there is none). */
    public static void snackbarText(String text) {
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            Snackbar.make(top.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        }
    }

    /** The view of the activity whose id resource is named viewName (null when there is none). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByName(Context context, Activity activity, String viewName) {
        int id = context.getResources().getIdentifier(viewName, "id", context.getPackageName());
        return id == 0 ? null : (T) activity.findViewById(id);
    }
}
