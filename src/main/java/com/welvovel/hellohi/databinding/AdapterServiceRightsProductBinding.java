/*
 * Binds a product entry whose root must be a LinearLayout, holding a product icon image and a
 * product name text. inflate delegates to bind, which looks up the icon first and then the name.
 * It returns the binding only when both are present, and otherwise throws a NullPointerException
 * naming whichever id was missing first.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class AdapterServiceRightsProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final TextView productName;

  private AdapterServiceRightsProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productIcon, @NonNull TextView productName) {
    this.rootView = rootView;
    this.productIcon = productIcon;
    this.productName = productName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceRightsProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceRightsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the row is added through addView below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_service_rights_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceRightsProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Icon is checked before name, so when both are absent the error names product_icon.
      id = R.id.product_icon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Reached only with both children found; the cast throws ClassCastException unless the root
      // is a LinearLayout.
      return new AdapterServiceRightsProductBinding((LinearLayout) rootView, productIcon,
          productName);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
