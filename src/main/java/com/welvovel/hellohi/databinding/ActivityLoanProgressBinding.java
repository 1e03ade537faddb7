/*
 * Binds the activity_loan_progress layout: inflate creates the tree and passes its root to bind,
 * which resolves seven required descendants in a fixed order (a back area, two
 * LoanProgressTabItemView tabs, their group, a RecyclerView, a SmartRefreshLayout and a title
 * layout). If any lookup fails, the chain stops and a NullPointerException names that view.
 * Otherwise every reference is stored in a final field next to the LinearLayout root, and the
 * binding keeps no other state.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;
import com.welvovel.hellohi.funtion.ui.view.LoanProgressTabItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable holder: each field is set once in the private constructor and never reassigned.
 */
public final class ActivityLoanProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImage;

  @NonNull
  public final LoanProgressTabItemView bankLoanTab;

  @NonNull
  public final LoanProgressTabItemView fastLoanTab;

  @NonNull
  public final LinearLayout loanTabGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLoanProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImage, @NonNull LoanProgressTabItemView bankLoanTab,
      @NonNull LoanProgressTabItemView fastLoanTab, @NonNull LinearLayout loanTabGroup,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bankLoanTab = bankLoanTab;
    this.fastLoanTab = fastLoanTab;
    this.loanTabGroup = loanTabGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree is not attached to any parent.
   */
  @NonNull
  public static ActivityLoanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets a non-null parent supply layout
    // parameters even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_loan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw below, with id still set to the
    // failing ID. For example, if bank_loan_tab is missing, back_image resolves, id becomes
    // R.id.bank_loan_tab, and the message names it even if later views are also absent.
    missingId: {
      id = R.id.back_image;
      LinearLayout backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bank_loan_tab;
      LoanProgressTabItemView bankLoanTab = ViewBindings.findChildViewById(rootView, id);
      if (bankLoanTab == null) {
        break missingId;
      }

      id = R.id.fast_loan_tab;
      LoanProgressTabItemView fastLoanTab = ViewBindings.findChildViewById(rootView, id);
      if (fastLoanTab == null) {
        break missingId;
      }

      id = R.id.loan_tab_group;
      LinearLayout loanTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (loanTabGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLoanProgressBinding((LinearLayout) rootView, backImage, bankLoanTab,
          fastLoanTab, loanTabGroup, recyclerView, refreshLayout, titleLayout);
    }
    // The message joins the fixed prefix with the resource name of whichever ID the block stopped
    // on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
