package com.zennomex.cleanmaster;

import android.os.AsyncTask;

/**
 * Base of the app's background jobs: an AsyncTask with untyped parameters, progress and result,
 * so subclasses override doInBackground(Object[]) and onPostExecute(Object).
 */
public abstract class BackgroundTask extends AsyncTask<Object, Object, Object> {
}
