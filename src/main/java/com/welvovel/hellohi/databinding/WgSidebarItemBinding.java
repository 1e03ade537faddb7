/*
 * Binds a sidebar item layout whose LinearLayout root is itself exposed as wgSidebarItemRoot
 * alongside a title TextView. inflate passes the inflated view to bind. Only the title is looked
 * up by id, so that is the single way bind can fail with the missing-view error.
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

public final class WgSidebarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wgSidebarItemRoot;

  @NonNull
  public final TextView wgSidebarItemTitle;

  private WgSidebarItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wgSidebarItemRoot, @NonNull TextView wgSidebarItemTitle) {
    this.rootView = rootView;
    this.wgSidebarItemRoot = wgSidebarItemRoot;
    this.wgSidebarItemTitle = wgSidebarItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgSidebarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgSidebarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wg_sidebar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgSidebarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root stands in for wgSidebarItemRoot, so it is cast rather than searched for. That
      // makes wgSidebarItemRoot and getRoot() the same object.
      LinearLayout wgSidebarItemRoot = (LinearLayout) rootView;

      // id is assigned only here, so the error path can only ever name wg_sidebar_item_title.
      id = R.id.wg_sidebar_item_title;
      TextView wgSidebarItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (wgSidebarItemTitle == null) {
        break missingId;
      }

      // The root is cast twice, once for the field and once for the constructor's root argument;
      // both refer to the same view.
      return new WgSidebarItemBinding((LinearLayout) rootView, wgSidebarItemRoot, wgSidebarItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
