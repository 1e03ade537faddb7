/*
 * Connects the layout dialog_real_name_back to typed fields for its LinearLayout root and its two
 * TextViews, cancel and confirm. Both inflate overloads end in bind, which looks up each view by
 * id and fails with the resource name of the first view it cannot find.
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

/**
 * Binding for R.layout.dialog_real_name_back, in the form of the other binding copies (no generator runs here).
 */
public final class DialogRealNameBackBinding implements ViewBinding {
  /**
   * This is the inflated layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * The constructor is private, so instances come only from bind, after both views have been
   * found.
   */
  private DialogRealNameBackBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout params, and the view is
    // added only when asked. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_real_name_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameBackBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when the block is left early it still names the view
    // that was not found. Views are checked in order, cancel first and then confirm.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogRealNameBackBinding((LinearLayout) rootView, cancel, confirm);
    }
    // The full resource name, such as package:id/entry, makes the failure message point at the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
