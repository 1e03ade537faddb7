/*
 * Binds the item_agreement layout, a RelativeLayout root with one required TextView child. inflate
 * produces the view tree and delegates to bind. If item_agreement_text is not found, bind throws a
 * NullPointerException naming that id; otherwise it wraps the root and the text view in the
 * holder.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ItemAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemAgreementText;

  private ItemAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemAgreementText) {
    this.rootView = rootView;
    this.itemAgreementText = itemAgreementText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agreement, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater derived from parent; parent must be non-null
      // here or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreementBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_agreement_text;
      TextView itemAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreementText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException even though the child was found.
      return new ItemAgreementBinding((RelativeLayout) rootView, itemAgreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
