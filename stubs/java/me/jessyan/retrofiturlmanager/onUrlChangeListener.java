/* Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served): the members this tree calls, same names. */
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;

/** Told before and after a request's host is changed by its domain. */
public interface onUrlChangeListener {
    void onUrlChangeBefore(HttpUrl oldUrl, String domainName);

    void onUrlChanged(HttpUrl newUrl, HttpUrl oldUrl);
}
