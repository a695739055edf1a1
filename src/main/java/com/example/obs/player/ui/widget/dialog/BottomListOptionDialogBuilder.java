/*
 * Builds a bottom-sheet dialog that lists strings as tappable rows, highlighting the row whose
 * index equals selected and drawing a divider under every row except the last. Callers configure
 * the list, selected index and listener through chained setters and then call builde, which
 * creates the dialog and renders the rows once. The builder itself is the click listener for the
 * cancel view and every row: cancel dismisses, while a row click reports its index, the dialog and
 * its text without dismissing.
 */
package com.example.obs.player.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog;
import com.example.obs.player.utils.ResourceUtils;

import java.util.Arrays;
import java.util.List;

public class BottomListOptionDialogBuilder implements View.OnClickListener {

    private final Context context;
    private List<String> list;

    /**
     * Index of the highlighted row; the default -1 matches no index, so no row is highlighted.
     */
    private int selected = -1;


    private OptionItemOnClickListener optionItemOnClickListener;

    private BottomSheetGridDialog dialog;

    public BottomListOptionDialogBuilder(Context context) {
        this.context = context;

    }

    /**
     * Rows are rendered here from the current list and selected value, so setters called after
     * builde do not change what is shown; builde throws if no list was set.
     */
    public BottomSheetGridDialog builde() {
        dialog = new BottomSheetGridDialog(context);
        dialog.setContentView(buildeView());
        return dialog;
    }

    public List getList() {
        return list;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view and the row roots carry this listener, and every row root has an
        // Integer index tag, which the unboxing cast below relies on.
        if (v.getId() == R.id.bottom_option_list_cancel) {
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        if (optionItemOnClickListener != null) {
            // The tag is the row's position, so list.get returns the text shown in that row; this
            // holds only while the list is not replaced or changed after builde.
            optionItemOnClickListener.onOptionItemOnClick((int) v.getTag(), dialog, list.get((int) v.getTag()));
        }
    }

    public BottomListOptionDialogBuilder setList(List<String> list) {
        this.list = list;
        return this;
    }

    /**
     * 设置监听
     */
    public BottomListOptionDialogBuilder setOptionItemOnClickListener(OptionItemOnClickListener optionItemOnClickListener) {
        this.optionItemOnClickListener = optionItemOnClickListener;
        return this;
    }

    public BottomListOptionDialogBuilder setSelected(int selected) {
        this.selected = selected;
        return this;
    }

    /**
     * 设置list
     */
    public BottomListOptionDialogBuilder setList(String[] list) {
        // Arrays.asList gives a fixed-size list backed by the given array, which the builder only
        // reads.
        this.list = Arrays.asList(list);
        return this;
    }

    /**
     * is chooses between the two decoded text colours, one for the highlighted row and one for the
     * others.
     */
    private View buildeItem(String txt, boolean isShowLin, boolean is){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_option_list_item,null);

        TextView textView = view.findViewById(R.id.bottom_option_list_item_text);
        View linView = view.findViewById(R.id.bottom_option_list_item_lin);
        if (isShowLin){
            linView.setVisibility(View.VISIBLE);
        }else {
            linView.setVisibility(View.GONE);
        }

        if (is){
            textView.setTextColor(Color.parseColor(StringDecoder.decode(14042)));
        }else{
            textView.setTextColor(Color.parseColor(StringDecoder.decode(14043)));
        }

        textView.setText(txt);
        return view;
    }


    private View buildeView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_option_list,null);
        view.findViewById(R.id.bottom_option_list_cancel).setOnClickListener(this);
        TextView cancel = view.findViewById(R.id.bottom_option_list_cancel);
        cancel.setText(ResourceUtils.getString(StringDecoder.decode(9744)));
        LinearLayout layout = view.findViewById(R.id.bottom_option_list_layout);

        // A list must be set before builde; an empty list is allowed and simply yields no rows.
        if (list==null){
            throw new RuntimeException(StringDecoder.decode(14044));
        }
        layout.removeAllViews();
        for (int i = 0;i<list.size();i++){
            //默认显示分割线
            boolean ret = true;

            //如果是最后一个就不显示
            if (i == list.size()-1){
                ret = false;
            }

            //是否选中
            boolean isSelected = selected==i;

            View it = buildeItem(list.get(i),ret,isSelected);
            it.setTag(i);
            it.setOnClickListener(this);
            layout.addView(it);
        }
        return view;
    }


    //自定义的按钮监听
    public interface OptionItemOnClickListener {
        void onOptionItemOnClick(int index,Dialog dialog,String txt);
    }
}
