/*
 * Binds the item_increase_pay layout, a ConstraintLayout root with one image and two text views,
 * into public fields. Both inflate overloads end in bind, which finds each child by id in order
 * and throws NullPointerException naming the first id that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ItemIncreasePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvSaveMoney;

  private ItemIncreasePayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFire,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvSaveMoney) {
    this.rootView = rootView;
    this.ivFire = ivFire;
    this.tvName = tvName;
    this.tvSaveMoney = tvSaveMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncreasePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncreasePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_increase_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncreasePayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.tvName;
      // The lookup is generic, so a view with this id that is not an AppCompatTextView throws
      // ClassCastException on assignment instead of breaking out.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSaveMoney;
      TextView tvSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemIncreasePayBinding((ConstraintLayout) rootView, ivFire, tvName, tvSaveMoney);
    }
    // id holds the last id tried, which is the missing one. For example, if tvName is absent,
    // ivFire was found and tvSaveMoney is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
