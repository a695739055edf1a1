/*
 * Centered dialog for entering a four-character room password: a hidden EditText takes the
 * keystrokes while four TextViews show a mask per typed character and highlight the last filled
 * slot. The text watcher caps input at four characters, copies it into inputChar and redraws the
 * slots through moveNexInput(), and the confirm button reads inputChar back through getPassword().
 * A short password shows a toast; a full one goes with the dialog to the OnPasswordCall callback,
 * which also gets the back button's clicks and decides whether to close. dismiss() hides the soft
 * keyboard before closing.
 */
package com.example.obs.player.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.ui.dialog.base.CenterDialog;
import com.drake.softinput.SoftInputKt;

public class RoomPasswordInputDialog extends CenterDialog {
    private OnPasswordCall onPasswordCall;
    private FrameLayout inputLayout;
    private TextView[] passwordTexts;
    private EditText editText;
    private char[] inputChar;
    private boolean cancelable = true;

    @Override
    public void dismiss() {
        // The keyboard belongs to the hidden EditText, so it is hidden before the window goes
        // away.
        SoftInputKt.hideSoftInput(editText);
        super.dismiss();
    }

    @Override
    public void setCancelable(boolean flag) {
        cancelable = flag;
        super.setCancelable(flag);
    }

    public RoomPasswordInputDialog setOnPasswordCall(OnPasswordCall onPasswordCall) {
        this.onPasswordCall = onPasswordCall;
        return this;
    }

    public RoomPasswordInputDialog(@NonNull Context context) {
        super(context);
        // The view is built in the constructor, so the slots and the text watcher exist before the
        // dialog is ever shown.
        View v = builderView();
        setContentView(v);
    }

    private View builderView() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_room_password_input, null, false);

        TextView mTitle = view.findViewById(R.id.dialog_password_input_title);
        mTitle.setText(getStringResource(StringDecoder.decode(13218)));
        TextView mTextHint = view.findViewById(R.id.text_hint);
        mTextHint.setText(getStringResource(StringDecoder.decode(13217)));

        // Four slots, matching the four-character cap in the watcher and the length check in the
        // confirm handler.
        passwordTexts = new TextView[4];
        inputLayout = view.findViewById(R.id.input_layout);
        editText = view.findViewById(R.id.input);

        passwordTexts[0] = view.findViewById(R.id.password1);
        passwordTexts[1] = view.findViewById(R.id.password2);
        passwordTexts[2] = view.findViewById(R.id.password3);
        passwordTexts[3] = view.findViewById(R.id.password4);

        TextView mBt = view.findViewById(R.id.dialog_password_input_yes);
        TextView mBack = view.findViewById(R.id.dialog_password_input_back);
        mBack.setText(getStringResource(StringDecoder.decode(9790)));
        mBt.setText(getStringResource(StringDecoder.decode(8388)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the caret at the end so each new character is appended.
                editText.setSelection(s.length());
                // Up to four characters are accepted as typed: after typing "ab", inputChar is
                // ['a','b'] and the first two slots show the mask.
                if (s.toString().length() <= 4) {
                    inputChar = s.toString().toCharArray();
                    moveNexInput();
                } else {
                    // A fifth character resets the text to its first four; that setText fires this
                    // watcher again with four characters, which then takes the branch above.
                    editText.setText(s.toString().substring(0, 4));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 请求获得焦点
        inputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the slot area gives focus to the hidden EditText so typing reaches it.
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.setFocusable(true);
            }
        });

        // 确定
        mBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = getPassword();
                // Fewer than four characters, including none when getPassword returns the empty
                // string, shows the same hint text as a toast and skips the callback.
                if (password.length() < 4) {
                    String toastText = getStringResource(StringDecoder.decode(13217));
                    Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT).show();
                } else if (onPasswordCall != null) {
                    onPasswordCall.onPasswordCall(password, RoomPasswordInputDialog.this);
                }
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling is left to the callback's onCancel, which gets the dialog and decides
                // whether to dismiss it.
                onPasswordCall.onCancel(RoomPasswordInputDialog.this);
            }
        });

        // Asks for the soft keyboard to be shown when the dialog window takes input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Draws the empty start state; inputChar is still null, so slot 0 gets the highlight.
        moveNexInput();

        // The real cursor stays hidden; the highlighted slot shows the input position instead.
        editText.setCursorVisible(false);

        SoftInputKt.hideSoftInput(editText);
        return view;
    }

    private String getPassword() {
        // inputChar stays null until the first text change.
        if (inputChar == null) {
            return "";
        }
        return new String(inputChar);
    }

    /**
     * 移动输入位置显示
     */
    private void moveNexInput() {
        for (int i = 0; i < passwordTexts.length; i++) { // 恢复最原始的样式
            passwordTexts[i].setBackgroundResource(R.drawable.shape_password_input);
            // Slots below the typed count show the decoded mask text, and the rest are cleared.
            if (inputChar != null && i < inputChar.length) {
                passwordTexts[i].setText(StringDecoder.decode(1708));
            } else {
                passwordTexts[i].setText("");
            }
        }

        // With n characters typed, slot n-1 is highlighted, so three characters highlight
        // passwordTexts[2]; with null or empty input the code falls through to slot 0.
        if (inputChar != null && inputChar.length >= 1) {
            passwordTexts[inputChar.length - 1].setBackgroundResource(R.drawable.shape_password_input_select);
            return;
        }
        passwordTexts[0].setBackgroundResource(R.drawable.shape_password_input_select);
    }

    /**
     * Each method gets the dialog so the caller can dismiss it or keep it open.
     */
    public interface OnPasswordCall {
        void onPasswordCall(String passwordStr, Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
