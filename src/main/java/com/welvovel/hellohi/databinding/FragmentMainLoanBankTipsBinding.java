/*
 * Binds the fragment_main_loan_bank_tips layout, which exposes no child views: the binding holds
 * only the LinearLayout root, obtained through inflate or bind.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvovel.hellohi.R;

public final class FragmentMainLoanBankTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMainLoanBankTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainLoanBankTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLoanBankTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_loan_bank_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainLoanBankTipsBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check. Without it a null root would pass the cast,
    // since casting null succeeds, and would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new FragmentMainLoanBankTipsBinding((LinearLayout) rootView);
  }
}
