/*
 * Checks for a newer app version through an AsyncTask. The task's background work, its result
 * handling and the building of the dialog are native, and two static Java helpers serve the
 * dialog's buttons. Both classes hold the Context only through a WeakReference, so a pending check
 * does not keep that Context reachable.
 */
package com.dorvetec.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.SigL360;
import com.nmmedit.protect.NativeUtil;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class UpdateDialog {
    private WeakReference<Context> contextRef;
    private String currentVersion;
    
    static {
        NativeUtil.classesInit0(7);
    }

    public UpdateDialog(Context context) {
        contextRef = new WeakReference<>(context);
        // Runs during construction, so it always comes before any checkForUpdate call on the same
        // object.
        getCurrentAppVersion();
    }

    private native void getCurrentAppVersion();
    public native void checkForUpdate();
    private native boolean isDarkMode();

    /**
     * The class is static, so it holds no implicit reference to an UpdateDialog.
     */
    private static class UpdateTask extends AsyncTask<String, Void, JSONObject> {
        private WeakReference<Context> contextRef;
        private String currentVersion;

        static {
            NativeUtil.classesInit0(1);
        }

        /**
         * The version string is passed in by value, so later reassignment of the outer field does
         * not reach the task.
         */
        UpdateTask(Context context, String currentVersion) {
            contextRef = new WeakReference<>(context);
            this.currentVersion = currentVersion;
        }
        
        // Called from native code by name.
        static void _lambda$showDialog$1(AlertDialog dialog, View clickedView) {
            dialog.dismiss();
        }

        // Called from native code by name.
        static void _lambda$showDialog$0(String downloadLink, Context context, View clickedView) {
            // Starts an activity for an Intent built from SigL360.d(13) and the parsed link. It
            // throws ActivityNotFoundException if no activity matches.
            context.startActivity(new Intent(SigL360.d(13), Uri.parse(downloadLink)));
        }

        @Override
        protected native JSONObject doInBackground(String... urls);
        private native boolean isDarkMode(Context context);
        private native void showDialog(Context context, String updateMessage, String downloadLink, String latestVersion, String updateFeature);
        @Override
        protected native void onPostExecute(JSONObject jsonResponse);
    }

}
