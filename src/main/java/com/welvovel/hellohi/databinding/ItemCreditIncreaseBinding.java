/*
 * Binds the item_credit_increase layout, a CardView root with six required children: two plain
 * TextViews, an ImageView and three AppCompatTextViews. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind resolves the children one by one in a fixed order
 * and builds the holder only after every lookup succeeds. The private constructor means each
 * instance comes from bind, so all public fields are non-null views under the same root.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ItemCreditIncreaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final TextView tvName;

  private ItemCreditIncreaseBinding(@NonNull CardView rootView, @NonNull TextView btnOpen,
      @NonNull ImageView ivIcon, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivIcon = ivIcon;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind runs on the layout's own root; with attachToParent
    // true the root is then added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_credit_increase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditIncreaseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order btnOpen, ivIcon, tv1, tv2, tv3, tvName decides which id the error names:
      // if ivIcon and tvName are both absent, binding stops at ivIcon and tvName is never
      // searched.
      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv1;
      // The declared type has to match the view in the layout; findChildViewById is generic, so a
      // view of an incompatible class under tv1 surfaces as a ClassCastException at this
      // assignment.
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all children are found, so a wrong root type
      // shows up as a ClassCastException rather than a missing-id error.
      return new ItemCreditIncreaseBinding((CardView) rootView, btnOpen, ivIcon, tv1, tv2, tv3,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
