/*
 * Binds the item_loan_member_goods layout, a CardView root with a logo image and three text views,
 * into public fields. Both inflate overloads pass the new root to bind. bind first takes the root
 * itself as cardView, then looks up the four children in order, and throws with the id of the
 * first one missing. The root card is reachable both through getRoot and through cardView.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ItemLoanMemberGoodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, not a separate child card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView itemMainLoanFastLogo;

  @NonNull
  public final TextView itemMainLoanFastName;

  @NonNull
  public final TextView itemMainLoanFastPrice;

  @NonNull
  public final TextView itemMainLoanFastTip;

  /**
   * The constructor is private, so instances exist only after bind has found every child.
   */
  private ItemLoanMemberGoodsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView itemMainLoanFastLogo,
      @NonNull TextView itemMainLoanFastName, @NonNull TextView itemMainLoanFastPrice,
      @NonNull TextView itemMainLoanFastTip) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemMainLoanFastLogo = itemMainLoanFastLogo;
    this.itemMainLoanFastName = itemMainLoanFastName;
    this.itemMainLoanFastPrice = itemMainLoanFastPrice;
    this.itemMainLoanFastTip = itemMainLoanFastTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanMemberGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanMemberGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false. The addView below attaches it
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loan_member_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanMemberGoodsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // This runs before any lookup, so a root that is not a CardView throws ClassCastException
      // before any child is checked. id is still unassigned here, which is allowed because no
      // break can occur before its first assignment.
      CardView cardView = (CardView) rootView;

      id = R.id.item_main_loan_fast_logo;
      // An id that is present but not on an AppCompatImageView fails with ClassCastException, not
      // with the missing-id message.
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

      id = R.id.item_main_loan_fast_tip;
      TextView itemMainLoanFastTip = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLoanFastTip == null) {
        break missingId;
      }

      // Reached only when the logo, name, price and tip were all found.
      return new ItemLoanMemberGoodsBinding((CardView) rootView, cardView, itemMainLoanFastLogo,
          itemMainLoanFastName, itemMainLoanFastPrice, itemMainLoanFastTip);
    }
    // Names the first missing child in lookup order, e.g.
    // "com.welvovel.hellohi:id/item_main_loan_fast_logo" when the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
