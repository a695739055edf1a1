/*
 * Builds a cancelable bottom-sheet dialog whose content view is bound to the room model given at
 * construction and holds a single follow button. builde() creates the dialog, picks its style by
 * SDK level, sets the view from buildeView() as content and adds show and dismiss listeners that
 * each post a DialogShowOrDismissEvent on a channel. A button press dismisses the dialog and then
 * calls the GuanzhuListener set through setmGuanzhuListener, if there is one. The click reads that
 * field when pressed, so the listener can be set before or after builde().
 */
package com.example.obs.player.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.StringDecoder;
import com.drake.channel.ChannelKt;
import com.example.obs.player.R;
import com.example.obs.player.databinding.DialogRemindFollowBinding;
import com.example.obs.player.model.IntoRoomRefactor;
import com.example.obs.player.model.event.DialogShowOrDismissEvent;
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog;

public class RemindFollowDialog {

    private final Context context;
    private final IntoRoomRefactor intoRoomBean;
    private BottomSheetGridDialog dialog;
    private DialogRemindFollowBinding binding;

    public RemindFollowDialog(Context context, IntoRoomRefactor intoRoomBean) {
        this.context = context;
        this.intoRoomBean = intoRoomBean;
    }

    /**
     * The layout is inflated with no parent, so match-parent params are set here in both
     * directions.
     */
    private View buildeView() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_remind_follow, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The generated binding is attached to the root inflated above; the button and the info
        // variable are both reached through it.
        binding = DataBindingUtil.bind(v);
        binding.btnFollow.setOnClickListener(v1 -> {
            // In builde() the dialog field is assigned before buildeView runs, so a click always
            // finds the dialog that holds this view.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (mGuanzhuListener != null) {
                mGuanzhuListener.onClickGuanzhuListener();
            }
        });

        binding.setInfo(intoRoomBean);

        return v;
    }

    public BottomSheetGridDialog builde() {
        // With no context nothing is built and null comes back, so callers must check the result.
        if (context == null) {
            return null;
        }
        int style;
        // API levels above 29 use the plain BottomSheet style, and 29 or below use the fullscreen
        // variant.
        if (Build.VERSION.SDK_INT > 29) {
            style = R.style.BottomSheet;
        } else {
            style = R.style.BottomSheetWithFullscreen;
        }
        dialog = new BottomSheetGridDialog(context, style);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(buildeView());

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The dialog's hash code as text identifies this dialog instance in the event, so
                // a receiver can pair its show with its dismiss.
                String s = dialog.hashCode() + "";
                String dialogId = StringDecoder.decode(8606);
                // Show events carry type 0, and the decoded string serves both as the event's id
                // and as the channel tag.
                ChannelKt.sendEvent(new DialogShowOrDismissEvent(dialogId, 0, s), dialogId);
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                String s = dialog.hashCode() + "";
                String dialogId = StringDecoder.decode(8682);
                // Same event as on show, but with type 1 and an id decoded from a different key.
                ChannelKt.sendEvent(new DialogShowOrDismissEvent(dialogId, 1, s), dialogId);
            }
        });

        return dialog;
    }

    public void setmGuanzhuListener(GuanzhuListener mGuanzhuListener) {
        this.mGuanzhuListener = mGuanzhuListener;
    }

    private GuanzhuListener mGuanzhuListener;

    public interface GuanzhuListener {
        void onClickGuanzhuListener();
    }
}
