/*
 * Binds item_webview_pop, a LinearLayout root holding two required TextViews, itemWebviewPopOne
 * and itemWebviewPopTwo. bind finds both by ID below the root and returns a binding only when both
 * exist; both inflate overloads go through bind.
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

public final class ItemWebviewPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWebviewPopOne;

  @NonNull
  public final TextView itemWebviewPopTwo;

  private ItemWebviewPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWebviewPopOne, @NonNull TextView itemWebviewPopTwo) {
    this.rootView = rootView;
    this.itemWebviewPopOne = itemWebviewPopOne;
    this.itemWebviewPopTwo = itemWebviewPopTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebviewPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Set attachToParent only with a non-null parent. The inflater itself never attaches, so the
   * returned root is the layout's own LinearLayout.
   */
  @NonNull
  public static ItemWebviewPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_webview_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebviewPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first null lookup, break leaves this block with id naming the view that was not
    // found, and the code after it throws.
    missingId: {
      id = R.id.item_webview_pop_one;
      TextView itemWebviewPopOne = ViewBindings.findChildViewById(rootView, id);
      if (itemWebviewPopOne == null) {
        break missingId;
      }

      id = R.id.item_webview_pop_two;
      TextView itemWebviewPopTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemWebviewPopTwo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemWebviewPopBinding((LinearLayout) rootView, itemWebviewPopOne,
          itemWebviewPopTwo);
    }
    // The message carries the resource name; for example, it names item_webview_pop_two when only
    // the first TextView is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
