/*
 * Gives typed access to the credit-detail screen, which has a ConstraintLayout root, a
 * RecyclerView and a Toolbar. inflate builds R.layout.activity_credit_detail, attaches it to the
 * parent only when asked, and passes the root to bind. bind takes the root as mainContent, then
 * looks up the list and the toolbar by ID; if either is absent it throws a NullPointerException
 * naming that ID instead of building the binding.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ActivityCreditDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, since bind takes it from the root rather
   * than by lookup.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreditDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused inside inflate and done below, so root stays the layout's own
    // top view; a true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_credit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup or null check is made for mainContent; a root that is not a ConstraintLayout
      // throws a ClassCastException here, before either child is searched for.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded, so none of the stored references is null.
      return new ActivityCreditDetailBinding((ConstraintLayout) rootView, mainContent, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
