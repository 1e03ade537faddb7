/*
 * Binds the fragment_main_home_head layout, whose ConstraintLayout root holds the eighteen
 * references this class exposes. They include image and text views, a Chronometer, two Layer
 * helpers, a Space, a nested ConstraintLayout and one included view wrapped in
 * ItemCreditIncreaseOpenBinding. Both inflate overloads end in bind, which checks every ID in a
 * fixed order and stops at the first missing one, so a binding is only created when the whole set
 * is present. All fields are final and set once in the private constructor, so a binding keeps
 * referring to the views of the tree it was built from.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvovel.hellohi.R;

public final class FragmentMainHomeHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnOpenVip;

  @NonNull
  public final TextView btnOrderPay;

  @NonNull
  public final MaterialButton btnTesting;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgTop;

  /**
   * Layer is a ConstraintLayout helper that applies transforms and visibility to the views it
   * references, so callers can treat a group of views as one.
   */
  @NonNull
  public final Layer layerOrder;

  @NonNull
  public final Layer layerTesting;

  @NonNull
  public final ConstraintLayout layoutOpenVip;

  /**
   * Holds the nested binding built from the view with ID layoutReport, not that view itself.
   */
  @NonNull
  public final ItemCreditIncreaseOpenBinding layoutReport;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvInterest;

  @NonNull
  public final AppCompatTextView tvLoanTime;

  @NonNull
  public final TextView tvOrderPrice;

  /**
   * A Chronometer rather than a plain TextView, so its text can be produced from a base time once
   * it is started.
   */
  @NonNull
  public final Chronometer tvOrderTime;

  @NonNull
  public final TextView tvOrderTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters must arrive in the same order bind passes them. Several neighbours share a type,
   * such as the TextViews and AppCompatImageViews, so a swap would still compile but store the
   * wrong view in a field.
   */
  private FragmentMainHomeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnOpenVip, @NonNull TextView btnOrderPay,
      @NonNull MaterialButton btnTesting, @NonNull TextView btnWithdraw,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView imgTop,
      @NonNull Layer layerOrder, @NonNull Layer layerTesting,
      @NonNull ConstraintLayout layoutOpenVip,
      @NonNull ItemCreditIncreaseOpenBinding layoutReport, @NonNull TextView loanAmount,
      @NonNull Space space, @NonNull AppCompatTextView tvInterest,
      @NonNull AppCompatTextView tvLoanTime, @NonNull TextView tvOrderPrice,
      @NonNull Chronometer tvOrderTime, @NonNull TextView tvOrderTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.btnOrderPay = btnOrderPay;
    this.btnTesting = btnTesting;
    this.btnWithdraw = btnWithdraw;
    this.img = img;
    this.imgTop = imgTop;
    this.layerOrder = layerOrder;
    this.layerTesting = layerTesting;
    this.layoutOpenVip = layoutOpenVip;
    this.layoutReport = layoutReport;
    this.loanAmount = loanAmount;
    this.space = space;
    this.tvInterest = tvInterest;
    this.tvLoanTime = tvLoanTime;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTips = tvOrderTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, because attachToRoot is false. Attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeHeadBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error after the block names whichever view was missing;
    // the lookup order decides which one is reported when several are absent.
    int id;
    missingId: {
      id = R.id.btnOpenVip;
      AppCompatImageView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btnOrderPay;
      TextView btnOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPay == null) {
        break missingId;
      }

      id = R.id.btnTesting;
      MaterialButton btnTesting = ViewBindings.findChildViewById(rootView, id);
      if (btnTesting == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      // The field img is found under the ID R.id.img_, so here the field name and the ID name
      // differ.
      id = R.id.img_;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgTop;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layerOrder;
      Layer layerOrder = ViewBindings.findChildViewById(rootView, id);
      if (layerOrder == null) {
        break missingId;
      }

      id = R.id.layerTesting;
      Layer layerTesting = ViewBindings.findChildViewById(rootView, id);
      if (layerTesting == null) {
        break missingId;
      }

      id = R.id.layoutOpenVip;
      ConstraintLayout layoutOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenVip == null) {
        break missingId;
      }

      id = R.id.layoutReport;
      View layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }
      // Bound as soon as its view is found, before the remaining lookups. If a later view is
      // missing, this nested binding is dropped along with the thrown exception.
      ItemCreditIncreaseOpenBinding binding_layoutReport = ItemCreditIncreaseOpenBinding.bind(layoutReport);

      id = R.id.loanAmount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      AppCompatTextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvLoanTime;
      AppCompatTextView tvLoanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanTime == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      Chronometer tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTips;
      TextView tvOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new FragmentMainHomeHeadBinding((ConstraintLayout) rootView, btnOpenVip, btnOrderPay,
          btnTesting, btnWithdraw, img, imgTop, layerOrder, layerTesting, layoutOpenVip,
          binding_layoutReport, loanAmount, space, tvInterest, tvLoanTime, tvOrderPrice, tvOrderTime,
          tvOrderTips, tvTitle);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
