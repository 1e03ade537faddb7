/*
 * Binds item_city_pick_top_list, a layout whose root view is itself the TextView. No child lookups
 * are needed, so neither missing-id error can occur. bind only checks for a null root and casts
 * it, after which itemCityPickTopListName and getRoot return the same TextView.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvovel.hellohi.R;

public final class ItemCityPickTopListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemCityPickTopListName;

  private ItemCityPickTopListBinding(@NonNull TextView rootView,
      @NonNull TextView itemCityPickTopListName) {
    this.rootView = rootView;
    this.itemCityPickTopListName = itemCityPickTopListName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityPickTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityPickTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_pick_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityPickTopListBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the cast below accepts null; without it a null root
    // would produce a holder whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView itemCityPickTopListName = (TextView) rootView;

    return new ItemCityPickTopListBinding((TextView) rootView, itemCityPickTopListName);
  }
}
