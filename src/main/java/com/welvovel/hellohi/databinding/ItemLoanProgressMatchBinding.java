/*
 * Binds the item_loan_progress_match layout, whose root is a ConstraintLayout holding nine
 * required views: six TextViews, two LinearLayouts and one CardView. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each child by ID and constructs the binding
 * only when every one is present; otherwise it throws with the name of the first missing ID. bind
 * can also wrap a tree inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ItemLoanProgressMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once an instance exists, because bind throws instead of
   * constructing the binding when a view is missing.
   */
  @NonNull
  public final TextView contacts;

  @NonNull
  public final TextView contactsNumber;

  @NonNull
  public final LinearLayout contactsPerson;

  @NonNull
  public final LinearLayout contactsPhoneNumber;

  @NonNull
  public final CardView matchCard;

  @NonNull
  public final TextView matchPrice;

  @NonNull
  public final TextView matchProductName;

  @NonNull
  public final TextView matchTimeLimit;

  @NonNull
  public final TextView recommendSuccessLabel;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private ItemLoanProgressMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contacts, @NonNull TextView contactsNumber,
      @NonNull LinearLayout contactsPerson, @NonNull LinearLayout contactsPhoneNumber,
      @NonNull CardView matchCard, @NonNull TextView matchPrice,
      @NonNull TextView matchProductName, @NonNull TextView matchTimeLimit,
      @NonNull TextView recommendSuccessLabel) {
    this.rootView = rootView;
    this.contacts = contacts;
    this.contactsNumber = contactsNumber;
    this.contactsPerson = contactsPerson;
    this.contactsPhoneNumber = contactsPhoneNumber;
    this.matchCard = matchCard;
    this.matchPrice = matchPrice;
    this.matchProductName = matchProductName;
    this.matchTimeLimit = matchTimeLimit;
    this.recommendSuccessLabel = recommendSuccessLabel;
  }

  /**
   * Returns the root typed as ConstraintLayout, which is narrower than the View the ViewBinding
   * interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): without a parent, the root gets no layout params from
   * a container.
   */
  @NonNull
  public static ItemLoanProgressMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanProgressMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below. With attachToRoot false, LayoutInflater returns the
    // layout's own root rather than parent, which is the view bind needs, while a non-null parent
    // still supplies layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_loan_progress_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanProgressMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every failed lookup one shared exit: break leaves the block with id
    // still holding the ID that was not found, and only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.contacts;
      TextView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contacts_number;
      TextView contactsNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactsNumber == null) {
        break missingId;
      }

      id = R.id.contacts_person;
      LinearLayout contactsPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactsPerson == null) {
        break missingId;
      }

      id = R.id.contacts_phone_number;
      LinearLayout contactsPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactsPhoneNumber == null) {
        break missingId;
      }

      id = R.id.match_card;
      CardView matchCard = ViewBindings.findChildViewById(rootView, id);
      if (matchCard == null) {
        break missingId;
      }

      id = R.id.match_price;
      TextView matchPrice = ViewBindings.findChildViewById(rootView, id);
      if (matchPrice == null) {
        break missingId;
      }

      id = R.id.match_product_name;
      TextView matchProductName = ViewBindings.findChildViewById(rootView, id);
      if (matchProductName == null) {
        break missingId;
      }

      id = R.id.match_time_limit;
      TextView matchTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (matchTimeLimit == null) {
        break missingId;
      }

      id = R.id.recommend_success_label;
      TextView recommendSuccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendSuccessLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ItemLoanProgressMatchBinding((ConstraintLayout) rootView, contacts, contactsNumber,
          contactsPerson, contactsPhoneNumber, matchCard, matchPrice, matchProductName,
          matchTimeLimit, recommendSuccessLabel);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a layout
    // lacking match_price ends here with id = R.id.match_price, and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
