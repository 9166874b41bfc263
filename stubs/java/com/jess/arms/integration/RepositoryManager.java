/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.integration;

import android.content.Context;
import androidx.annotation.NonNull;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import java.util.HashMap;
import java.util.Map;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app: its client sends every request through RetrofitUrlManager (the
 * Domain-Name header picks the host) and the GlobalHttpHandler of the ConfigModules.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private final Context context;

    public RepositoryManager(Context context, GlobalConfigModule config) {
        this.context = context;
        OkHttpClient.Builder client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());
        GlobalHttpHandler handler = config.globalHttpHandler();
        if (handler != null) {
            client.addInterceptor(chain -> {
                okhttp3.Response response = chain.proceed(handler.onHttpRequestBefore(chain, chain.request()));
                // The body is always passed as null here, unlike MVPArms, which passes readable
                // response text.
                return handler.onHttpResultResponse(null, chain, response);
            });
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl())
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object cached = services.get(service);
        if (cached == null) {
            cached = retrofit.create(service);
            services.put(service, cached);
        }
        return (T) cached;
    }

    @NonNull
    @Override
    public Context getContext() {
        return context;
    }
}
