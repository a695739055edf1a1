/*
 * Loads a named SharedPreferences file off the caller's thread and returns a Future for it. Each
 * loadPrefs call wraps a PrefsLoadTask in a FutureTask and queues it on this loader's
 * single-thread executor. Loads from one loader therefore run one after another in call order. The
 * optional listener runs on that executor thread with the loaded preferences, before the Future
 * completes.
 */
package io.openinstall.sdk.global;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class PrefsLoader {

    /**
     * One worker thread per PrefsLoader instance.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    interface PrefsLoadListener {
        void onPrefsLoaded(SharedPreferences prefs);
    }

    public Future<SharedPreferences> loadPrefs(Context context, String name, PrefsLoadListener listener) {
        PrefsLoadTask task = new PrefsLoadTask(context, name, listener);
        FutureTask<SharedPreferences> future = new FutureTask<SharedPreferences>(task);
        executor.execute(future);
        return future;
    }

    /**
     * in order to read shared preferences from background thread
     */
    private static class PrefsLoadTask implements Callable<SharedPreferences> {
        private final Context context;
        private final PrefsLoadListener listener;
        private final String prefsName;

        public PrefsLoadTask(Context context, String name, PrefsLoadListener listener) {
            this.context = context;
            this.prefsName = name;
            this.listener = listener;
        }

        public SharedPreferences loadSharedPreferences() {
            // MODE_PRIVATE limits the file to this app.
            SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
            // The listener may be null; SdkComponents passes null.
            if (this.listener != null) {
                this.listener.onPrefsLoaded(sharedPreferences);
            }
            return sharedPreferences;
        }

        @Override
        public SharedPreferences call() throws Exception {
            // Exceptions propagate into the Future as ExecutionException, which PrefStore turns
            // into defaults.
            return this.loadSharedPreferences();
        }
    }
}
