/*
 * Binds a text row whose root must be a ConstraintLayout and holds one required TextView. inflate
 * and bind follow the same steps: inflate the layout, then look up the child by id, returning the
 * binding or throwing a NullPointerException that names the id when the child is absent.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class AdapterCreditInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  private AdapterCreditInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCreditInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches and passes no parent, so the row has no container
    // layout params until one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCreditInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag handed to the inflater is always false; the addView below is the only place
    // the row is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_credit_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCreditInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is the one required view; if it is missing, id equals R.id.content and the
      // exception names it.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is any other view type.
      return new AdapterCreditInfoItemBinding((ConstraintLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
