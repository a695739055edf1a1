/*
 * Builds a code-entry dialog around an inflated layout and passes the result to an OnCodeListener.
 * builder() assigns centerDialog before it calls builderView, because showKeyboard inside
 * builderView writes to that dialog's window. loadCodeImg stores the image URL that builderView
 * loads, and once the view exists it also reloads the image in place. Entries of the wrong length
 * and the refresh button both call onRefreshCode, so the caller can answer with another
 * loadCodeImg call.
 */
package com.example.obs.player.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.ui.dialog.base.CenterDialog;
import com.example.obs.player.utils.AppUtil;
import com.example.obs.player.utils.GlideUtils;
import com.example.obs.player.utils.ResourceUtils;

/**
 * Builds a non-cancelable dialog that asks for a four-character code shown as an image, and
 * reports the entry or a refresh request through OnCodeListener. Call loadCodeImg before
 * builder(), since builderView shows the stored URL.
 */
public class CodeInputDialogBuidel {
    String title;
    OnCodeListener onCodeListener;
    String codeImgUrl;
    Context context;
    /**
     * Set by builder(); dismiss() and showKeyboard read it, so both need builder() to have run
     * first.
     */
    CenterDialog centerDialog;
    /**
     * Stays null until builderView runs, which tells loadCodeImg whether it can reload the image
     * at once or only store the URL.
     */
    ImageView codeImg;

    private String getStringData(int id) {
        return context.getResources().getString(id);
    }

    public CodeInputDialogBuidel(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public CodeInputDialogBuidel(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new dialog and a new view, and wires fresh listeners to the current
     * onCodeListener.
     */
    public Dialog builder() {
        centerDialog = new CenterDialog(context, R.style.NotTranslucentDialog);
        centerDialog.setContentView(builderView());
        centerDialog.setCancelable(false);
        return centerDialog;
    }

    /**
     * Does nothing if builder() was never called or the dialog is already hidden.
     */
    public void dismiss() {
        if (centerDialog != null && centerDialog.isShowing()) {
            centerDialog.dismiss();
        }
    }

    private View builderView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_code_input, null, false);

        EditText codeText = inflate.findViewById(R.id.dialog_code_ed);
        codeText.setHint(ResourceUtils.getString(StringDecoder.decode(9890)));
        codeImg = inflate.findViewById(R.id.dialog_code_img);

        TextView yesText = inflate.findViewById(R.id.dialog_code_input_yes);
        yesText.setText(ResourceUtils.getString(StringDecoder.decode(8388)));

        TextView refreshText = inflate.findViewById(R.id.dialog_refresh_bt);
        refreshText.setText(ResourceUtils.getString(StringDecoder.decode(8396)));

        TextView titleText = inflate.findViewById(R.id.dialog_code_input_title);
        // A null or empty title, as left by the one-argument constructor, falls back to a resource
        // string.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        } else {
            titleText.setText(ResourceUtils.getString(StringDecoder.decode(14047)));
        }

        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String errorCodeCount = ResourceUtils.getString(StringDecoder.decode(9891));
                // A trimmed length other than four, such as 3 or 5 characters, shows a toast and
                // requests a new image instead of submitting.
                if (codeText.getText().toString().trim().length() != 4) {
                    Toast.makeText(context, errorCodeCount, Toast.LENGTH_SHORT).show();
                    onCodeListener.onRefreshCode();
                } else if (onCodeListener != null) {
                    onCodeListener.onYes(codeText.getText().toString().trim());
                }
            }
        });

        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCodeListener != null) {
                    onCodeListener.onRefreshCode();
                }
            }
        });

        // getAcceptedChars limits typed and pasted characters to those in the login_only_can_input
        // resource string, and getInputType tells the keyboard to use a text password variation.
        codeText.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                String string = getStringData(R.string.login_only_can_input);
                return string.toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });

        // Loads whatever URL loadCodeImg stored; if loadCodeImg has not been called yet, this is
        // null.
        GlideUtils.load(codeImgUrl, codeImg);

        showKeyboard(codeText);

        // A tap anywhere on the input container requests focus and the keyboard again.
        inflate.findViewById(R.id.ll_input).setOnClickListener(v -> showKeyboard(codeText));
        return inflate;
    }

    /**
     * codeImgUrl must be non-null. The channel id is appended with one of two separators, chosen
     * by whether the URL already contains a given marker, and the current time in milliseconds is
     * added last. Two calls made a millisecond apart therefore produce different URLs.
     */
    public CodeInputDialogBuidel loadCodeImg(String codeImgUrl) {
        if (codeImgUrl.contains(StringDecoder.decode(1220))) {
            this.codeImgUrl = codeImgUrl + StringDecoder.decode(12646) + AppUtil.getChannelIdUrlEncode();
        } else {
            this.codeImgUrl = codeImgUrl + StringDecoder.decode(12647) + AppUtil.getChannelIdUrlEncode();
        }
        this.codeImgUrl = this.codeImgUrl + StringDecoder.decode(14048) + System.currentTimeMillis();
        // If this is called before builderView, the URL is only stored, and builderView loads it
        // later.
        if (codeImg != null) {
            GlideUtils.load(this.codeImgUrl, codeImg);
        }
        return this;
    }


    public CodeInputDialogBuidel setOnCodeListener(OnCodeListener onCodeListener) {
        this.onCodeListener = onCodeListener;
        return this;
    }

    /**
     * Sets the dialog window to keep the soft keyboard visible, then tries showSoftInput on every
     * global layout pass until one call succeeds.
     */
    private void showKeyboard(EditText codeText) {
        codeText.setFocusable(true);
        codeText.setFocusableInTouchMode(true);
        codeText.requestFocus();
        centerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        codeText.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        InputMethodManager imm = (InputMethodManager)
                                context.getSystemService(StringDecoder.decode(4962));
                        // showSoftInput returns false while the field cannot take input yet, so
                        // the listener stays registered and retries on the next layout pass; it
                        // removes itself only after a success.
                        if (imm != null && imm.showSoftInput(codeText, 0)) {

                            codeText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    /**
     * onYes receives the trimmed four-character entry; onRefreshCode fires on the refresh button
     * or on a wrong-length entry.
     */
    public interface OnCodeListener {
        void onYes(String digitCode);

        void onRefreshCode();
    }
}
