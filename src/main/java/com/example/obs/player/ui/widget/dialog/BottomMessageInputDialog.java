/*
 * Bottom dialog fragment with a message field and a send button: pressing send passes the text to
 * the OnMessageListener and then empties the field. The keyboard is requested 100 ms after the
 * view is created and hidden when the dialog is dismissed. Touching the field calls
 * AppUtil.clearClipboard with the hosting activity.
 */
package com.example.obs.player.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.drake.softinput.SoftInputKt;
import com.example.obs.player.R;
import com.example.obs.player.databinding.DialogMessageInputBinding;
import com.example.obs.player.ui.dialog.base.BottomDialogFragment;
import com.example.obs.player.utils.AppUtil;

public class BottomMessageInputDialog extends BottomDialogFragment {

    private OnMessageListener onMessageListener;
    private DialogMessageInputBinding binding;

    public void buildView(ViewGroup container) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message_input, container, false);
        // binding is set only once onCreateView has run, and both dismiss and onViewCreated
        // dereference it, so they depend on this having happened first.
        binding = (DialogMessageInputBinding) DataBindingUtil.bind(inflate);
        // Without a listener the text is neither sent nor cleared; empty text is passed on
        // unchanged.
        binding.sendBt.setOnClickListener(view -> {
            if (onMessageListener != null) {
                onMessageListener.onSendMessage(BottomMessageInputDialog.this, binding.message.getText().toString());
                binding.message.setText("");
            }
        });
        binding.message.setOnTouchListener((v, event) -> {
            AppUtil.clearClipboard(getActivity());
            // Returning false lets the field handle the touch as usual, so focus and cursor
            // placement still work.
            return false;
        });
        // A zero dim amount leaves the content behind the dialog undimmed; this line needs the
        // fragment to have a dialog, or getDialog returns null.
        getDialog().getWindow().setDimAmount(0f);
    }

    @Override
    public void dismiss() {
        // hide the soft keyboard
        SoftInputKt.hideSoftInput(binding.message);
        super.dismiss();
    }

    public OnMessageListener getOnMessageListener() {
        return onMessageListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        buildView(container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // show the soft keyboard after a short delay
        binding.message.postDelayed(() -> {
            // Posted to the field's message queue with a 100 ms delay, so the request runs later
            // rather than inside onViewCreated.
            SoftInputKt.showSoftInput(binding.message);
        }, 100);
    }

    public BottomMessageInputDialog setOnMessageListener(OnMessageListener onMessageListener) {
        this.onMessageListener = onMessageListener;
        return this;
    }

    @Override
    protected int getLandscapeDesignHeight() {
        // -2 and -1 equal the platform's WRAP_CONTENT and MATCH_PARENT values, and they are handed
        // to the base class for landscape sizing.
        return -2;
    }

    @Override
    protected int getLandscapeDesignWidth() {
        return -1;
    }

    public interface OnMessageListener {
        void onSendMessage(DialogFragment dialog, String message);
    }
}
