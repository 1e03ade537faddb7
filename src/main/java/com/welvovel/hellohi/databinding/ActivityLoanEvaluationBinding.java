/*
 * Binds the views of the activity_loan_evaluation layout to typed fields: inflate builds the view
 * tree and hands its root to bind, which looks up each required descendant by ID and builds the
 * binding only when every one is found. The result holds the ConstraintLayout root plus an
 * ImageView and a Toolbar, so callers reach them without repeated lookups.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ActivityLoanEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLookAll;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoanEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLookAll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLookAll = btnLookAll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; attaching
    // happens on the next step, and attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_loan_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last tried, so breaking out of this block leaves it naming the first
    // required view the layout lacks.
    missingId: {
      id = R.id.btnLookAll;
      ImageView btnLookAll = ViewBindings.findChildViewById(rootView, id);
      if (btnLookAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLoanEvaluationBinding((ConstraintLayout) rootView, btnLookAll, toolbar);
    }
    // This String reuses the block label's name; Java keeps labels and variables in separate
    // namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
