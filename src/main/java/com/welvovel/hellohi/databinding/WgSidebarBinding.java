/*
 * Binds the sidebar layout, a RelativeLayout root holding a LinearLayout and a title TextView.
 * Callers inflate through either overload or bind an existing view. bind looks up the container
 * and the title by id and throws a NullPointerException naming the first id not found.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class WgSidebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout wgSidebarLayout;

  @NonNull
  public final TextView wgSidebarTitle;

  private WgSidebarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout wgSidebarLayout, @NonNull TextView wgSidebarTitle) {
    this.rootView = rootView;
    this.wgSidebarLayout = wgSidebarLayout;
    this.wgSidebarTitle = wgSidebarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned view is the sidebar root itself, and addView below is the only
    // place it joins the parent.
    View root = inflater.inflate(R.layout.wg_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgSidebarBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked before the title, so a layout missing both reports
    // wg_sidebar_layout.
    missingId: {
      id = R.id.wg_sidebar_layout;
      LinearLayout wgSidebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (wgSidebarLayout == null) {
        break missingId;
      }

      id = R.id.wg_sidebar_title;
      TextView wgSidebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (wgSidebarTitle == null) {
        break missingId;
      }

      // The cast requires the root of wg_sidebar to be a RelativeLayout.
      return new WgSidebarBinding((RelativeLayout) rootView, wgSidebarLayout, wgSidebarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
