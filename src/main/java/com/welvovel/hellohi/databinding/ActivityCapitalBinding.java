/*
 * Gives typed access to the 17 child views of the capital-information screen plus its
 * ConstraintLayout root. inflate builds R.layout.activity_capital without attaching it to the
 * parent during inflation, adds it to the parent afterwards if asked, and passes the root to bind.
 * bind looks up each child by ID in a fixed order and hands them all to the private constructor;
 * the first ID that cannot be found stops the process with a NullPointerException carrying that
 * ID's resource name. A finished binding holds only these references, none of them null.
 */
package com.welvovel.hellohi.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvovel.hellohi.R;

/**
 * Each public field names one view of the layout; getRoot returns the top ConstraintLayout, which
 * is what a caller hosts.
 */
public final class ActivityCapitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the layout's ID spelling, CustomKeyboardView with a leading capital, and holds
   * the platform KeyboardView found under R.id.CustomKeyboardView.
   */
  @NonNull
  public final KeyboardView CustomKeyboardView;

  @NonNull
  public final TextView accumulationFund;

  @NonNull
  public final MaterialCheckBox agreementCheck;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView baitiao;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final TextView confirmSubmit;

  @NonNull
  public final TextView creditStatus;

  @NonNull
  public final TextView huabei;

  /**
   * Held like the other views, so the caller can scroll or query the scrolling container directly.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView occupationType;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView property;

  @NonNull
  public final TextView sesame;

  @NonNull
  public final TextView socialSecurity;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView vehicle;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * checked for null first.
   */
  private ActivityCapitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyboardView CustomKeyboardView, @NonNull TextView accumulationFund,
      @NonNull MaterialCheckBox agreementCheck, @NonNull ImageView backIcon,
      @NonNull TextView baitiao, @NonNull LinearLayout bottomNav,
      @NonNull TextView confirmSubmit, @NonNull TextView creditStatus, @NonNull TextView huabei,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView occupationType,
      @NonNull TextView policy, @NonNull TextView property, @NonNull TextView sesame,
      @NonNull TextView socialSecurity, @NonNull FrameLayout titleBar, @NonNull TextView vehicle) {
    this.rootView = rootView;
    this.CustomKeyboardView = CustomKeyboardView;
    this.accumulationFund = accumulationFund;
    this.agreementCheck = agreementCheck;
    this.backIcon = backIcon;
    this.baitiao = baitiao;
    this.bottomNav = bottomNav;
    this.confirmSubmit = confirmSubmit;
    this.creditStatus = creditStatus;
    this.huabei = huabei;
    this.nestedScrollView = nestedScrollView;
    this.occupationType = occupationType;
    this.policy = policy;
    this.property = property;
    this.sesame = sesame;
    this.socialSecurity = socialSecurity;
    this.titleBar = titleBar;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapitalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below skips the return and falls to the error path, with id still set
    // to the failing ID.
    missingId: {
      id = R.id.CustomKeyboardView;
      KeyboardView CustomKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (CustomKeyboardView == null) {
        break missingId;
      }

      id = R.id.accumulationFund;
      TextView accumulationFund = ViewBindings.findChildViewById(rootView, id);
      if (accumulationFund == null) {
        break missingId;
      }

      id = R.id.agreement_check;
      MaterialCheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.baitiao;
      TextView baitiao = ViewBindings.findChildViewById(rootView, id);
      if (baitiao == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.confirm_submit;
      TextView confirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (confirmSubmit == null) {
        break missingId;
      }

      id = R.id.creditStatus;
      TextView creditStatus = ViewBindings.findChildViewById(rootView, id);
      if (creditStatus == null) {
        break missingId;
      }

      id = R.id.huabei;
      TextView huabei = ViewBindings.findChildViewById(rootView, id);
      if (huabei == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.occupation_type;
      TextView occupationType = ViewBindings.findChildViewById(rootView, id);
      if (occupationType == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.property;
      TextView property = ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      id = R.id.sesame;
      TextView sesame = ViewBindings.findChildViewById(rootView, id);
      if (sesame == null) {
        break missingId;
      }

      id = R.id.socialSecurity;
      TextView socialSecurity = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurity == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout; a different root
      // type throws a ClassCastException even though every child was found.
      return new ActivityCapitalBinding((ConstraintLayout) rootView, CustomKeyboardView,
          accumulationFund, agreementCheck, backIcon, baitiao, bottomNav, confirmSubmit,
          creditStatus, huabei, nestedScrollView, occupationType, policy, property, sesame,
          socialSecurity, titleBar, vehicle);
    }
    // getResourceName yields "package:type/entry", e.g. "com.welvovel.hellohi:id/vehicle" when the
    // vehicle view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing ID, so a layout edit that drops
    // or renames a view fails at bind time rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
