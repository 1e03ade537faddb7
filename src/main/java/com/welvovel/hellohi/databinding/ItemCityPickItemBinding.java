/*
 * Binds the item_city_pick_item layout, a LinearLayout root with a single required TextView.
 * inflate creates the tree from the resource and passes the root to bind. bind returns the holder
 * only when item_city_pick_name is found under the root, and throws a NullPointerException naming
 * that id otherwise.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ItemCityPickItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCityPickName;

  private ItemCityPickItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCityPickName) {
    this.rootView = rootView;
    this.itemCityPickName = itemCityPickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams from the root's own layout
    // attributes, so the caller sets them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityPickItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_city_pick_name;
      TextView itemCityPickName = ViewBindings.findChildViewById(rootView, id);
      if (itemCityPickName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemCityPickItemBinding((LinearLayout) rootView, itemCityPickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
