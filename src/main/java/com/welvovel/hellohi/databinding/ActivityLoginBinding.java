/*
 * Binds the activity_login layout to a LinearLayout root and nine required descendants: a title
 * text, phone and code input fields, a code button, a bottom button, an agreement text with its
 * check image and that image's layout, and a toolbar. inflate builds the tree and always finishes
 * in bind. bind resolves the views in field order and returns a binding only when all nine exist.
 * The first missing one raises a NullPointerException carrying its resource name.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

/**
 * All view references are final and non-null once constructed, so callers can use them without
 * checks.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginBottomAgreement;

  @NonNull
  public final TextView loginBottomButton;

  @NonNull
  public final AppCompatImageView loginBottomCheck;

  @NonNull
  public final LinearLayout loginBottomCheckLayout;

  @NonNull
  public final AppCompatEditText loginEditCode;

  @NonNull
  public final TextView loginEditCodeButton;

  @NonNull
  public final AppCompatEditText loginEditPhone;

  @NonNull
  public final TextView loginTitleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginBottomAgreement, @NonNull TextView loginBottomButton,
      @NonNull AppCompatImageView loginBottomCheck, @NonNull LinearLayout loginBottomCheckLayout,
      @NonNull AppCompatEditText loginEditCode, @NonNull TextView loginEditCodeButton,
      @NonNull AppCompatEditText loginEditPhone, @NonNull TextView loginTitleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loginBottomAgreement = loginBottomAgreement;
    this.loginBottomButton = loginBottomButton;
    this.loginBottomCheck = loginBottomCheck;
    this.loginBottomCheckLayout = loginBottomCheckLayout;
    this.loginEditCode = loginEditCode;
    this.loginEditCodeButton = loginEditCodeButton;
    this.loginEditPhone = loginEditPhone;
    this.loginTitleText = loginTitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: null parent and no attaching.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when a parent is given. The parent is added to explicitly
    // afterwards, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the first null breaks out with id naming it. For
    // example, if login_edit_code is absent, the four earlier views resolve, id is
    // R.id.login_edit_code, and the exception reports that name.
    missingId: {
      id = R.id.login_bottom_agreement;
      TextView loginBottomAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomAgreement == null) {
        break missingId;
      }

      id = R.id.login_bottom_button;
      TextView loginBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomButton == null) {
        break missingId;
      }

      id = R.id.login_bottom_check;
      AppCompatImageView loginBottomCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomCheck == null) {
        break missingId;
      }

      // Unlike its siblings, this ID is written in camel case, so the layout must declare it in
      // exactly that form for the lookup to match.
      id = R.id.loginBottomCheckLayout;
      LinearLayout loginBottomCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomCheckLayout == null) {
        break missingId;
      }

      id = R.id.login_edit_code;
      AppCompatEditText loginEditCode = ViewBindings.findChildViewById(rootView, id);
      if (loginEditCode == null) {
        break missingId;
      }

      id = R.id.login_edit_code_button;
      TextView loginEditCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEditCodeButton == null) {
        break missingId;
      }

      id = R.id.login_edit_phone;
      AppCompatEditText loginEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginEditPhone == null) {
        break missingId;
      }

      id = R.id.login_title_text;
      TextView loginTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, loginBottomAgreement,
          loginBottomButton, loginBottomCheck, loginBottomCheckLayout, loginEditCode,
          loginEditCodeButton, loginEditPhone, loginTitleText, toolbar);
    }
    // The name is resolved only on failure, so successful binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
