/*
 * Binds the item_credit_increase_title layout, whose root view is itself a TextView. Because of
 * this, no child lookup happens, and tvTitle and getRoot return the same object.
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

public final class ItemCreditIncreaseTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemCreditIncreaseTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditIncreaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditIncreaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the TextView itself; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_credit_increase_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditIncreaseTitleBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so this check makes a null root fail with the message
    // "rootView" instead of producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a TextView.
    TextView tvTitle = (TextView) rootView;

    return new ItemCreditIncreaseTitleBinding((TextView) rootView, tvTitle);
  }
}
