/*
 * Binds the fragment_main_loan layout, whose FrameLayout root holds an app bar, a collapsing
 * toolbar, two toolbars, a SmartRefreshLayout, a RecyclerView, text views and four included views.
 * inflate produces the tree, and bind resolves fifteen references in a fixed order. bind turns
 * each included view into its own binding as soon as that view is found. Any missing ID aborts the
 * whole bind with a NullPointerException naming that ID, so a returned binding has every field
 * set.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welvovel.hellohi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainLoanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Barrier is a ConstraintLayout helper, a guide placed at the outermost edge of the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FragmentLoanTabHead1Binding included1;

  @NonNull
  public final FragmentLoanTabHead2Binding included2;

  /**
   * loanTabGroup and loanTabGroupE are two separate instances of the same binding class, each
   * bound to a different included view.
   */
  @NonNull
  public final FragmentLoanTabTopBinding loanTabGroup;

  @NonNull
  public final FragmentLoanTabTopBinding loanTabGroupE;

  @NonNull
  public final FrameLayout loanTabGroupLayout;

  @NonNull
  public final AppCompatTextView myCity;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the home layout, this SmartRefreshLayout is a child found by ID, since the root here is
   * a FrameLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialToolbar toolbar2;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must arrive in the order bind passes them. The two FragmentLoanTabTopBinding
   * parameters and the two MaterialToolbar parameters each sit next to a same-typed twin, so
   * swapping them compiles but crosses the fields.
   */
  private FragmentMainLoanBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Barrier barrier, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FragmentLoanTabHead1Binding included1, @NonNull FragmentLoanTabHead2Binding included2,
      @NonNull FragmentLoanTabTopBinding loanTabGroup,
      @NonNull FragmentLoanTabTopBinding loanTabGroupE,
      @NonNull FrameLayout loanTabGroupLayout, @NonNull AppCompatTextView myCity,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialToolbar toolbar2, @NonNull TextView tv2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.barrier = barrier;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.included1 = included1;
    this.included2 = included2;
    this.loanTabGroup = loanTabGroup;
    this.loanTabGroupE = loanTabGroupE;
    this.loanTabGroupLayout = loanTabGroupLayout;
    this.myCity = myCity;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, because attachToRoot is false. attachToParent true then
    // adds the root through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainLoanBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so on a break from the labeled block it holds the ID of the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.included1;
      View included1 = ViewBindings.findChildViewById(rootView, id);
      if (included1 == null) {
        break missingId;
      }
      // Each included view is wrapped in its binding right after its null check, so the nested
      // bind never receives null.
      FragmentLoanTabHead1Binding binding_included1 = FragmentLoanTabHead1Binding.bind(included1);

      id = R.id.included2;
      View included2 = ViewBindings.findChildViewById(rootView, id);
      if (included2 == null) {
        break missingId;
      }
      FragmentLoanTabHead2Binding binding_included2 = FragmentLoanTabHead2Binding.bind(included2);

      id = R.id.loan_tab_group;
      View loanTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (loanTabGroup == null) {
        break missingId;
      }
      FragmentLoanTabTopBinding binding_loanTabGroup = FragmentLoanTabTopBinding.bind(loanTabGroup);

      // Bound with the same binding class as loan_tab_group but on a second view. Any exception
      // from either nested bind propagates straight out of this method.
      id = R.id.loan_tab_group_e;
      View loanTabGroupE = ViewBindings.findChildViewById(rootView, id);
      if (loanTabGroupE == null) {
        break missingId;
      }
      FragmentLoanTabTopBinding binding_loanTabGroupE = FragmentLoanTabTopBinding.bind(loanTabGroupE);

      id = R.id.loan_tab_group_layout;
      FrameLayout loanTabGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (loanTabGroupLayout == null) {
        break missingId;
      }

      id = R.id.myCity;
      AppCompatTextView myCity = ViewBindings.findChildViewById(rootView, id);
      if (myCity == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      MaterialToolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must be a FrameLayout, or the
      // cast throws ClassCastException.
      return new FragmentMainLoanBinding((FrameLayout) rootView, appbar, barrier,
          collapsingToolbarLayout, binding_included1, binding_included2, binding_loanTabGroup,
          binding_loanTabGroupE, loanTabGroupLayout, myCity, recyclerView, refreshLayout, toolbar,
          toolbar2, tv2, tvTitle);
    }
    // Runs only after a break from the block, turning the stored numeric ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
