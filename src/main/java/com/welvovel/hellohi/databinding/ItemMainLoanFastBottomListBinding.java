/*
 * Binds item_main_loan_fast_bottom_list, a ConstraintLayout root with seven required children:
 * five TextViews, an AppCompatImageView and a FlexboxLayout from the flexbox library. Inflating
 * always ends in bind, which checks the IDs in a fixed order. It either returns a binding holding
 * all seven views or throws, naming the first absent one. The binding holds no state beyond these
 * final references, so one instance stays usable for as long as its view tree is.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.welvovel.hellohi.R;

public final class ItemMainLoanFastBottomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lookups never leave these fields null: bind throws before the constructor runs if any view is
   * absent.
   */
  @NonNull
  public final TextView hotLabel;

  @NonNull
  public final TextView itemMainLoanFastApplyCount;

  @NonNull
  public final AppCompatImageView itemMainLoanFastLogo;

  @NonNull
  public final TextView itemMainLoanFastName;

  @NonNull
  public final TextView itemMainLoanFastPrice;

  @NonNull
  public final FlexboxLayout itemMainLoanFastTag;

  @NonNull
  public final TextView itemMainLoanFastTip;

  /**
   * Reached only from bind, which passes views it has already found.
   */
  private ItemMainLoanFastBottomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hotLabel, @NonNull TextView itemMainLoanFastApplyCount,
      @NonNull AppCompatImageView itemMainLoanFastLogo, @NonNull TextView itemMainLoanFastName,
      @NonNull TextView itemMainLoanFastPrice, @NonNull FlexboxLayout itemMainLoanFastTag,
      @NonNull TextView itemMainLoanFastTip) {
    this.rootView = rootView;
    this.hotLabel = hotLabel;
    this.itemMainLoanFastApplyCount = itemMainLoanFastApplyCount;
    this.itemMainLoanFastLogo = itemMainLoanFastLogo;
    this.itemMainLoanFastName = itemMainLoanFastName;
    this.itemMainLoanFastPrice = itemMainLoanFastPrice;
    this.itemMainLoanFastTag = itemMainLoanFastTag;
    this.itemMainLoanFastTip = itemMainLoanFastTip;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the root's real type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLoanFastBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ItemMainLoanFastBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's root rather than
    // parent, so bind receives the right view. The parent, if any, still decides the root's layout
    // params, and attaching happens as a separate step.
    View root = inflater.inflate(R.layout.item_main_loan_fast_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLoanFastBottomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path after it. At
    // that point the ID of the view just looked for is already in id.
    missingId: {
      // IDs are tried in field order, so when hotLabel and item_main_loan_fast_tip are both
      // missing, the message names hotLabel only.
      id = R.id.hotLabel;
      TextView hotLabel = ViewBindings.findChildViewById(rootView, id);
      if (hotLabel == null) {
        break missingId;
      }

      id = R.id.item_main_loan_fast_applyCount;
      TextView itemMainLoanFastApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLoanFastApplyCount == null) {
        break missingId;
      }

      id = R.id.item_main_loan_fast_logo;
      AppCompatImageView itemMainLoanFastLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLoanFastLogo == null) {
        break missingId;
      }

      id = R.id.item_main_loan_fast_name;
      TextView itemMainLoanFastName = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLoanFastName == null) {
        break missingId;
      }

      id = R.id.item_main_loan_fast_price;
      TextView itemMainLoanFastPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLoanFastPrice == null) {
        break missingId;
      }

      id = R.id.item_main_loan_fast_tag;
      FlexboxLayout itemMainLoanFastTag = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLoanFastTag == null) {
        break missingId;
      }

      id = R.id.item_main_loan_fast_tip;
      TextView itemMainLoanFastTip = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLoanFastTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMainLoanFastBottomListBinding((ConstraintLayout) rootView, hotLabel,
          itemMainLoanFastApplyCount, itemMainLoanFastLogo, itemMainLoanFastName,
          itemMainLoanFastPrice, itemMainLoanFastTag, itemMainLoanFastTip);
    }
    // Converts the int id to its package:id/name resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
