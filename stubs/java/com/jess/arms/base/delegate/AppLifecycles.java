/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import androidx.annotation.NonNull;

/** Hooks of the Application's life that a module registers through its ConfigModule. */
public interface AppLifecycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
