/*
 * Builds a bottom-sheet dialog with three labelled entries: camera, gallery and close. build()
 * creates the dialog and hands it to buildViews, so both callbacks receive that same dialog.
 * Camera and gallery taps only forward to the listener, which must dismiss the dialog itself if it
 * wants that; the close entry dismisses directly.
 */
package com.example.obs.player.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog;
import com.example.obs.player.utils.ResourceUtils;

public class BottomGridPhotoDialogBuilder {
    public interface OnPhotoItemClickListener {
        void onCameraShareClick(BottomSheetGridDialog dialog);

        void onGalleryShareClick(BottomSheetGridDialog dialog);

    }

    private final Context context;
    /**
     * Read at click time, so setting it after build() still takes effect. With none set, camera
     * and gallery taps do nothing.
     */
    private OnPhotoItemClickListener onPhotoItemClickListener;

    public BottomGridPhotoDialogBuilder(Context context) {
        this.context = context;
    }

    public BottomSheetGridDialog build() {
        BottomSheetGridDialog dialog = new BottomSheetGridDialog(context);
        dialog.setContentView(buildViews(dialog));
        return dialog;
    }

    public BottomGridPhotoDialogBuilder setOnShareItemClickListener(OnPhotoItemClickListener onPhotoItemClickListener) {
        this.onPhotoItemClickListener = onPhotoItemClickListener;
        return this;
    }

    /**
     * Public, so the view can be built for a dialog created elsewhere; the callbacks and the close
     * entry then act on that dialog.
     */
    public View buildViews(final BottomSheetGridDialog dialog) {
        View buildView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_photo, null);
        //拍照上传
        TextView cameraTV = buildView.findViewById(R.id.dialog_bottom_photo_camera);
        // Each label comes from ResourceUtils.getString, using a name produced by StringDecoder.
        cameraTV.setText(ResourceUtils.getString(StringDecoder.decode(14041)));
        cameraTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoItemClickListener != null) {
                    onPhotoItemClickListener.onCameraShareClick(dialog);
                }
            }
        });
        //相册上传
        TextView galleryTV = buildView.findViewById(R.id.dialog_bottom_photo_gallery);
        galleryTV.setText(ResourceUtils.getString(StringDecoder.decode(9756)));
        galleryTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoItemClickListener != null) {
                    onPhotoItemClickListener.onGalleryShareClick(dialog);
                }
            }
        });
        TextView closeTV = buildView.findViewById(R.id.dialog_bottom_photo_close);
        closeTV.setText(ResourceUtils.getString(StringDecoder.decode(9744)));
        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without calling the listener, so neither camera nor gallery callback
                // fires.
                dialog.dismiss();
            }
        });
        return buildView;
    }
}
