/*
 * Binds the activity_customer_service layout, whose root is a RelativeLayout, to three typed child
 * views. inflate builds the view tree and hands it to bind. bind looks the children up in a fixed
 * order and builds the binding only when all three are found. Otherwise it throws and names the
 * first id it could not find.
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

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView customerServiceRecyclerView;

  @NonNull
  public final RelativeLayout customerServiceTitleLayout;

  @NonNull
  public final LinearLayout iconCustomerServiceBack;

  /**
   * Only bind calls this private constructor, so every field is known to be non-null once the
   * object exists.
   */
  private ActivityCustomerServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView customerServiceRecyclerView,
      @NonNull RelativeLayout customerServiceTitleLayout,
      @NonNull LinearLayout iconCustomerServiceBack) {
    this.rootView = rootView;
    this.customerServiceRecyclerView = customerServiceRecyclerView;
    this.customerServiceTitleLayout = customerServiceTitleLayout;
    this.iconCustomerServiceBack = iconCustomerServiceBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the inflater take the parent's layout params without
    // adding the view; addView then attaches only on request. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.customer_service_recyclerView;
      // The generic lookup's result is cast on assignment, so a view with this id but a different
      // type throws ClassCastException instead of breaking out.
      RecyclerView customerServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.customer_service_title_layout;
      RelativeLayout customerServiceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTitleLayout == null) {
        break missingId;
      }

      id = R.id.icon_customer_service_back;
      LinearLayout iconCustomerServiceBack = ViewBindings.findChildViewById(rootView, id);
      if (iconCustomerServiceBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws here
      // even after all children are found.
      return new ActivityCustomerServiceBinding((RelativeLayout) rootView,
          customerServiceRecyclerView, customerServiceTitleLayout, iconCustomerServiceBack);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    // For example, if the icon_customer_service_back view is missing, id keeps that value because
    // the two earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
