/*
 * Holds typed references to the views of the room password input layout. That layout is a
 * FrameLayout root containing four AppTextViews, an EditText, a nested FrameLayout and four
 * TextViews. inflate builds the layout and hands it to bind. bind looks up each child by id, then
 * either returns a filled instance or throws, naming the first id it could not find. Once built,
 * the references are final and are not looked up again.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.ui.widget.qmui.AppTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRoomPasswordInputBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppTextView dialogPasswordInputBack;

    @NonNull
    public final AppTextView dialogPasswordInputTitle;

    @NonNull
    public final AppTextView dialogPasswordInputYes;

    @NonNull
    public final EditText input;

    @NonNull
    public final FrameLayout inputLayout;

    @NonNull
    public final TextView password1;

    @NonNull
    public final TextView password2;

    @NonNull
    public final TextView password3;

    @NonNull
    public final TextView password4;

    @NonNull
    public final AppTextView textHint;

    /**
     * The constructor is private because instances come only from bind, which has already checked
     * that every view is non-null.
     */
    private DialogRoomPasswordInputBinding(@NonNull FrameLayout rootView,
            @NonNull AppTextView dialogPasswordInputBack, @NonNull AppTextView dialogPasswordInputTitle,
            @NonNull AppTextView dialogPasswordInputYes, @NonNull EditText input,
            @NonNull FrameLayout inputLayout, @NonNull TextView password1, @NonNull TextView password2,
            @NonNull TextView password3, @NonNull TextView password4, @NonNull AppTextView textHint) {
        this.rootView = rootView;
        this.dialogPasswordInputBack = dialogPasswordInputBack;
        this.dialogPasswordInputTitle = dialogPasswordInputTitle;
        this.dialogPasswordInputYes = dialogPasswordInputYes;
        this.input = input;
        this.inputLayout = inputLayout;
        this.password1 = password1;
        this.password2 = password2;
        this.password3 = password3;
        this.password4 = password4;
        this.textHint = textHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the outer FrameLayout that bind received, which is the inflated layout root.
        return rootView;
    }

    @NonNull
    public static DialogRoomPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent container is used to produce LayoutParams for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the view. A non-null parent still supplies
        // LayoutParams, and attaching happens through addView only when requested. Passing
        // attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_room_password_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any expected child is absent, so a layout that lacks one of these ids
        // fails here, at inflate time.
        return bind(root);
    }

    @NonNull
    public static DialogRoomPasswordInputBinding bind(@NonNull View rootView) {
        // Look up each child view in turn; the first one missing is reported by its resource name.
        int id;
        // Each step stores the id before its lookup, so after any break the variable holds the
        // failing id. If all ten lookups succeed, the method returns from inside the block.
        missingId: {
            id = R.id.dialog_password_input_back;
            AppTextView dialogPasswordInputBack = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogPasswordInputBack == null) {
                break missingId;
            }

            id = R.id.dialog_password_input_title;
            AppTextView dialogPasswordInputTitle = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogPasswordInputTitle == null) {
                break missingId;
            }

            id = R.id.dialog_password_input_yes;
            AppTextView dialogPasswordInputYes = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogPasswordInputYes == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.input_layout;
            FrameLayout inputLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.password1;
            TextView password1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (password1 == null) {
                break missingId;
            }

            id = R.id.password2;
            TextView password2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (password2 == null) {
                break missingId;
            }

            id = R.id.password3;
            TextView password3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (password3 == null) {
                break missingId;
            }

            id = R.id.password4;
            TextView password4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (password4 == null) {
                break missingId;
            }

            id = R.id.text_hint;
            AppTextView textHint = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            // The cast requires the view passed in to be a FrameLayout itself; otherwise a
            // ClassCastException is thrown.
            return new DialogRoomPasswordInputBinding((FrameLayout) rootView,
                    dialogPasswordInputBack, dialogPasswordInputTitle, dialogPasswordInputYes, input,
                    inputLayout, password1, password2, password3, password4, textHint);
        }
        // This is reached only through a break. The failing id is turned into its full resource
        // name and appended to a decoded message prefix inside the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingId));
    }
}
