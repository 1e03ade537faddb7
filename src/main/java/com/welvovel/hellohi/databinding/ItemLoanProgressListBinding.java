/*
 * Binds the item_loan_progress_list layout, a ConstraintLayout root with five text views and a
 * divider, into public fields. Both inflate overloads create the view tree and hand it to bind.
 * bind looks up all six children by id in a fixed order and throws NullPointerException with the
 * resource name of the first one missing. An instance therefore always holds six non-null child
 * views.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ItemLoanProgressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyPrice;

  @NonNull
  public final TextView applyState;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView applyTimeLimit;

  /**
   * Typed as plain View, so any view type that carries the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView productName;

  /**
   * The constructor is private and is called only from bind once every lookup has succeeded.
   */
  private ItemLoanProgressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyPrice, @NonNull TextView applyState, @NonNull TextView applyTime,
      @NonNull TextView applyTimeLimit, @NonNull View divider, @NonNull TextView productName) {
    this.rootView = rootView;
    this.applyPrice = applyPrice;
    this.applyState = applyState;
    this.applyTime = applyTime;
    this.applyTimeLimit = applyTimeLimit;
    this.divider = divider;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loan_progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanProgressListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.apply_price;
      // Lookups run in the order price, state, time, time limit, divider, product name, and this
      // order decides which id a failure reports.
      TextView applyPrice = ViewBindings.findChildViewById(rootView, id);
      if (applyPrice == null) {
        break missingId;
      }

      id = R.id.apply_state;
      TextView applyState = ViewBindings.findChildViewById(rootView, id);
      if (applyState == null) {
        break missingId;
      }

      id = R.id.apply_time;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.apply_time_limit;
      TextView applyTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeLimit == null) {
        break missingId;
      }

      id = R.id.divider;
      // Since any View matches, this lookup can fail only because the id is absent, never because
      // of its type. The local name dividerLine is what fills the divider field.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemLoanProgressListBinding((ConstraintLayout) rootView, applyPrice, applyState,
          applyTime, applyTimeLimit, dividerLine, productName);
    }
    // The message carries the full resource name, e.g. "com.welvovel.hellohi:id/apply_state".
    String missingId = rootView.getResources().getResourceName(id);
    // If both apply_time and product_name are absent, only apply_time is named, because the block
    // stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
