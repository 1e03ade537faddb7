/*
 * Gives typed access to the views of the city-picking screen, whose root is a LinearLayout.
 * inflate builds R.layout.activity_city, adds it to the parent itself when asked, and passes the
 * root to bind. bind finds nine plain child views by ID, plus one included section that it wraps
 * in its own DefaultPageBinding so the caller reaches that section's views through a nested
 * binding. Any missing ID ends the process with a NullPointerException naming it, and no instance
 * is created.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;
import com.welvovel.hellohi.funtion.ui.view.SidebarView;

/**
 * getRoot returns the LinearLayout root; every other field is either a child view or, for the
 * included section, a nested binding.
 */
public final class ActivityCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityPickBack;

  @NonNull
  public final FrameLayout cityPickDataLayout;

  @NonNull
  public final LinearLayout cityPickLayout;

  @NonNull
  public final TextView cityPickLocationAgain;

  @NonNull
  public final RelativeLayout cityPickLocationAgainLayout;

  @NonNull
  public final TextView cityPickLocationText;

  @NonNull
  public final RelativeLayout cityPickTitleLayout;

  @NonNull
  public final RecyclerView cityPickTypeRecyclerView;

  /**
   * Holds a binding, not a view: the views of the included section are reached through this
   * object's own fields.
   */
  @NonNull
  public final DefaultPageBinding defaultPageCityPick;

  /**
   * Holds the project's own SidebarView, so the layout must declare that class under R.id.sidebar
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SidebarView sidebar;

  /**
   * Called only from bind, once every lookup has succeeded and the nested binding exists, so no
   * field is null.
   */
  private ActivityCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cityPickBack,
      @NonNull FrameLayout cityPickDataLayout, @NonNull LinearLayout cityPickLayout,
      @NonNull TextView cityPickLocationAgain,
      @NonNull RelativeLayout cityPickLocationAgainLayout, @NonNull TextView cityPickLocationText,
      @NonNull RelativeLayout cityPickTitleLayout,
      @NonNull RecyclerView cityPickTypeRecyclerView, @NonNull DefaultPageBinding defaultPageCityPick,
      @NonNull SidebarView sidebar) {
    this.rootView = rootView;
    this.cityPickBack = cityPickBack;
    this.cityPickDataLayout = cityPickDataLayout;
    this.cityPickLayout = cityPickLayout;
    this.cityPickLocationAgain = cityPickLocationAgain;
    this.cityPickLocationAgainLayout = cityPickLocationAgainLayout;
    this.cityPickLocationText = cityPickLocationText;
    this.cityPickTitleLayout = cityPickTitleLayout;
    this.cityPickTypeRecyclerView = cityPickTypeRecyclerView;
    this.defaultPageCityPick = defaultPageCityPick;
    this.sidebar = sidebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.city_pick_back;
      LinearLayout cityPickBack = ViewBindings.findChildViewById(rootView, id);
      if (cityPickBack == null) {
        break missingId;
      }

      id = R.id.city_pick_data_layout;
      FrameLayout cityPickDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityPickDataLayout == null) {
        break missingId;
      }

      id = R.id.city_pick_layout;
      LinearLayout cityPickLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityPickLayout == null) {
        break missingId;
      }

      id = R.id.city_pick_location_again;
      TextView cityPickLocationAgain = ViewBindings.findChildViewById(rootView, id);
      if (cityPickLocationAgain == null) {
        break missingId;
      }

      id = R.id.city_pick_location_again_layout;
      RelativeLayout cityPickLocationAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityPickLocationAgainLayout == null) {
        break missingId;
      }

      id = R.id.city_pick_location_text;
      TextView cityPickLocationText = ViewBindings.findChildViewById(rootView, id);
      if (cityPickLocationText == null) {
        break missingId;
      }

      id = R.id.city_pick_title_layout;
      RelativeLayout cityPickTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityPickTitleLayout == null) {
        break missingId;
      }

      id = R.id.city_pick_type_recyclerView;
      RecyclerView cityPickTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityPickTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.default_page_city_pick;
      // Fetched as a plain View because it is only the root of the included section; its typed
      // wrapper is made on the next step.
      View defaultPageCityPick = ViewBindings.findChildViewById(rootView, id);
      if (defaultPageCityPick == null) {
        break missingId;
      }
      // The nested binding is built here, before the sidebar check, so it is created even if the
      // sidebar lookup then fails and this method throws.
      DefaultPageBinding binding_defaultPageCityPick = DefaultPageBinding.bind(defaultPageCityPick);

      id = R.id.sidebar;
      SidebarView sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws a ClassCastException after all
      // lookups have passed.
      return new ActivityCityBinding((LinearLayout) rootView, cityPickBack, cityPickDataLayout,
          cityPickLayout, cityPickLocationAgain, cityPickLocationAgainLayout, cityPickLocationText,
          cityPickTitleLayout, cityPickTypeRecyclerView, binding_defaultPageCityPick, sidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the first ID that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
