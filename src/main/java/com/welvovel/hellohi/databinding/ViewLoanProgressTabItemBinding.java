/*
 * Binds the loan progress tab item layout: a ConstraintLayout root with a badge, an indicator and
 * a tab label. badge and indicator are typed as plain View, so callers get only View methods on
 * them without casting. inflate feeds bind, which resolves the three ids in order and throws on
 * the first missing one.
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

public final class ViewLoanProgressTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Any view type in the layout satisfies this field, since the lookup asks only for View.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView tabItem;

  private ViewLoanProgressTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull View badge,
      @NonNull View indicator, @NonNull TextView tabItem) {
    this.rootView = rootView;
    this.badge = badge;
    this.indicator = indicator;
    this.tabItem = tabItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoanProgressTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoanProgressTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching stays under the control of
    // attachToParent.
    View root = inflater.inflate(R.layout.view_loan_progress_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoanProgressTabItemBinding bind(@NonNull View rootView) {
    // If badge is present but indicator is absent, the break leaves id at R.id.indicator, and that
    // name appears in the exception.
    int id;
    missingId: {
      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tab_item;
      TextView tabItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItem == null) {
        break missingId;
      }

      // The root of view_loan_progress_tab_item must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ViewLoanProgressTabItemBinding((ConstraintLayout) rootView, badge, indicator,
          tabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
