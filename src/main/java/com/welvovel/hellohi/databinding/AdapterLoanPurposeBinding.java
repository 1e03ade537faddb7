/*
 * Binds a single-title row whose root must be a ConstraintLayout, holding one required TextView.
 * The inflate overloads inflate the layout and hand it to bind. bind either returns the binding or
 * throws, naming item_title when that child is absent.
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

public final class AdapterLoanPurposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  private AdapterLoanPurposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLoanPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLoanPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, and only when asked, so
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_loan_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLoanPurposeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure always reports item_title; the root cast on the return line
      // still needs a ConstraintLayout.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new AdapterLoanPurposeBinding((ConstraintLayout) rootView, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
