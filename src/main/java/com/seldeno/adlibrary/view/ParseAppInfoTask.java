/*
 * Downloads the body of the first URL given to execute on a worker thread and returns it decoded
 * as UTF-8. It returns null for a missing URL, a status outside 2xx, or any exception on the way.
 */
package com.seldeno.adlibrary.view;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the app-info JSON of a download-confirm URL off the main thread; onPostExecute gets the
 * reply text, or null when it could not be had.
 */
class ParseAppInfoTask extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... urls) {
        if (urls == null || urls.length == 0 || urls[0] == null) {
            return null;
        }
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(urls[0]).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            // Integer division accepts every status from 200 to 299. For example, 204 / 100 is 2
            // and passes, while 302 / 100 is 3 and returns null.
            if (c.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = c.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including the early returns inside the try, so an opened
            // connection is always released.
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
