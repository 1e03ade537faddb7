/*
 * Binds the item_city_pick_top layout, a LinearLayout root whose only tracked child is a
 * RecyclerView. inflate builds the tree and hands the root to bind. bind looks up the RecyclerView
 * by id and either returns a holder or throws a NullPointerException carrying the id's resource
 * name.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ItemCityPickTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemCityPickTopRecyclerView;

  private ItemCityPickTopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemCityPickTopRecyclerView) {
    this.rootView = rootView;
    this.itemCityPickTopRecyclerView = itemCityPickTopRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityPickTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityPickTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true adds the root to it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_pick_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityPickTopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView rather than rootView itself, so a root
      // carrying this id would not satisfy the lookup.
      id = R.id.item_city_pick_top_recyclerView;
      RecyclerView itemCityPickTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemCityPickTopRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a wrong root type fails here with
      // ClassCastException.
      return new ItemCityPickTopBinding((LinearLayout) rootView, itemCityPickTopRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
