/*
 * Binds the item_customer_service layout, a RelativeLayout root with a title, a content text and
 * two icons, into public fields. Either inflate overload creates the views and passes the root to
 * bind. bind looks up the four children in a fixed order and breaks out at the first missing one,
 * then throws with that id. A binding is only constructed once all four views are found.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ItemCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCustomerServiceContent;

  @NonNull
  public final ImageView itemCustomerServiceIcon;

  @NonNull
  public final ImageView itemCustomerServiceIconRight;

  @NonNull
  public final TextView itemCustomerServiceTitle;

  /**
   * The constructor is private, so it is reached only from bind after every lookup has succeeded.
   */
  private ItemCustomerServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCustomerServiceContent, @NonNull ImageView itemCustomerServiceIcon,
      @NonNull ImageView itemCustomerServiceIconRight,
      @NonNull TextView itemCustomerServiceTitle) {
    this.rootView = rootView;
    this.itemCustomerServiceContent = itemCustomerServiceContent;
    this.itemCustomerServiceIcon = itemCustomerServiceIcon;
    this.itemCustomerServiceIconRight = itemCustomerServiceIconRight;
    this.itemCustomerServiceTitle = itemCustomerServiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root instead of the parent. The
    // optional addView below then does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerServiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.item_customer_service_content;
      // The lookup order is content, icon, icon_right, then title, and this order decides which id
      // a failure reports.
      TextView itemCustomerServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerServiceContent == null) {
        break missingId;
      }

      id = R.id.item_customer_service_icon;
      // A view found under this id that is not an ImageView throws ClassCastException rather than
      // taking the missing-id path.
      ImageView itemCustomerServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerServiceIcon == null) {
        break missingId;
      }

      id = R.id.item_customer_service_icon_right;
      ImageView itemCustomerServiceIconRight = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerServiceIconRight == null) {
        break missingId;
      }

      id = R.id.item_customer_service_title;
      TextView itemCustomerServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerServiceTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemCustomerServiceBinding((RelativeLayout) rootView, itemCustomerServiceContent,
          itemCustomerServiceIcon, itemCustomerServiceIconRight, itemCustomerServiceTitle);
    }
    // The message carries the full resource name, e.g.
    // "com.welvovel.hellohi:id/item_customer_service_title".
    String missingId = rootView.getResources().getResourceName(id);
    // If both icons are absent, the message names item_customer_service_icon only, because the
    // block stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
