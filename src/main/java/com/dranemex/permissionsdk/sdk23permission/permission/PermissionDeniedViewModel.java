/*
 * Holds state for the denied screen: a bound text formatted with the app name, and a one-shot
 * event that requestGranted fires for PermissionDeniedActivity to observe.
 */
package com.dranemex.permissionsdk.sdk23permission.permission;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dranemex.basemvvmlibrary.BaseViewModel;
import com.dranemex.basemvvmlibrary.bus.SingleLiveEvent;
import com.dranemex.permissionsdk.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import java.util.Locale;

public class PermissionDeniedViewModel extends BaseViewModel {
    /**
     * Formatted once at construction with the default locale, putting the app name into the
     * resource's placeholder.
     */
    public ObservableField<String> permissionText = new ObservableField<>(String.format(Locale.getDefault(),
            AppUtils.getString(R.string.permission_text_permission_not)
            , AppUtils.getString(R.string.public_app_name)));

    public SingleLiveEvent<Boolean> permissionGrantedEvent = new SingleLiveEvent<>();

    public PermissionDeniedViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestGranted() {
        // postValue lets this be called from any thread; the observer receives the value on the
        // main thread.
        permissionGrantedEvent.postValue(true);
    }
}
