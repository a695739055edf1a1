/*
 * Builds a centered one-button dialog in the NotTranslucentDialog style with fixed texts taken
 * from resources by decoded keys. builder() creates the CenterDialog, stores it in centerDialog
 * and sets the inflated view as content. The button dismisses the stored dialog and then calls
 * mBtListener, a package-visible field read at click time, if it is set.
 */
package com.example.obs.player.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.ui.dialog.base.CenterDialog;
import com.example.obs.player.utils.ResourceUtils;

public class TipDialogLoginBuilder2 {
    Context context;
    View.OnClickListener mBtListener;
    CenterDialog centerDialog;

    public TipDialogLoginBuilder2(Context context) {
        this.context = context;
    }

    public Dialog builder() {
        // centerDialog is set before the view is built and is the dialog the button closes.
        centerDialog = new CenterDialog(context, R.style.NotTranslucentDialog);
        centerDialog.setContentView(builderView());

        return centerDialog;
    }


    private View builderView() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_login2, null, false);

        TextView mBt = view.findViewById(R.id.dialog_tip_bt);

        // Both the button label and the second text come from ResourceUtils and replace whatever
        // the layout holds.
        mBt.setText(ResourceUtils.getString(StringDecoder.decode(8388)));

        TextView text2 = view.findViewById(R.id.text2);
        text2.setText(ResourceUtils.getString(StringDecoder.decode(14132)));

        mBt.setOnClickListener(v -> {
            centerDialog.dismiss();
            if (mBtListener != null) {
                mBtListener.onClick(v);
            }
        });

        return view;
    }

}
