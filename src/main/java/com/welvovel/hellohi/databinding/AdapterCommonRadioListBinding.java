/*
 * Binds a single-checkbox row whose root must be a LinearLayout, with one required
 * MaterialCheckBox child. inflate delegates to bind, which either returns the binding or throws
 * naming the check_text id when that child is absent.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvovel.hellohi.R;

public final class AdapterCommonRadioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference, and it must be a MaterialCheckBox rather than a plain CheckBox.
   */
  @NonNull
  public final MaterialCheckBox checkText;

  private AdapterCommonRadioListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkText) {
    this.rootView = rootView;
    this.checkText = checkText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false only supplies layout params; adding the view to
    // the parent happens below and only when requested.
    View root = inflater.inflate(R.layout.adapter_common_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonRadioListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_text;
      // With one lookup, the only id the error can name is check_text.
      MaterialCheckBox checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new AdapterCommonRadioListBinding((LinearLayout) rootView, checkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
