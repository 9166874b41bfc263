/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.base;

import androidx.annotation.NonNull;
import com.jess.arms.di.component.AppComponent;

/** The Application that holds the AppComponent. */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
