/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.di.module;

import androidx.annotation.Nullable;
import com.jess.arms.http.GlobalHttpHandler;

/** Options the ConfigModules give the framework (applyOptions). */
public class GlobalConfigModule {
    private final String baseUrl;
    private final GlobalHttpHandler handler;

    private GlobalConfigModule(Builder builder) {
        baseUrl = builder.baseUrl;
        handler = builder.handler;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The Retrofit base URL; requests to other hosts go through RetrofitUrlManager's domains. */
    public String baseUrl() {
        return baseUrl != null ? baseUrl : "http://localhost/";
    }

    @Nullable
    public GlobalHttpHandler globalHttpHandler() {
        return handler;
    }

    public static final class Builder {
        private String baseUrl;
        private GlobalHttpHandler handler;

        /**
         * An empty URL is stored as given in this stub, unlike MVPArms, whose builder throws on
         * it.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
