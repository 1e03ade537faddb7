/*
 * Binds the item_city_pick layout: a LinearLayout root holding a TextView and a RecyclerView, both
 * required. The one-argument inflate passes a null parent and does not attach. The three-argument
 * form inflates against the given parent and then calls bind on the new root. bind looks up the
 * two children in order and returns a holder with both, or throws a NullPointerException with the
 * resource name of the first missing id.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ItemCityPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCityPickTypeName;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; whoever uses the binding
   * supplies them.
   */
  @NonNull
  public final RecyclerView itemCityPickTypeRecyclerView;

  private ItemCityPickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCityPickTypeName, @NonNull RecyclerView itemCityPickTypeRecyclerView) {
    this.rootView = rootView;
    this.itemCityPickTypeName = itemCityPickTypeName;
    this.itemCityPickTypeRecyclerView = itemCityPickTypeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityPickBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_city_pick_type_name;
      TextView itemCityPickTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemCityPickTypeName == null) {
        break missingId;
      }

      // Reached only when the name view was found; id is overwritten here so a break below reports
      // the RecyclerView's id, not the TextView's.
      id = R.id.item_city_pick_type_recyclerView;
      RecyclerView itemCityPickTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemCityPickTypeRecyclerView == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of a missing-id error.
      return new ItemCityPickBinding((LinearLayout) rootView, itemCityPickTypeName,
          itemCityPickTypeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
