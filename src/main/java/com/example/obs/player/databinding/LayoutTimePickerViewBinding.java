/*
 * Binds the layout_time_picker_view layout, a LinearLayout root with ten named children: six
 * SelfWheelView wheels (year, month, day, hour, min, second), three TextViews and an inner
 * LinearLayout. bind looks up every child in a fixed order and fails on the first one missing.
 * Only after all ten are found does it build the binding, so every public field is non-null. The
 * inflate overloads inflate, optionally attach, then delegate to bind.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.SigL360;
import com.example.obs.player.R;
import com.example.obs.player.ui.widget.SelfWheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTimePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final SelfWheelView day;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final SelfWheelView hour;

  @NonNull
  public final SelfWheelView min;

  @NonNull
  public final SelfWheelView month;

  @NonNull
  public final SelfWheelView second;

  @NonNull
  public final TextView selectDateTv;

  /**
   * This inner LinearLayout is a child found by id, separate from rootView.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final SelfWheelView year;

  /**
   * The arguments follow the field order, not the lookup order, so any new child must be added in
   * the same place here and in bind.
   */
  private LayoutTimePickerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull SelfWheelView day, @NonNull TextView finishTv, @NonNull SelfWheelView hour,
      @NonNull SelfWheelView min, @NonNull SelfWheelView month, @NonNull SelfWheelView second,
      @NonNull TextView selectDateTv, @NonNull LinearLayout timepicker,
      @NonNull SelfWheelView year) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.day = day;
    this.finishTv = finishTv;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.selectDateTv = selectDateTv;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return this layout's LinearLayout root, which bind casts.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimePickerViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. If, for example, both day and hour were missing, the
      // error would name day, since it is checked first.
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.day;
      SelfWheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.finishTv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.hour;
      SelfWheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      SelfWheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      SelfWheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      SelfWheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.selectDateTv;
      TextView selectDateTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDateTv == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      SelfWheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException
      // before the binding is built.
      return new LayoutTimePickerViewBinding((LinearLayout) rootView, cancelTv, day, finishTv, hour,
          min, month, second, selectDateTv, timepicker, year);
    }
    // id still holds the lookup that failed. Its resource name is appended to the SigL360.d(9906)
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SigL360.d(9906).concat(missingId));
  }
}
