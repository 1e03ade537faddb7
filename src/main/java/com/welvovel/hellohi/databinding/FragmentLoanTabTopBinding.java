/*
 * Holds typed references to the three views of the fragment_loan_tab_top layout. Both inflate
 * methods end in bind, and bind can also be given a root that is already inflated. bind looks up
 * badge, then radioLeft, then radioRight under that root. It throws a NullPointerException naming
 * the first id it cannot find. Only when all three are found does it build the binding, with the
 * root cast to ConstraintLayout.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

/**
 * Binding for R.layout.fragment_loan_tab_top, in the form of the other binding copies (no generator runs here).
 */
public final class FragmentLoanTabTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View badge;

  @NonNull
  public final TextView radioLeft;

  @NonNull
  public final TextView radioRight;

  private FragmentLoanTabTopBinding(@NonNull ConstraintLayout rootView, @NonNull View badge, @NonNull TextView radioLeft, @NonNull TextView radioRight) {
    this.rootView = rootView;
    this.badge = badge;
    this.radioLeft = radioLeft;
    this.radioRight = radioRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanTabTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanTabTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToParent is false, so the inflater can give the root layout
    // params from the parent without adding it; the view is added by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_loan_tab_top, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the one-argument inflate always passes null
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanTabTopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.radioLeft;
      TextView radioLeft = ViewBindings.findChildViewById(rootView, id);
      if (radioLeft == null) {
        break missingId;
      }

      id = R.id.radioRight;
      TextView radioRight = ViewBindings.findChildViewById(rootView, id);
      if (radioRight == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentLoanTabTopBinding((ConstraintLayout) rootView, badge, radioLeft, radioRight);
    }
    // getResourceName gives the id's full name, of the form package:id/entry, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
