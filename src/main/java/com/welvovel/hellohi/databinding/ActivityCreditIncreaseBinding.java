/*
 * Holds typed references to the views of the activity_credit_increase layout, so activity code can
 * reach them without its own id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id and passes the results to the private constructor.
 * It returns a binding only when every view is found; otherwise it throws, so a caller never gets
 * a binding with some views left unset.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.welvovel.hellohi.R;

public final class ActivityCreditIncreaseBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnOpen;

  @NonNull
  public final Group btnOpenAllGroup;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and its null checks always run before
   * any field is set.
   */
  private ActivityCreditIncreaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOpen, @NonNull Group btnOpenAllGroup, @NonNull ImageView ivFire,
      @NonNull ConstraintLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnOpenAllGroup = btnOpenAllGroup;
    this.ivFire = ivFire;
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
  public static ActivityCreditIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, with attaching always off here;
    // addView below attaches when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_credit_increase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditIncreaseBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.btnOpen;
      // Lookups run in alphabetical order of id names, so when several views are missing the first
      // in that order is reported.
      AppCompatTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnOpenAllGroup;
      Group btnOpenAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAllGroup == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      // mainContent is not searched for: it is the root itself cast to ConstraintLayout, so both
      // fields point to one view, and a root of another type throws ClassCastException here.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCreditIncreaseBinding((ConstraintLayout) rootView, btnOpen,
          btnOpenAllGroup, ivFire, mainContent, recyclerView, toolbar);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // btnOpen and btnOpenAllGroup are found but ivFire is not, id is R.id.ivFire and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
