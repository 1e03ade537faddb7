/*
 * Binds a bank card row whose root is a CardView, holding the bank icon, bank name, bank number,
 * two action text views and the card itself. inflate delegates to bind, which looks up the five
 * child ids in order and throws on the first missing one. Unlike the other fields, the card view
 * is taken from the root itself instead of being looked up.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class AdapterBankCardListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNumber;

  /**
   * The same object as rootView, so cardView and getRoot() return one instance under two names.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView defaultItem;

  @NonNull
  public final TextView settingItem;

  private AdapterBankCardListBinding(@NonNull CardView rootView, @NonNull ImageView bankIcon,
      @NonNull TextView bankName, @NonNull TextView bankNumber, @NonNull CardView cardView,
      @NonNull TextView defaultItem, @NonNull TextView settingItem) {
    this.rootView = rootView;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
    this.bankNumber = bankNumber;
    this.cardView = cardView;
    this.defaultItem = defaultItem;
    this.settingItem = settingItem;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent, so the root CardView gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, never by the inflater, so a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.adapter_bank_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBankCardListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each child lookup in turn, so the error message after a break names the child that
    // was not found.
    missingId: {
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

      id = R.id.bank_number;
      TextView bankNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankNumber == null) {
        break missingId;
      }

      // The root is cast here, before default_item and setting_item are checked, so a root that is
      // not a CardView throws ClassCastException even when those later children are missing.
      CardView cardView = (CardView) rootView;

      id = R.id.default_item;
      TextView defaultItem = ViewBindings.findChildViewById(rootView, id);
      if (defaultItem == null) {
        break missingId;
      }

      id = R.id.setting_item;
      TextView settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      return new AdapterBankCardListBinding((CardView) rootView, bankIcon, bankName, bankNumber,
          cardView, defaultItem, settingItem);
    }
    // Only the looked-up children can reach this point; the cardView step has no null check and
    // never breaks here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
