/*
 * Fluent builder for a centered one-button dialog in the NotTranslucentDialog style. The setters
 * only store the title, button text and click listener, and builder() reads them when it inflates
 * the view, so they must be set before it is called. Each builder() call creates a new
 * CenterDialog and stores it in centerDialog, which the button's handler dismisses before calling
 * the listener.
 */
package com.example.obs.player.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.ui.dialog.base.CenterDialog;
import com.example.obs.player.utils.LanguageKt;

public class TipDialogLoginBuilder {
    Context context;
    String title;
    View.OnClickListener mBtListener;
    CenterDialog centerDialog;
    String yesText;
    public TipDialogLoginBuilder(Context context) {
        this.context = context;
    }

    public Dialog builder() {
        // centerDialog is assigned before builderView runs and is the dialog the button dismisses.
        centerDialog = new CenterDialog(context, R.style.NotTranslucentDialog);
        centerDialog.setContentView(builderView());



        return centerDialog;
    }

    public TipDialogLoginBuilder setButtonText(String yesText) {
        this.yesText = yesText;
        return this;
    }

    public TipDialogLoginBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipDialogLoginBuilder setmBtListener(View.OnClickListener mBtListener) {
        this.mBtListener = mBtListener;
        return this;
    }

    private View builderView() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_login, null, false);
        TextView mTitle = view.findViewById(R.id.dialog_tip_title);
        TextView mBt = view.findViewById(R.id.dialog_tip_bt);

        // An unset or empty title keeps the layout's default title.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }

        // With no button text set, a localized string looked up through languageString with a
        // decoded key is used.
        if (!TextUtils.isEmpty(yesText)) {
            mBt.setText(yesText);
        }else {
            mBt.setText(LanguageKt.languageString(StringDecoder.decode(8388)));
        }

        // The dialog is dismissed first, then the optional listener runs with the clicked view.
        mBt.setOnClickListener(v->{
            centerDialog.dismiss();
            if (mBtListener != null){
                mBtListener.onClick(v);
            }
        });

        return view;
    }

}
