/*
 * Wraps an inflated default_page layout so callers reach its four named child views and its
 * RelativeLayout root through typed fields instead of repeated id lookups. Both inflate overloads
 * end in bind, which resolves every child by id and builds the object through the private
 * constructor, so a binding only exists once all required views were found. The root is held
 * twice, as rootView for getRoot and as the public rootLayout field.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class DefaultPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout defaultPageBackgroundLayout;

  @NonNull
  public final TextView defaultPageGo;

  @NonNull
  public final ImageView defaultPageImg;

  @NonNull
  public final TextView defaultPageText;

  /**
   * The same object as rootView, exposed publicly under the layout root's own name; both
   * references come from casting the one view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private DefaultPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout defaultPageBackgroundLayout, @NonNull TextView defaultPageGo,
      @NonNull ImageView defaultPageImg, @NonNull TextView defaultPageText,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.defaultPageBackgroundLayout = defaultPageBackgroundLayout;
    this.defaultPageGo = defaultPageGo;
    this.defaultPageImg = defaultPageImg;
    this.defaultPageText = defaultPageText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned root has no parent, so the caller
    // has to add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the addView below is the only attachment and
    // happens at most once. Passing parent still lets the inflater build layout params suited to
    // that container. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.default_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.default_page_background_layout;
      LinearLayout defaultPageBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultPageBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.default_page_go;
      TextView defaultPageGo = ViewBindings.findChildViewById(rootView, id);
      if (defaultPageGo == null) {
        break missingId;
      }

      id = R.id.default_page_img;
      ImageView defaultPageImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultPageImg == null) {
        break missingId;
      }

      id = R.id.default_page_text;
      TextView defaultPageText = ViewBindings.findChildViewById(rootView, id);
      if (defaultPageText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a RelativeLayout,
      // even though all four children were already found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DefaultPageBinding((RelativeLayout) rootView, defaultPageBackgroundLayout,
          defaultPageGo, defaultPageImg, defaultPageText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
