/*
 * Looks up two cache directory paths on a background thread from the Context passed as the first
 * parameter, stores them in FileSource's static fields c and d, and then calls
 * FileSource.unlockPathLoaders. The unlock call also runs in onCancelled, so it happens whether or
 * not the task finishes.
 */
package cache;

import android.content.Context;
import android.os.AsyncTask;

import com.mapbox.mapboxsdk.storage.FileSource;

public final class CacheDirTask extends AsyncTask<Context, Void, String[]> {

    private CacheDirTask() {
    }

    public CacheDirTask(com.mapbox.mapboxsdk.storage.a_2 access) {
    }

    public CacheDirTask(int unused) {
    }

    @Override
    public final String[] doInBackground(Context... params) {
        // The first parameter must be a non-null Context. Calling with no parameters throws
        // ArrayIndexOutOfBoundsException.
        String cachePath = FileSource.getCachePath(params[0]);
        String cacheDir = params[0].getCacheDir().getAbsolutePath();
        return new String[] { cachePath, cacheDir };
    }

    @Override
    public final void onCancelled() {
        FileSource.unlockPathLoaders();
    }

    @Override
    public final void onPostExecute(String[] params) {
        FileSource.c = params[0];
        FileSource.d = params[1];
        FileSource.unlockPathLoaders();
    }
}
