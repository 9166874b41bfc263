/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.integration;

import android.content.Context;
import androidx.annotation.NonNull;

/** Hands out the Retrofit services of the modules' models. */
public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    @NonNull
    Context getContext();
}
