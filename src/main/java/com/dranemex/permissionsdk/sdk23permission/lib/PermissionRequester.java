/*
 * Runs runtime permission requests in a chained style. A RuntimeRequest holds the permissions and
 * both actions. start() either answers at once or parks the request in the static PENDING map
 * under a fresh key, then launches BridgeActivity with that key and the permission list. The
 * bridge shows the system prompt, takes the request back out of the map when the answer comes, and
 * calls deliver. deliver checks the grants again itself instead of reading the prompt's result
 * arrays.
 */
package com.dranemex.permissionsdk.sdk23permission.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dranemex.permissionsdk.sdk23permission.lib.proxy.ActivityPermissionProxy;
import com.dranemex.permissionsdk.sdk23permission.lib.proxy.ContextPermissionProxy;
import com.dranemex.permissionsdk.sdk23permission.lib.proxy.PermissionProxy;
import com.dranemex.permissionsdk.sdk23permission.lib.request.PermissionRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions: with(context).runtime().requestPermissions(...).onGranted(..)
 * .onDenied(..).start(). Permissions already granted need no prompt; the others are asked for
 * through BridgeActivity, whose result goes back to the request.
 */
public class PermissionRequester {
    /**
     * Intent extra names shared by start and BridgeActivity: one carries the PENDING key, the
     * other the permissions to prompt for.
     */
    private static final String KEY_REQUEST = "permission_request_key";
    private static final String KEY_PERMISSIONS = "permission_request_permissions";
    /**
     * incrementAndGet makes the first key 1, so the -1 fallback in BridgeActivity finds nothing
     * unless the counter has wrapped past Integer.MAX_VALUE.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    /**
     * Static and concurrent: a request, with its context and actions, stays here from start until
     * the bridge removes it.
     */
    private static final Map<Integer, RuntimeRequest> PENDING = new ConcurrentHashMap<>();

    private final Context context;

    private PermissionRequester(Context context) {
        this.context = context;
    }

    /**
     * Every call builds a new instance; its context is used both to check permissions and to
     * launch the bridge.
     */
    public static PermissionRequester with(@NonNull Context context) {
        return new PermissionRequester(context);
    }

    /**
     * Returns an anonymous implementation of the request-side interface that has the same simple
     * name, which is why the full name is written out.
     */
    public com.dranemex.permissionsdk.sdk23permission.lib.request.PermissionRequester runtime() {
        return new com.dranemex.permissionsdk.sdk23permission.lib.request.PermissionRequester() {
            @Override
            public PermissionRequest requestPermissions(@NonNull String... permissions) {
                return new RuntimeRequest(context, permissions);
            }

            @Override
            public PermissionRequest requestPermissionGroups(@NonNull String[]... permissionGroups) {
                // Groups are joined in order and null groups skipped; duplicates stay. Example:
                // STORAGE twice gives four entries, all of them passed to the prompt.
                List<String> all = new ArrayList<>();
                for (String[] group : permissionGroups) {
                    if (group != null) {
                        all.addAll(Arrays.asList(group));
                    }
                }
                return new RuntimeRequest(context, all.toArray(new String[0]));
            }
        };
    }

    /**
     * True when one of the permissions is denied and the system will not ask for it again (the
     * user chose "don't ask again"): only the settings page can grant it then.
     */
    public static boolean hasAlwaysDeniedPermission(@NonNull Context context, @NonNull String... permissions) {
        // An Activity context gets ActivityPermissionProxy and any other context gets
        // ContextPermissionProxy. Returns true at the first permission that is denied and has no
        // rationale; an empty list gives false.
        PermissionProxy proxy = context instanceof Activity
                ? new ActivityPermissionProxy((Activity) context) : new ContextPermissionProxy(context);
        for (String permission : permissions) {
            if (!isGranted(context, permission) && !proxy.shouldShowRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Either action may be left null, and deliver then skips it. Both fields are read at delivery
     * time, not when start is called.
     */
    private static final class RuntimeRequest implements PermissionRequest {
        private final Context context;
        private final String[] permissions;
        private Action granted;
        private Action denied;

        RuntimeRequest(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        @Override
        public PermissionRequest onGranted(@NonNull Action granted) {
            this.granted = granted;
            return this;
        }

        @Override
        public PermissionRequest onDenied(@NonNull Action denied) {
            this.denied = denied;
            return this;
        }

        @Override
        public void start() {
            // With everything already granted, or below Android 6 where permissions are granted at
            // install, deliver runs synchronously before start returns.
            if (deniedOnes().isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                deliver();
                return;
            }
            // The request is registered before the bridge starts, so the bridge can always find it
            // by key.
            int key = NEXT_KEY.incrementAndGet();
            PENDING.put(key, this);
            Intent intent = new Intent(context, BridgeActivity.class)
                    .putExtra(KEY_REQUEST, key)
                    .putExtra(KEY_PERMISSIONS, permissions);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /**
         * Computed anew on each call, so it reflects the current grant state rather than the state
         * at construction.
         */
        private List<String> deniedOnes() {
            List<String> list = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(context, permission)) {
                    list.add(permission);
                }
            }
            return list;
        }

        void deliver() {
            // Example: ask for CAMERA and PHONE, and the user allows only the camera; denied
            // receives [READ_PHONE_STATE]. When all are granted, the granted action receives the
            // whole requested array, including permissions granted before start.
            List<String> deniedList = deniedOnes();
            if (deniedList.isEmpty()) {
                if (granted != null) {
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (denied != null) {
                denied.onAction(deniedList);
            }
        }
    }

    /** Shows the system prompt for a pending request and hands the answer back to it. */
    public static final class BridgeActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String[] permissions = getIntent().getStringArrayExtra(KEY_PERMISSIONS);
            // A missing extra becomes an empty request. Each request gets its own bridge, so the
            // fixed request code 1 never has to tell requests apart.
            requestPermissions(permissions == null ? new String[0] : permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The bridge finishes before the callback runs, and the requestCode and result arrays
            // are ignored.
            finish();
            // remove means each key is delivered at most once. A missing extra (-1) or an unknown
            // key gives null, and nothing is delivered.
            RuntimeRequest request = PENDING.remove(getIntent().getIntExtra(KEY_REQUEST, -1));
            if (request != null) {
                request.deliver();
            }
        }
    }
}
