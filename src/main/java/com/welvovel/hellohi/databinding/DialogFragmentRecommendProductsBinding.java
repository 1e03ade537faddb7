/*
 * Binds dialog_fragment_recommend_products: a LinearLayout root with seven required children,
 * namely one MaterialButton, two AppCompatImageViews and four TextViews. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and pass the root to
 * bind. bind resolves activate_button, cancel, then the five loan_member ids in a fixed order. It
 * returns a binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * whose message carries the resource name of the first id not found. The fields are final and
 * public, so callers read views directly after binding.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvovel.hellohi.R;

public final class DialogFragmentRecommendProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton activateButton;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final AppCompatImageView loanMemberLogo;

  @NonNull
  public final TextView loanMemberMonthRate;

  @NonNull
  public final TextView loanMemberName;

  @NonNull
  public final TextView loanMemberPrice;

  @NonNull
  public final TextView loanMemberTime;

  /**
   * Four adjacent parameters are TextViews, so the argument order in bind must follow this
   * signature exactly; a swap would compile and silently bind the wrong views.
   */
  private DialogFragmentRecommendProductsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton activateButton, @NonNull AppCompatImageView cancel,
      @NonNull AppCompatImageView loanMemberLogo, @NonNull TextView loanMemberMonthRate,
      @NonNull TextView loanMemberName, @NonNull TextView loanMemberPrice,
      @NonNull TextView loanMemberTime) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.cancel = cancel;
    this.loanMemberLogo = loanMemberLogo;
    this.loanMemberMonthRate = loanMemberMonthRate;
    this.loanMemberName = loanMemberName;
    this.loanMemberPrice = loanMemberPrice;
    this.loanMemberTime = loanMemberTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRecommendProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the dialog content comes back with no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRecommendProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attachment waits
    // until after inflation so that bind sees the LinearLayout root.
    View root = inflater.inflate(R.layout.dialog_fragment_recommend_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRecommendProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activate_button;
      MaterialButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      // Unlike the cancel TextView in DialogCommonRadioListBinding, this lookup expects an
      // AppCompatImageView. A layout supplying another type under this id fails with
      // ClassCastException at this line.
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The five loan_member lookups follow in declaration order, so a layout missing several of
      // them reports only loan_member_logo first, then month_rate, name, price and time.
      id = R.id.loan_member_logo;
      AppCompatImageView loanMemberLogo = ViewBindings.findChildViewById(rootView, id);
      if (loanMemberLogo == null) {
        break missingId;
      }

      id = R.id.loan_member_month_rate;
      TextView loanMemberMonthRate = ViewBindings.findChildViewById(rootView, id);
      if (loanMemberMonthRate == null) {
        break missingId;
      }

      id = R.id.loan_member_name;
      TextView loanMemberName = ViewBindings.findChildViewById(rootView, id);
      if (loanMemberName == null) {
        break missingId;
      }

      id = R.id.loan_member_price;
      TextView loanMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (loanMemberPrice == null) {
        break missingId;
      }

      id = R.id.loan_member_time;
      TextView loanMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (loanMemberTime == null) {
        break missingId;
      }

      // The root cast happens only after all seven children resolve, so an unexpected root type
      // surfaces as ClassCastException.
      return new DialogFragmentRecommendProductsBinding((LinearLayout) rootView, activateButton,
          cancel, loanMemberLogo, loanMemberMonthRate, loanMemberName, loanMemberPrice,
          loanMemberTime);
    }
    // id is still set from the last lookup that was attempted, which is the failed one, so the
    // resource name in the message points at the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
