/* Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served): the members this tree calls, same names. */
package me.jessyan.retrofiturlmanager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends a request whose "Domain-Name" header names a registered domain to that domain's base URL
 * (the path of the request is kept below the domain's path).
 */
public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final List<onUrlChangeListener> listeners = new CopyOnWriteArrayList<>();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        // Each request is first routed by its domain header, then moved to the backend.url host
        // when that property is set; the real manager does only the first step.
        return builder.addInterceptor(chain -> chain.proceed(toLocalBackend(processRequest(chain.request()))));
    }

    /**
     * The one setting of this machine (README): when the system property "backend.url" is set
     * (the backend replacement sets it when it starts), every API host is sent there, path kept;
     * unset, requests go to the hosts the code names.
     */
    static Request toLocalBackend(Request request) {
        String local = System.getProperty("backend.url");
        if (local == null || local.isEmpty()) return request;
        HttpUrl to = HttpUrl.get(local);
        return request.newBuilder()
                .url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build())
                .build();
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    public void registerUrlChangeListener(onUrlChangeListener listener) {
        listeners.add(listener);
    }

    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) return request;
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(domainName);
        if (domain == null) return builder.build();
        for (onUrlChangeListener l : listeners) l.onUrlChangeBefore(request.url(), domainName);
        HttpUrl.Builder url = request.url().newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
        List<String> base = domain.encodedPathSegments();
        List<String> own = request.url().encodedPathSegments();
        for (int i = own.size() - 1; i >= 0; i--) url.removePathSegment(i);
        for (String s : base) if (!s.isEmpty()) url.addEncodedPathSegment(s);
        for (String s : own) url.addEncodedPathSegment(s);
        HttpUrl newUrl = url.build();
        for (onUrlChangeListener l : listeners) l.onUrlChanged(newUrl, request.url());
        return builder.url(newUrl).build();
    }
}
