/*
 * Binds the activity_intelligent_evaluation layout to seventeen typed views under a
 * ConstraintLayout root, including text fields for amount, purpose and identity, a
 * MaterialCheckBox, a CardView, two images and a confirm control. The inflate overloads build the
 * view tree and delegate to bind. bind looks up each child in alphabetical order of id names and
 * stops at the first one it cannot find. It then throws a NullPointerException naming that id.
 * Only when all seventeen are found does it call the private constructor, so a returned binding
 * has every field filled.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvovel.hellohi.R;

public final class ActivityIntelligentEvaluationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the seventeen child fields are public and final, set
   * once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  /**
   * Typed as MaterialCheckBox, so the agreement_check view in the layout must be that class or a
   * subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final MaterialCheckBox agreementCheck;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountTitle;

  /**
   * Here back_icon is an ImageView, while other layouts may use a different class under the same
   * id; each binding's field type follows its own layout.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView loanPurpose;

  @NonNull
  public final TextView payMember;

  @NonNull
  public final CardView payMemberCard;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final TextView purpose;

  @NonNull
  public final TextView realName;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipDescribe;

  /**
   * Private, so bind is its only caller. The argument order must match bind's final call exactly,
   * because many parameters share the TextView type and a swap would still compile but bind the
   * wrong views.
   */
  private ActivityIntelligentEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull MaterialCheckBox agreementCheck,
      @NonNull TextView amount, @NonNull TextView amountTitle, @NonNull ImageView backIcon,
      @NonNull TextView confirmButton, @NonNull TextView info, @NonNull TextView loanPurpose,
      @NonNull TextView payMember, @NonNull CardView payMemberCard, @NonNull TextView phoneNumber,
      @NonNull ImageView placeholder, @NonNull TextView purpose, @NonNull TextView realName,
      @NonNull RelativeLayout titleBar, @NonNull TextView userName, @NonNull TextView vipDescribe) {
    this.rootView = rootView;
    this.account = account;
    this.agreementCheck = agreementCheck;
    this.amount = amount;
    this.amountTitle = amountTitle;
    this.backIcon = backIcon;
    this.confirmButton = confirmButton;
    this.info = info;
    this.loanPurpose = loanPurpose;
    this.payMember = payMember;
    this.payMemberCard = payMemberCard;
    this.phoneNumber = phoneNumber;
    this.placeholder = placeholder;
    this.purpose = purpose;
    this.realName = realName;
    this.titleBar = titleBar;
    this.userName = userName;
    this.vipDescribe = vipDescribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply, with attaching always off; addView
    // below attaches on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intelligent_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentEvaluationBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.account;
      // Each lookup's generic result is cast on assignment; a view of the wrong class under an id
      // throws ClassCastException instead of breaking to the missing-id path.
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.agreement_check;
      MaterialCheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.loan_purpose;
      TextView loanPurpose = ViewBindings.findChildViewById(rootView, id);
      if (loanPurpose == null) {
        break missingId;
      }

      id = R.id.pay_member;
      TextView payMember = ViewBindings.findChildViewById(rootView, id);
      if (payMember == null) {
        break missingId;
      }

      // pay_member and pay_member_card are separate ids with separate fields, checked one after
      // the other.
      id = R.id.pay_member_card;
      CardView payMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (payMemberCard == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.purpose;
      TextView purpose = ViewBindings.findChildViewById(rootView, id);
      if (purpose == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_describe;
      TextView vipDescribe = ViewBindings.findChildViewById(rootView, id);
      if (vipDescribe == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other type
      // throws ClassCastException even after all seventeen children are found.
      return new ActivityIntelligentEvaluationBinding((ConstraintLayout) rootView, account,
          agreementCheck, amount, amountTitle, backIcon, confirmButton, info, loanPurpose,
          payMember, payMemberCard, phoneNumber, placeholder, purpose, realName, titleBar, userName,
          vipDescribe);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if the first
    // ten views through pay_member_card are found but phone_number is missing, id is
    // R.id.phone_number and the message names it; placeholder and the views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
