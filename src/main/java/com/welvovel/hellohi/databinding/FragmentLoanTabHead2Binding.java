/*
 * Wraps the layout fragment_loan_tab_head2, which has a ConstraintLayout root and five TextViews.
 * bind finds each id in turn and constructs the binding only after all five have been found; the
 * first id that is missing stops it with a NullPointerException naming that resource.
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
 * Binding for R.layout.fragment_loan_tab_head2, in the form of the other binding copies (no generator runs here).
 */
public final class FragmentLoanTabHead2Binding implements ViewBinding {
  /**
   * This is the ConstraintLayout at the top of the inflated layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first id checked is btnApply, so it is reported first if several views are missing.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView mainLoanBannerBankName;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Reached only from bind, once every TextView has been found.
   */
  private FragmentLoanTabHead2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApply, @NonNull TextView mainLoanBannerBankName, @NonNull TextView tv1, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.mainLoanBannerBankName = mainLoanBannerBankName;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanTabHead2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanTabHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent's layout params but is not attached during inflation.
    View root = inflater.inflate(R.layout.fragment_loan_tab_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanTabHead2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it identifies the missing
    // view.
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.mainLoanBannerBankName;
      TextView mainLoanBannerBankName = ViewBindings.findChildViewById(rootView, id);
      if (mainLoanBannerBankName == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // tv4 is the last lookup, and reaching it means every earlier id was present.
      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws otherwise.
      return new FragmentLoanTabHead2Binding((ConstraintLayout) rootView, btnApply, mainLoanBannerBankName, tv1, tv3, tv4);
    }
    // The message carries the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
