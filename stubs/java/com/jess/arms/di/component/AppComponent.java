/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * The app-wide objects the modules' components take from the Application. MVPArms makes this with
 * Dagger; here it is one plain class built from the ConfigModules' options.
 */
public class AppComponent {
    private final Application application;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    /**
     * This loader starts with no strategy, unlike MVPArms, whose ImageLoader gets its strategy
     * from GlobalConfigModule.
     */
    private final ImageLoader imageLoader = new ImageLoader();
    private final Gson gson = new Gson();
    private OkHttpClient okHttpClient;

    public AppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.repositoryManager = new RepositoryManager(application, config);
        this.rxErrorHandler = RxErrorHandler.builder().with(application).build();
    }

    public Application application() {
        return application;
    }

    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }

    /** The shared OkHttpClient (hosts pass through RetrofitUrlManager as the Retrofit client's do). */
    public synchronized OkHttpClient okHttpClient() {
        if (okHttpClient == null) {
            // This client is separate from Retrofit's and lacks the GlobalHttpHandler interceptor,
            // unlike MVPArms, which shares one client.
            okHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        }
        return okHttpClient;
    }

    public Gson gson() {
        return gson;
    }
}
