/*
 * Launches the insert ad page through ARouter in three ways: a plain navigation, a delayed
 * navigation posted on a main-thread Handler, or a result-bearing launch. For the last,
 * openForResult resolves the postcard to an explicit Intent and attaches a headless
 * ResultFragment. The fragment starts the page in its onCreate, passes the result to the
 * SelectCallback, then removes itself. The pending count-down belongs to one instance, so
 * stopCountDown cancels only a count-down started on the same object.
 */
package com.seldeno.adlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonsdk.callback.SelectCallback;
import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;

/**
 * Opens the insert ad page (/frame/InsertPageActivity) for an ad code: at once, after a count-down
 * (the home page's timed insert ad), or with a callback once the page has closed; any ad page
 * that reports its close as a result can be opened with a callback (openForResult).
 */
public class AdCountDownHelper {
    /**
     * Route path of the insert ad page, shared by showInsertAd and showPlaceAd.
     */
    static final String INSERT_PAGE = "/frame/InsertPageActivity";
    /**
     * Request code of every openForResult launch. ResultFragment does not compare it, so any
     * result it receives triggers the callback.
     */
    static final int REQUEST_INSERT = 37;
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread whatever thread
     * started the count-down.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most one pending count-down per instance; null when none is waiting.
     */
    private Runnable pending;

    /** Opens the insert ad page for adCode; place names the caller's spot. */
    public void showInsertAd(Context context, String adCode, String place) {
        // A plain navigation with no callback, so nothing reports when the page closes.
        ARouter.getInstance().build(INSERT_PAGE)
                .withString("key_for_insert_code", adCode)
                .withString("key_for_insert_place", place)
                .navigation(context);
    }

    /** Opens the insert ad page and calls back with its result once it has closed. */
    public void showPlaceAd(Activity activity, String adCode, String place, SelectCallback callback) {
        // Adds insert_ad_to_use_xroute=true to the same two extras that showInsertAd sends.
        openForResult(activity, ARouter.getInstance().build(INSERT_PAGE)
                .withString("key_for_insert_code", adCode)
                .withString("key_for_insert_place", place)
                .withBoolean("insert_ad_to_use_xroute", true), callback);
    }

    /**
     * Opens the page of the postcard and calls back with the result it sets (37, "selectInfo");
     * from an activity that holds no fragments, the page opens without a callback.
     */
    static void openForResult(Activity activity, Postcard postcard, SelectCallback callback) {
        // Without a FragmentActivity there is no support FragmentManager to host ResultFragment.
        // The page then opens with a plain navigation, and the callback is never called.
        if (!(activity instanceof FragmentActivity)) {
            postcard.navigation(activity);
            return;
        }
        // completion fills in the postcard's destination class from the route table. It must run
        // before getDestination is read on the next line.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(activity, postcard.getDestination());
        // Only the postcard's extras are copied. Its flags and other options do not reach this
        // intent.
        intent.putExtras(postcard.getExtras());
        // A view-less fragment. It starts the page from its own onCreate once the transaction
        // below has been committed.
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "ad_place_result").commitAllowingStateLoss();
    }

    /** After the given seconds, opens the insert ad page for adCode; stopCountDown cancels. */
    public void startCountDown(Context context, int seconds, String adCode) {
        // Restarting cancels any earlier count-down, so only the latest adCode is ever shown.
        stopCountDown();
        // The runnable keeps the given context until it runs or is cancelled. The place is always
        // "countdown_place".
        pending = () -> showInsertAd(context, adCode, "countdown_place");
        // Seconds are widened to long before multiplying: 5 becomes 5000 ms. A value of 0 posts
        // without a delay.
        handler.postDelayed(pending, seconds * 1000L);
    }

    public void stopCountDown() {
        // Does nothing when no count-down is pending. Clearing pending afterwards marks that none
        // is waiting.
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    /** Headless fragment that starts the page for its result and hands the result on. */
    public static class ResultFragment extends Fragment {
        /**
         * Both fields are set directly by openForResult before the fragment is added. They are
         * plain fields, not saved in any bundle.
         */
        Intent intent;
        SelectCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // With no intent, nothing is started and no result will arrive.
            if (intent != null) {
                startActivityForResult(intent, REQUEST_INSERT);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A missing or wrongly typed "selectInfo" extra, including a closed page that sent no
            // data, still gives a fresh default SelectInfo. The callback therefore always gets a
            // non-null value.
            SelectInfo info = null;
            if (data != null && data.getExtras() != null && data.getExtras().get("selectInfo") instanceof SelectInfo) {
                info = (SelectInfo) data.getExtras().get("selectInfo");
            }
            if (info == null) {
                info = new SelectInfo();
            }
            // With a null callback the result is dropped, but the fragment still removes itself.
            if (callback != null) {
                callback.onSelected(info);
            }
            // Removes itself after one result, so each fragment serves exactly one launch.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
