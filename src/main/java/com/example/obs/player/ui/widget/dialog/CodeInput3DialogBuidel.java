/*
 * Builds a centred dialog with a text field limited to nine characters, a close button and a
 * confirm button. On confirm, the text is parsed as a long and passed to OnCodeListener.dialog02
 * only when it lies between 1000 and 100000000 inclusive. Empty or out-of-range input shows the
 * same toast and keeps the dialog open.
 */
package com.example.obs.player.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.ui.dialog.base.CenterDialog;
import com.example.obs.player.utils.ResourceUtils;

public class CodeInput3DialogBuidel {

    Context context;
    CenterDialog centerDialog;

    OnCodeListener onCodeListener;

    public CodeInput3DialogBuidel(Context context) {
        this.context = context;
    }

    /**
     * Called only from builder after centerDialog exists, because the click handlers and the
     * soft-input mode line use it.
     */
    private View builderView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_code_input3, null, false);
        EditText dialog_code_ed = inflate.findViewById(R.id.et_input);
        inflate.findViewById(R.id.clone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerDialog.dismiss();
            }
        });
        // Nine characters keep any digit string within long range; for example, 999999999 parses
        // but then fails the upper bound.
        dialog_code_ed.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(9)
        });

        inflate.findViewById(R.id.btn_all_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the input is not checked at all and the dialog just
                // closes.
                if (onCodeListener != null) {
                    String s = dialog_code_ed.getText().toString();
                    String string = ResourceUtils.getString(StringDecoder.decode(14046));
                    if (TextUtils.isEmpty(s)) {
                        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    long l = Long.parseLong(s);
                    // Both bounds are inclusive: 1000 and 100000000 pass, while 999 or 100000001
                    // are rejected.
                    if (l < 1000 || l > 100000000) {
                        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    onCodeListener.dialog02(l);
                }
                centerDialog.dismiss();
            }
        });
        // Asks for the soft keyboard to be shown when the dialog window takes focus.
        centerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return inflate;
    }

    public Dialog builder() {
        centerDialog = new CenterDialog(context, R.style.NotTranslucentDialog);
        centerDialog.setContentView(builderView());
        return centerDialog;
    }

    public CodeInput3DialogBuidel setOnCodeListener(OnCodeListener onCodeListener) {
        this.onCodeListener = onCodeListener;
        return this;
    }

    //自定义的按钮监听
    public interface OnCodeListener {
        void dialog02(long code);
    }
}
