/*
 * Binds the fragment_member_page layout, whose root must be a FrameLayout. inflate builds the tree
 * from that layout and passes its root to bind. bind resolves twenty-one required children by id,
 * and only when all of them are present does it build one holder of final references. The children
 * include a toolbar, two RecyclerViews, a SmartRefreshLayout, a NestedScrollView and a
 * ConstraintLayout Layer helper, each typed as its own class here so callers need no casts.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.welvovel.hellohi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMemberPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnOpen;

  @NonNull
  public final TextView btnOpen1;

  @NonNull
  public final TextView btnOpen2;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btnTesting;

  @NonNull
  public final CardView cardViewTesting;

  @NonNull
  public final ImageView imageView;

  /**
   * This field is bound from the id img_, not img, so searching the layout for img finds nothing.
   */
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ImageView ivTitle;

  /**
   * This Layer helper is found by id like any child view.
   */
  @NonNull
  public final Layer lifeServiceLayer;

  @NonNull
  public final RecyclerView lifeServicePkgList;

  @NonNull
  public final NestedScrollView memberLayout;

  /**
   * This field is bound from the id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a child found by id, unlike in FragmentMyPageBinding, where the refresh layout is the
   * root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvPrice;

  private FragmentMemberPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnOpen,
      @NonNull TextView btnOpen1, @NonNull TextView btnOpen2, @NonNull View btnTesting,
      @NonNull CardView cardViewTesting, @NonNull ImageView imageView,
      @NonNull AppCompatImageView img, @NonNull ImageView ivTitle, @NonNull Layer lifeServiceLayer,
      @NonNull RecyclerView lifeServicePkgList, @NonNull NestedScrollView memberLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5,
      @NonNull TextView tv6, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnOpen1 = btnOpen1;
    this.btnOpen2 = btnOpen2;
    this.btnTesting = btnTesting;
    this.cardViewTesting = cardViewTesting;
    this.imageView = imageView;
    this.img = img;
    this.ivTitle = ivTitle;
    this.lifeServiceLayer = lifeServiceLayer;
    this.lifeServicePkgList = lifeServicePkgList;
    this.memberLayout = memberLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Letting inflate attach would make it return the
    // parent, which bind would then search and cast as if it were this layout's FrameLayout.
    View root = inflater.inflate(R.layout.fragment_member_page, parent, false);
    // Passing true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break at any point leaves id naming
      // exactly the view that was not found.
      id = R.id.btnOpen;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException rather than the
      // missing-view error.
      ImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnOpen1;
      TextView btnOpen1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen1 == null) {
        break missingId;
      }

      id = R.id.btnOpen2;
      TextView btnOpen2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen2 == null) {
        break missingId;
      }

      id = R.id.btnTesting;
      // Any View class satisfies this lookup, since the variable is typed View.
      View btnTesting = ViewBindings.findChildViewById(rootView, id);
      if (btnTesting == null) {
        break missingId;
      }

      id = R.id.cardViewTesting;
      CardView cardViewTesting = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTesting == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lifeServiceLayer;
      // Layer extends View, so the same child lookup finds it.
      Layer lifeServiceLayer = ViewBindings.findChildViewById(rootView, id);
      if (lifeServiceLayer == null) {
        break missingId;
      }

      id = R.id.lifeServicePkgList;
      RecyclerView lifeServicePkgList = ViewBindings.findChildViewById(rootView, id);
      if (lifeServicePkgList == null) {
        break missingId;
      }

      id = R.id.memberLayout;
      NestedScrollView memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // This lookup casts to the SmartRefreshLayout class, so the layout must declare that class
      // or a subclass under this id.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast is done last, after all twenty-one lookups, so a root of another class fails
      // here with ClassCastException.
      return new FragmentMemberPageBinding((FrameLayout) rootView, btnOpen, btnOpen1, btnOpen2,
          btnTesting, cardViewTesting, imageView, img, ivTitle, lifeServiceLayer, lifeServicePkgList,
          memberLayout, recyclerView, refreshLayout, toolbar, tv1, tv2, tv3, tv4, tv5, tv6, tvPrice);
    }
    // For example, a missing img_ reads "Missing required view with ID: com.welvovel.hellohi:id/img_".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
