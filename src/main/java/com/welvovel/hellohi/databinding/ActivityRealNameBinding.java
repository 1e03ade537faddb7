/*
 * Binds the activity_real_name layout to a ConstraintLayout root and nine required descendants.
 * These are a KeyboardView, a MaterialCheckBox, a back icon, a bottom LinearLayout, a submit text,
 * two AppCompatEditText fields, a NestedScrollView and a RelativeLayout title bar. inflate builds
 * the tree and passes it to bind, which checks the views in a fixed order starting with the
 * KeyboardView and stops at the first missing one. Only a full set produces a binding; the
 * instance holds nothing but these final references.
 */
package com.welvovel.hellohi.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvovel.hellohi.R;

public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalised form of its resource ID, R.id.CustomKeyboardView, which bind
   * resolves first.
   */
  @NonNull
  public final KeyboardView CustomKeyboardView;

  @NonNull
  public final MaterialCheckBox agreementCheck;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final TextView confirmSubmit;

  @NonNull
  public final AppCompatEditText idCardNumber;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatEditText userName;

  /**
   * Private; bind supplies every argument only after its null checks pass.
   */
  private ActivityRealNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyboardView CustomKeyboardView, @NonNull MaterialCheckBox agreementCheck,
      @NonNull ImageView backIcon, @NonNull LinearLayout bottomNav,
      @NonNull TextView confirmSubmit, @NonNull AppCompatEditText idCardNumber,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout titleBar,
      @NonNull AppCompatEditText userName) {
    this.rootView = rootView;
    this.CustomKeyboardView = CustomKeyboardView;
    this.agreementCheck = agreementCheck;
    this.backIcon = backIcon;
    this.bottomNav = bottomNav;
    this.confirmSubmit = confirmSubmit;
    this.idCardNumber = idCardNumber;
    this.nestedScrollView = nestedScrollView;
    this.titleBar = titleBar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a tree with no parent; the caller decides where the root goes.
   */
  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding manually keeps one code path for both
    // attachToParent values; a null parent with true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block. If CustomKeyboardView is missing, the exception names
    // it before any later view is even checked.
    missingId: {
      id = R.id.CustomKeyboardView;
      KeyboardView CustomKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (CustomKeyboardView == null) {
        break missingId;
      }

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

      id = R.id.bottom_nav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.confirm_submit;
      TextView confirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (confirmSubmit == null) {
        break missingId;
      }

      id = R.id.id_card_number;
      AppCompatEditText idCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (idCardNumber == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The same R.id.title_bar is bound as a BackTitleBar in the order binding; here it must be a
      // RelativeLayout, or the assignment throws ClassCastException.
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityRealNameBinding((ConstraintLayout) rootView, CustomKeyboardView,
          agreementCheck, backIcon, bottomNav, confirmSubmit, idCardNumber, nestedScrollView,
          titleBar, userName);
    }
    // The reported name is that of the ID the block stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
