/*
 * Binds a product row whose root must be a ConstraintLayout, holding references to an apply
 * button, an amount, a logo, a time limit and a title. Rows come from the inflate overloads, which
 * delegate to bind, or from bind applied to an existing view. bind checks the five ids in order
 * and throws on the first missing one, so a constructed instance never has a null field.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class AdapterFastLoanProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so a Button with this id would still bind because Button is a TextView.
   */
  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView productAmount;

  @NonNull
  public final AppCompatImageView productLogo;

  @NonNull
  public final TextView productTimeLimit;

  @NonNull
  public final TextView productTitle;

  private AdapterFastLoanProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyButton, @NonNull TextView productAmount,
      @NonNull AppCompatImageView productLogo, @NonNull TextView productTimeLimit,
      @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.productAmount = productAmount;
    this.productLogo = productLogo;
    this.productTimeLimit = productTimeLimit;
    this.productTitle = productTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFastLoanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFastLoanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent only for layout params; the view is added below and only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_fast_loan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFastLoanProgressBinding bind(@NonNull View rootView) {
    int id;
    // On a null result, each step breaks out with id left at the failing lookup; if product_logo
    // is missing, the message names product_logo, even when later views are present.
    missingId: {
      id = R.id.apply_button;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.product_amount;
      TextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.product_logo;
      // The logo must be an AppCompatImageView; a plain ImageView with this id would not match the
      // declared type.
      AppCompatImageView productLogo = ViewBindings.findChildViewById(rootView, id);
      if (productLogo == null) {
        break missingId;
      }

      id = R.id.product_time_limit;
      TextView productTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (productTimeLimit == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root cast fails with ClassCastException for
      // any non-ConstraintLayout root.
      return new AdapterFastLoanProgressBinding((ConstraintLayout) rootView, applyButton,
          productAmount, productLogo, productTimeLimit, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
