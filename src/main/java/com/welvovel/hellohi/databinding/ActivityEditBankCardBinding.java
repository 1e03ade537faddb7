/*
 * Binds the activity_edit_bank_card layout to fifteen typed views under a ConstraintLayout root,
 * covering the card, bank and phone text fields, their labels, a divider and two LinearLayout
 * controls. The inflate overloads create the tree and delegate to bind. bind finds each child in
 * alphabetical order of id names, stops at the first one missing, and throws a
 * NullPointerException that names it. Only after all fifteen are found does it call the private
 * constructor, so a returned binding has every field filled.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ActivityEditBankCardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the fifteen child fields below are public and final, so
   * callers can use them but cannot reassign them.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backIcon;

  @NonNull
  public final CardView bankCard;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameLabel;

  @NonNull
  public final TextView bankNumber;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView cardType;

  /**
   * Declared as a plain View, so the layout may use any view class for this id and the lookup
   * still succeeds.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView openName;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout unbundBankCard;

  /**
   * The argument order must match the call at the end of bind exactly. Several parameters share
   * the TextView type, so a swap would still compile and quietly bind the wrong views.
   */
  private ActivityEditBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backIcon, @NonNull CardView bankCard, @NonNull ImageView bankIcon,
      @NonNull TextView bankName, @NonNull TextView bankNameLabel, @NonNull TextView bankNumber,
      @NonNull TextView cardNumber, @NonNull TextView cardNumberLabel, @NonNull TextView cardType,
      @NonNull View divider, @NonNull TextView openName, @NonNull TextView phoneNumber,
      @NonNull TextView phoneNumberLabel, @NonNull RelativeLayout titleBar,
      @NonNull LinearLayout unbundBankCard) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bankCard = bankCard;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
    this.bankNameLabel = bankNameLabel;
    this.bankNumber = bankNumber;
    this.cardNumber = cardNumber;
    this.cardNumberLabel = cardNumberLabel;
    this.cardType = cardType;
    this.divider = divider;
    this.openName = openName;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLabel = phoneNumberLabel;
    this.titleBar = titleBar;
    this.unbundBankCard = unbundBankCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches; attaching is left to the addView call so
    // both flag values share one path. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBankCardBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.back_icon;
      // Each result is cast to its local's declared type on assignment, so an id whose view class
      // differs from that type throws ClassCastException rather than being reported as missing.
      LinearLayout backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bank_card;
      CardView bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.bank_icon;
      ImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_label;
      TextView bankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLabel == null) {
        break missingId;
      }

      id = R.id.bank_number;
      TextView bankNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankNumber == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is required like the other fifteen views; if it is absent, the whole bind
      // fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.open_name;
      TextView openName = ViewBindings.findChildViewById(rootView, id);
      if (openName == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.unbund_bank_card;
      LinearLayout unbundBankCard = ViewBindings.findChildViewById(rootView, id);
      if (unbundBankCard == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; a different root
      // type throws ClassCastException even after all children are found.
      return new ActivityEditBankCardBinding((ConstraintLayout) rootView, backIcon, bankCard,
          bankIcon, bankName, bankNameLabel, bankNumber, cardNumber, cardNumberLabel, cardType,
          divider, openName, phoneNumber, phoneNumberLabel, titleBar, unbundBankCard);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if the first
    // six views are found and card_number is not, id is R.id.card_number, and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
