/*
 * Wraps the layout foot_credit_increase_info, which exposes only its LinearLayout root, in the
 * same way as the other root-only bindings. The inflate overloads inflate the layout, optionally
 * add it to a parent, and hand it to bind.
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

/**
 * Binding for R.layout.foot_credit_increase_info, in the form of the other binding copies (no generator runs here).
 */
public final class FootCreditIncreaseInfoBinding implements ViewBinding {
  /**
   * This is the binding's single view, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private FootCreditIncreaseInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootCreditIncreaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The delegate is called with a null parent and false, so the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootCreditIncreaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and adding the view is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.foot_credit_increase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootCreditIncreaseInfoBinding bind(@NonNull View rootView) {
    // Only the root type is checked: a root that is not a LinearLayout throws ClassCastException,
    // and no ids are looked up.
    return new FootCreditIncreaseInfoBinding((LinearLayout) rootView);
  }
}
