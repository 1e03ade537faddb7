/*
 * Wraps the layout fragment_loan_tab_head1, which has a ConstraintLayout root, one ImageView and
 * four TextViews. Inflating ends in bind, which looks up the five ids in a fixed order and builds
 * the binding only when all five are found. Otherwise it throws with the resource name of the
 * first id that is missing.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

/**
 * Binding for R.layout.fragment_loan_tab_head1, in the form of the other binding copies (no generator runs here).
 */
public final class FragmentLoanTabHead1Binding implements ViewBinding {
  /**
   * This is the root of the inflated tree, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image view is the first one bind looks up, so its absence is the first failure reported.
   */
  @NonNull
  public final ImageView mainLoanBannerFastHead;

  @NonNull
  public final TextView mainLoanBannerFastName;

  @NonNull
  public final TextView mainLoanBannerFastPrice;

  @NonNull
  public final TextView mainLoanBannerFastTime;

  @NonNull
  public final TextView mainLoanBannerFastTwoName;

  /**
   * The constructor is private, so each field is non-null by construction, since bind calls it
   * only after every lookup succeeds.
   */
  private FragmentLoanTabHead1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView mainLoanBannerFastHead, @NonNull TextView mainLoanBannerFastName, @NonNull TextView mainLoanBannerFastPrice, @NonNull TextView mainLoanBannerFastTime, @NonNull TextView mainLoanBannerFastTwoName) {
    this.rootView = rootView;
    this.mainLoanBannerFastHead = mainLoanBannerFastHead;
    this.mainLoanBannerFastName = mainLoanBannerFastName;
    this.mainLoanBannerFastPrice = mainLoanBannerFastPrice;
    this.mainLoanBannerFastTime = mainLoanBannerFastTime;
    this.mainLoanBannerFastTwoName = mainLoanBannerFastTwoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanTabHead1Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanTabHead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is not attached during inflation.
    View root = inflater.inflate(R.layout.fragment_loan_tab_head1, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, and a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanTabHead1Binding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so breaking out of the block leaves id set to the
    // view that is missing.
    missingId: {
      // The lookup searches below rootView and returns null, without throwing, when nothing
      // matches or the view has a different type hierarchy.
      id = R.id.mainLoanBannerFastHead;
      ImageView mainLoanBannerFastHead = ViewBindings.findChildViewById(rootView, id);
      if (mainLoanBannerFastHead == null) {
        break missingId;
      }

      // The four text views are found in declaration order, after the image view.
      id = R.id.mainLoanBannerFastName;
      TextView mainLoanBannerFastName = ViewBindings.findChildViewById(rootView, id);
      if (mainLoanBannerFastName == null) {
        break missingId;
      }

      id = R.id.mainLoanBannerFastPrice;
      TextView mainLoanBannerFastPrice = ViewBindings.findChildViewById(rootView, id);
      if (mainLoanBannerFastPrice == null) {
        break missingId;
      }

      id = R.id.mainLoanBannerFastTime;
      TextView mainLoanBannerFastTime = ViewBindings.findChildViewById(rootView, id);
      if (mainLoanBannerFastTime == null) {
        break missingId;
      }

      id = R.id.mainLoanBannerFastTwoName;
      TextView mainLoanBannerFastTwoName = ViewBindings.findChildViewById(rootView, id);
      if (mainLoanBannerFastTwoName == null) {
        break missingId;
      }

      // The root cast throws if the layout's root is not a ConstraintLayout.
      return new FragmentLoanTabHead1Binding((ConstraintLayout) rootView, mainLoanBannerFastHead, mainLoanBannerFastName, mainLoanBannerFastPrice, mainLoanBannerFastTime, mainLoanBannerFastTwoName);
    }
    // getResourceName turns the numeric id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
