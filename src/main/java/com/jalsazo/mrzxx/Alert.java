/*
 * Shows, on each construction, either a three-button dialog or a long toast, chosen at random. Two
 * of the dialog's buttons open a link through openWeb using the stored context, and the third just
 * closes the dialog.
 */
package com.jalsazo.mrzxx;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import java.util.Random;

public class Alert {
    
    /**
     * Set only in the dialog branch; the button listeners read it on click, which can only happen
     * after that branch ran.
     */
    Context context;
    
    public Alert(Context cont) {
        
        /* shows the dialog for 3 of 15 random values, a toast otherwise */
        Random random = new Random();
        int cek = random.nextInt(15);
        // For example, cek 13 shows the dialog and cek 11 shows the toast.
        if (cek >= 12) {
        
        context = cont;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("SUBSCRIBE YT EXAMPLECHANNEL");
            builder.setMessage("AGAR MOD NYA WORK");
            builder.setPositiveButton("OKE=", new YoutubeClickListener());
            builder.setNeutralButton("WEB", new SiteClickListener());
            builder.setNegativeButton("GO", new DismissClickListener());
            AlertDialog dialog = builder.create();
            dialog.show();
            
        } else {
            String msg = "TU9EIEJZIFJBWkVCT1lT";
            byte[] res = Base64.decode(msg, Base64.DEFAULT);
            // new String(byte[]) turns the decoded bytes into text with the platform default
            // charset.
            Toast.makeText(cont, new String(res), Toast.LENGTH_LONG).show();
        }
    }
    
    public void openWeb(Context cont, String url) {
        Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Lets startActivity work when the given context is not an Activity.
        telegram.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        telegram.setPackage("com.android.chrome");
        try {
            cont.startActivity(telegram);
        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed so allow user to choose instead
            telegram.setPackage(null);
            // With the package cleared, the system picks any app that can view the link; if none
            // exists, this exception is not caught here and reaches the caller.
            cont.startActivity(telegram);
        }
        
    }
    class YoutubeClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            openWeb(context, "https://youtube.com/@examplechannel");
        }
    }
    class SiteClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            openWeb(context, "https://www.modsite.example");
        }
    }
    class DismissClickListener implements DialogInterface.OnClickListener {
        /**
         * Only closes the dialog; no link is opened.
         */
        public void onClick (final DialogInterface dialog, final int id) {
            dialog.dismiss();
        }
    }
}
