/*
 * Binds the item_credit_increase_title2 layout, a FrameLayout root with a single TextView, to the
 * tvTitle field. Both inflate overloads pass the new root to bind. bind finds tvTitle by id and
 * throws NullPointerException naming the id when it is absent.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ItemCreditIncreaseTitle2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemCreditIncreaseTitle2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditIncreaseTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditIncreaseTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own view and not the parent; the parent
    // still sets layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_credit_increase_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditIncreaseTitle2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tvTitle;
      // Returns null when no view under rootView carries this id.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout, even though tvTitle
      // was found.
      return new ItemCreditIncreaseTitle2Binding((FrameLayout) rootView, tvTitle);
    }
    // Reached only when tvTitle is absent. The message then reads e.g. "Missing required view with
    // ID: com.welvovel.hellohi:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
