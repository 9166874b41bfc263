package com.garmedex.armscomponent.commonsdk.ad;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.garmedex.armscomponent.commonsdk.callback.SelectCallback;
import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;

/**
 * Screens opened for a result (ad pages) hand their SelectInfo back through the opener's
 * onActivityResult; the result handler passes it to the SelectCallback given when the screen was
 * opened.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final ResultHandler resultHandler = new ResultHandler();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public ResultHandler getResultHandler() {
        return resultHandler;
    }

    public static class ResultHandler {
        private final SparseArray<SelectCallback> pending = new SparseArray<>();

        /** Opens the screen for a result; its SelectInfo goes to the callback. */
        public synchronized void startForResult(Activity activity, Intent intent, int requestCode, SelectCallback callback) {
            pending.put(requestCode, callback);
            activity.startActivityForResult(intent, requestCode);
        }

        /** Called from the opener's onActivityResult. */
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            SelectCallback callback;
            synchronized (this) {
                callback = pending.get(requestCode);
                pending.remove(requestCode);
            }
            if (callback == null) {
                return;
            }
            SelectInfo info = data == null ? null : (SelectInfo) data.getSerializableExtra("selectInfo");
            callback.onSelected(info != null ? info : new SelectInfo());
        }
    }
}
