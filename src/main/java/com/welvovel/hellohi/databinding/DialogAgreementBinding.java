/*
 * Gives typed access to the dialog_agreement layout: a LinearLayout root holding three TextViews
 * and one MaterialButton. Callers use an inflate overload or hand an existing view to bind, and
 * both paths end in bind. It checks the four ids in a fixed order and either returns a fully
 * populated binding or throws. Fields are final and set once in the private constructor, so a
 * binding never changes which views it points to.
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

import com.google.android.material.button.MaterialButton;
import com.welvovel.hellohi.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAgreementBottom;

  @NonNull
  public final TextView dialogAgreementClose;

  @NonNull
  public final TextView dialogAgreementContent;

  @NonNull
  public final MaterialButton dialogAgreementOk;

  private DialogAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAgreementBottom, @NonNull TextView dialogAgreementClose,
      @NonNull TextView dialogAgreementContent, @NonNull MaterialButton dialogAgreementOk) {
    this.rootView = rootView;
    this.dialogAgreementBottom = dialogAgreementBottom;
    this.dialogAgreementClose = dialogAgreementClose;
    this.dialogAgreementContent = dialogAgreementContent;
    this.dialogAgreementOk = dialogAgreementOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built detached and then added by hand only when asked. With attachment left to
    // the inflater, it would return the parent instead, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_agreement_bottom;
      TextView dialogAgreementBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreementBottom == null) {
        // Breaking out of the labeled block skips every later lookup. When several views are
        // missing, the exception names only the first in this order, so dialog_agreement_bottom is
        // reported ahead of close, content and ok.
        break missingId;
      }

      id = R.id.dialog_agreement_close;
      TextView dialogAgreementClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreementClose == null) {
        break missingId;
      }

      id = R.id.dialog_agreement_content;
      TextView dialogAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreementContent == null) {
        break missingId;
      }

      id = R.id.dialog_agreement_ok;
      MaterialButton dialogAgreementOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreementOk == null) {
        break missingId;
      }

      return new DialogAgreementBinding((LinearLayout) rootView, dialogAgreementBottom,
          dialogAgreementClose, dialogAgreementContent, dialogAgreementOk);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it back into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
