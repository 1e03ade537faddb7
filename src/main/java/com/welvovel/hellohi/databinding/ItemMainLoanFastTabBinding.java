/*
 * Binds item_main_loan_fast_tab, a layout that is a single TextView, so the root and
 * itemMainLoanFastTabName refer to the same view and bind needs no ID lookup.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvovel.hellohi.R;

public final class ItemMainLoanFastTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemMainLoanFastTabName;

  private ItemMainLoanFastTabBinding(@NonNull TextView rootView,
      @NonNull TextView itemMainLoanFastTabName) {
    this.rootView = rootView;
    this.itemMainLoanFastTabName = itemMainLoanFastTabName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLoanFastTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLoanFastTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_loan_fast_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLoanFastTabBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here. Text set through this field is
    // set on the root itself.
    TextView itemMainLoanFastTabName = (TextView) rootView;

    return new ItemMainLoanFastTabBinding((TextView) rootView, itemMainLoanFastTabName);
  }
}
