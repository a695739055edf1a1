/*
 * Builds a bottom-sheet dialog listing banks by name and logo, marks the bank whose name matches
 * the selection, and supports paging through load-more. The builder keeps the list, selection and
 * listeners as fields that the inner adapter and view holder read directly, so a setter called
 * after builde() only needs notifyDataSetChanged to show the change. builde() creates the dialog
 * and its view. Setters may be called before or after it, but appEnd needs a list from setList
 * first.
 */
package com.example.obs.player.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.obs.player.R;
import com.example.obs.player.databinding.DialogBankSelectBinding;
import com.example.obs.player.databinding.DialogBankSelectItemBinding;
import com.example.obs.player.model.BankListModel;
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog;
import com.example.obs.player.utils.GlideUtils;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class BottomBankSelectDialogBuilder {

    /**
     * Called with the dialog and the tapped bank. The builder does not change selected itself, so
     * a handler that wants the check mark moved calls setSelected.
     */
    public interface OptionItemOnClickListener {
        void onOptionItemOnClick(Dialog dialog, BankListModel bankListModel);
    }

    private final Context context;
    //数据
    private List<BankListModel> list;
    private OnLoadMoreListener onLoadMoreListener;
    //被选择
    private BankListModel selected;
    private DialogBankSelectBinding binding;
    private OptionItemOnClickListener optionItemOnClickListener;
    private BankListAdapter bankListAdapter;
    /**
     * Stays null until builde() runs; the close click checks for that before dismissing.
     */
    private BottomSheetGridDialog dialog;

    public BottomBankSelectDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * The view is inflated without a parent, so match-parent layout params are set explicitly.
     * Refresh is turned off and load-more on, using whatever listener is stored at this moment.
     */
    private View buildeView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bank_select, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.bind(view);
        bankListAdapter = new BankListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.setAdapter(bankListAdapter);
        binding.ptrLayout.setEnableRefresh(false);
        binding.ptrLayout.setEnableLoadMore(true);
        // A listener set later reaches ptrLayout through setOnLoadMoreListener, which checks that
        // binding exists.
        binding.ptrLayout.setOnLoadMoreListener(onLoadMoreListener);
        binding.clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        return view;
    }

    /**
     * Adds into the same list object given to setList, so the caller's list grows too. The adapter
     * is refreshed only once builde() has created it.
     */
    public BottomBankSelectDialogBuilder appEnd(List<BankListModel> appendList) {
        this.list.addAll(appendList);
        if (bankListAdapter != null)
            bankListAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Each call makes a new dialog and view and replaces dialog, binding and bankListAdapter, so
     * the builder then refers only to the latest ones.
     */
    public BottomSheetGridDialog builde() {
        dialog = new BottomSheetGridDialog(context);
        dialog.setFullScreen(true);
        dialog.setContentView(buildeView());
        return dialog;
    }

    public DialogBankSelectBinding getBinding() {
        return binding;
    }

    public List getList() {
        return list;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    public BankListModel getSelected() {
        return selected;
    }

    /**
     * Keeps the caller's list by reference; later edits to it show after the next
     * notifyDataSetChanged.
     */
    public BottomBankSelectDialogBuilder setList(List<BankListModel> list) {
        this.list = list;
        if (bankListAdapter != null)
            bankListAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * The listener reaches ptrLayout now when binding exists, else when builde() makes it.
     */
    public BottomBankSelectDialogBuilder setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        if (binding != null)
            binding.ptrLayout.setOnLoadMoreListener(onLoadMoreListener);
        return this;
    }

    public BottomBankSelectDialogBuilder setOptionItemOnClickListener(OptionItemOnClickListener optionItemOnClickListener) {
        this.optionItemOnClickListener = optionItemOnClickListener;
        return this;
    }

    public BottomBankSelectDialogBuilder setSelected(BankListModel selected) {
        this.selected = selected;
        if (bankListAdapter != null)
            bankListAdapter.notifyDataSetChanged();
        return this;
    }

    class BankListAdapter extends RecyclerView.Adapter<ViewHodle> {
        @Override
        public int getItemCount() {
            // A null list shows as an empty list.
            return list == null ? 0 : list.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHodle holder, int position) {
            BankListModel bankListModel = list.get(position);
            holder.binding.bankName.setText(bankListModel.getName());
            GlideUtils.load(bankListModel.getLogoUrl(), holder.binding.bankImg);
            // Selection matches by name, not by object identity, so a different BankListModel
            // instance with the same name is marked too.
            if (selected != null && selected.getName().equals(bankListModel.getName())) {
                holder.binding.selectIco.setVisibility(View.VISIBLE);
            } else {
                holder.binding.selectIco.setVisibility(View.GONE);
            }
        }

        @NonNull
        @Override
        public ViewHodle onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_bank_select_item, parent, false);
            return new ViewHodle(view);
        }
    }

    class ViewHodle extends RecyclerView.ViewHolder {
        DialogBankSelectItemBinding binding;

        public ViewHodle(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (optionItemOnClickListener != null) {
                        // The bank passed is looked up from the current list at the holder's
                        // layout position at the moment of the tap.
                        optionItemOnClickListener.onOptionItemOnClick(dialog, list.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
