/*
 * Gives typed access to the views of the bank-card binding screen, so callers reach each input,
 * label and button without their own lookups. A caller either uses inflate, which builds
 * R.layout.activity_bind_bank_card and hands the new root to bind, or calls bind on a tree that is
 * already inflated. bind resolves all 23 child views in a fixed order and passes them to the
 * private constructor, which stores them in final fields. If any one view is absent, no instance
 * is created and a NullPointerException naming the first missing ID is thrown instead.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvovel.hellohi.R;
import com.welvovel.hellohi.funtion.ui.view.CleanableEditText;

/**
 * Implements ViewBinding, so generic code can get the top view through getRoot without knowing
 * this layout's type.
 */
public final class ActivityBindBankCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox agreementCheck;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView bankCardNumber;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final TextView confirmSubmit;

  @NonNull
  public final AppCompatEditText editBankCardNumber;

  @NonNull
  public final AppCompatEditText editBankName;

  @NonNull
  public final AppCompatEditText editName;

  /**
   * The only field of the project's own CleanableEditText type; the lookup result is cast to it on
   * assignment in bind, so the layout must declare that class for edit_phone_number or a
   * ClassCastException follows.
   */
  @NonNull
  public final CleanableEditText editPhoneNumber;

  @NonNull
  public final AppCompatEditText editSmsCode;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final TextView idCardLabel;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView loginPhoneNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView smsCode;

  @NonNull
  public final LinearLayout smsCodeLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Reached only from bind, and only after every lookup returned non-null, so no field of a
   * constructed binding is ever null; the argument order must stay in step with the call in bind.
   */
  private ActivityBindBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox agreementCheck, @NonNull ImageView backIcon,
      @NonNull TextView bankCardNumber, @NonNull TextView bankName, @NonNull LinearLayout bottomNav,
      @NonNull TextView btnSendCode, @NonNull TextView confirmSubmit,
      @NonNull AppCompatEditText editBankCardNumber, @NonNull AppCompatEditText editBankName,
      @NonNull AppCompatEditText editName, @NonNull CleanableEditText editPhoneNumber,
      @NonNull AppCompatEditText editSmsCode, @NonNull TextView idCard,
      @NonNull TextView idCardLabel, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView loginPhoneNumber, @NonNull TextView name, @NonNull TextView phoneNumber,
      @NonNull TextView phoneNumberLabel, @NonNull TextView smsCode,
      @NonNull LinearLayout smsCodeLayout, @NonNull LinearLayout tipsLayout,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.backIcon = backIcon;
    this.bankCardNumber = bankCardNumber;
    this.bankName = bankName;
    this.bottomNav = bottomNav;
    this.btnSendCode = btnSendCode;
    this.confirmSubmit = confirmSubmit;
    this.editBankCardNumber = editBankCardNumber;
    this.editBankName = editBankName;
    this.editName = editName;
    this.editPhoneNumber = editPhoneNumber;
    this.editSmsCode = editSmsCode;
    this.idCard = idCard;
    this.idCardLabel = idCardLabel;
    this.infoLayout = infoLayout;
    this.loginPhoneNumber = loginPhoneNumber;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLabel = phoneNumberLabel;
    this.smsCode = smsCode;
    this.smsCodeLayout = smsCodeLayout;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_bank_card, parent, false);
    // With attachToParent true the parent must be non-null, since addView is then called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBankCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this block to the error path below, with id still holding
    // the ID just looked up; the return at the end is the only normal exit. Checks run in the
    // order below, so if both bank_name and title_bar are absent, bank_name is the one reported.
    missingId: {
      id = R.id.agreement_check;
      MaterialCheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bank_card_number;
      TextView bankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumber == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.confirm_submit;
      TextView confirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (confirmSubmit == null) {
        break missingId;
      }

      id = R.id.edit_bank_card_number;
      AppCompatEditText editBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editBankCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_bank_name;
      AppCompatEditText editBankName = ViewBindings.findChildViewById(rootView, id);
      if (editBankName == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      CleanableEditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edit_sms_code;
      AppCompatEditText editSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = R.id.id_card;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.id_card_label;
      TextView idCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (idCardLabel == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.login_phone_number;
      TextView loginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.sms_code;
      TextView smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.sms_code_layout;
      LinearLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type throws a ClassCastException
      // here, after all 23 lookups have already succeeded.
      return new ActivityBindBankCardBinding((ConstraintLayout) rootView, agreementCheck, backIcon,
          bankCardNumber, bankName, bottomNav, btnSendCode, confirmSubmit, editBankCardNumber,
          editBankName, editName, editPhoneNumber, editSmsCode, idCard, idCardLabel, infoLayout,
          loginPhoneNumber, name, phoneNumber, phoneNumberLabel, smsCode, smsCodeLayout, tipsLayout,
          titleBar);
    }
    // Only reached through a break. getResourceName gives the full "package:type/entry" name, e.g.
    // "com.welvovel.hellohi:id/bank_name" when the bank_name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as a NullPointerException rather than a null field, so the caller
    // never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
