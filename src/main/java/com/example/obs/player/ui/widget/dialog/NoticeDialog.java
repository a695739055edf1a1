/*
 * Displays a notice title and a scrollable body, taken from a HomeModel.HomeNoticeDTOS, in an
 * AlertDialog built by this DialogFragment. setBean must be called before onCreateDialog. That
 * method inflates the layout, labels the OK button, sizes and centres the window, and then fills
 * the views once through initView. The OK and close buttons both route to onClick, which
 * dismisses.
 */
package com.example.obs.player.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.databinding.DialogNoticeBinding;
import com.example.obs.player.model.HomeModel;
import com.example.obs.player.utils.ResourceUtils;

import display.DisplayUtils;

public class NoticeDialog extends DialogFragment implements View.OnClickListener {

    private DialogNoticeBinding binding;

    private HomeModel.HomeNoticeDTOS bean;
    private TextView tvTitle;
    private TextView tvContent;

    public void setBean(HomeModel.HomeNoticeDTOS bean) {
        this.bean = bean;
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        // Lets long content scroll inside the TextView itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A null bean leaves the title and content text from the layout.
        if (bean != null) {
            tvTitle.setText(bean.getTitle());
            tvContent.setText(bean.getContent());
        }
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Dismissing after the state is saved would throw IllegalStateException, so the click is
        // ignored instead.
        if (isStateSaved()) {
            return;
        }

        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_notice, null);
        TextView tvJump = view.findViewById(R.id.btn_ok);
        // initView later attaches onClick to this same view.
        tvJump.setText(ResourceUtils.getString(StringDecoder.decode(9909)));


        builder.setView(view);

        Dialog dialog = builder.create();

        /// 获取对话框窗口
        Window window = dialog.getWindow();
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a screen 1080 pixels wide gives a dialog 880 pixels wide.
        layoutParams.width = screenWidth - 200; //调整对话框宽度
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        initView(view);

        return dialog;
    }
}
