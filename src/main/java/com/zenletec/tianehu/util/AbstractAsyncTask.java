/*
 * Runs an HTTP GET off the main thread by passing the task's string arguments to
 * HTTPUtils.HTTPGet, and yields the returned string as the task result.
 */
package com.zenletec.tianehu.util;

import android.os.AsyncTask;

public class AbstractAsyncTask extends AsyncTask<String,Void,String>{

    /**
     * Runs on AsyncTask's worker thread; whatever HTTPGet returns is what onPostExecute receives
     * on the main thread.
     */
    @Override
    protected String doInBackground(String... params) {
        return HTTPUtils.HTTPGet(params);
    }

}
