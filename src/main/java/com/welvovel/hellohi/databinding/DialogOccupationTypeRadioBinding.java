/*
 * Gives typed access to the views of the dialog_occupation_type_radio layout, whose root is a
 * LinearLayout. The views include three RadioGroups, nine MaterialRadioButtons, a nested
 * LinearLayout and two TextViews. Both inflate overloads inflate the layout and pass the root to
 * bind, which looks up fourteen children by id and throws NullPointerException on the first absent
 * one. Only a fully resolved set reaches the private constructor, so every public field of an
 * instance is non-null and set once. Each group and each button is found directly under the root
 * by its own id. bind does not check which buttons sit in which group and sets no checked state,
 * visibility or listeners.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.welvovel.hellohi.R;

public final class DialogOccupationTypeRadioBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton businessIncome1;

  @NonNull
  public final MaterialRadioButton businessIncome2;

  @NonNull
  public final MaterialRadioButton businessIncome3;

  /**
   * Stored separately from businessIncome1 to businessIncome3; nothing here links the group to
   * those buttons.
   */
  @NonNull
  public final RadioGroup businessIncomeGroup;

  @NonNull
  public final RadioGroup businessLicenseRegTimeGroup;

  @NonNull
  public final MaterialRadioButton businessOwner;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Same class as the root but a separate child found by the more_layout id, not the root itself.
   */
  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final MaterialRadioButton notBusinessOwner;

  /**
   * One of three RadioGroups exposed here; like the others it is found by id with no check of the
   * buttons inside it.
   */
  @NonNull
  public final RadioGroup occupationTypeGroup;

  @NonNull
  public final MaterialRadioButton regTime1;

  @NonNull
  public final MaterialRadioButton regTime2;

  @NonNull
  public final MaterialRadioButton regTime3;

  /**
   * Private, so instances come only from bind after all fourteen views were found; argument order
   * matches the lookup order in bind.
   */
  private DialogOccupationTypeRadioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton businessIncome1, @NonNull MaterialRadioButton businessIncome2,
      @NonNull MaterialRadioButton businessIncome3, @NonNull RadioGroup businessIncomeGroup,
      @NonNull RadioGroup businessLicenseRegTimeGroup, @NonNull MaterialRadioButton businessOwner,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull LinearLayout moreLayout,
      @NonNull MaterialRadioButton notBusinessOwner, @NonNull RadioGroup occupationTypeGroup,
      @NonNull MaterialRadioButton regTime1, @NonNull MaterialRadioButton regTime2,
      @NonNull MaterialRadioButton regTime3) {
    this.rootView = rootView;
    this.businessIncome1 = businessIncome1;
    this.businessIncome2 = businessIncome2;
    this.businessIncome3 = businessIncome3;
    this.businessIncomeGroup = businessIncomeGroup;
    this.businessLicenseRegTimeGroup = businessLicenseRegTimeGroup;
    this.businessOwner = businessOwner;
    this.cancel = cancel;
    this.confirm = confirm;
    this.moreLayout = moreLayout;
    this.notBusinessOwner = notBusinessOwner;
    this.occupationTypeGroup = occupationTypeGroup;
    this.regTime1 = regTime1;
    this.regTime2 = regTime2;
    this.regTime3 = regTime3;
  }

  /**
   * Returns the root bind received, with no cast needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params, so the caller must place the root itself.
   */
  @NonNull
  public static DialogOccupationTypeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static DialogOccupationTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; with true it would return
    // parent, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.dialog_occupation_type_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id, so when several views are absent, the one reported is
   * the earliest name; for example, with both cancel and reg_time_2 absent, the message names
   * cancel.
   */
  @NonNull
  public static DialogOccupationTypeRadioBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Underscored ids such as business_income_1 map to camel-cased fields such as
      // businessIncome1.
      id = R.id.business_income_1;
      MaterialRadioButton businessIncome1 = ViewBindings.findChildViewById(rootView, id);
      if (businessIncome1 == null) {
        break missingId;
      }

      id = R.id.business_income_2;
      MaterialRadioButton businessIncome2 = ViewBindings.findChildViewById(rootView, id);
      if (businessIncome2 == null) {
        break missingId;
      }

      id = R.id.business_income_3;
      MaterialRadioButton businessIncome3 = ViewBindings.findChildViewById(rootView, id);
      if (businessIncome3 == null) {
        break missingId;
      }

      id = R.id.business_income_group;
      RadioGroup businessIncomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (businessIncomeGroup == null) {
        break missingId;
      }

      id = R.id.business_license_reg_time_group;
      RadioGroup businessLicenseRegTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseRegTimeGroup == null) {
        break missingId;
      }

      id = R.id.business_owner;
      MaterialRadioButton businessOwner = ViewBindings.findChildViewById(rootView, id);
      if (businessOwner == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.not_business_owner;
      MaterialRadioButton notBusinessOwner = ViewBindings.findChildViewById(rootView, id);
      if (notBusinessOwner == null) {
        break missingId;
      }

      id = R.id.occupation_type_group;
      RadioGroup occupationTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (occupationTypeGroup == null) {
        break missingId;
      }

      id = R.id.reg_time_1;
      MaterialRadioButton regTime1 = ViewBindings.findChildViewById(rootView, id);
      if (regTime1 == null) {
        break missingId;
      }

      id = R.id.reg_time_2;
      MaterialRadioButton regTime2 = ViewBindings.findChildViewById(rootView, id);
      if (regTime2 == null) {
        break missingId;
      }

      id = R.id.reg_time_3;
      MaterialRadioButton regTime3 = ViewBindings.findChildViewById(rootView, id);
      if (regTime3 == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new DialogOccupationTypeRadioBinding((LinearLayout) rootView, businessIncome1,
          businessIncome2, businessIncome3, businessIncomeGroup, businessLicenseRegTimeGroup,
          businessOwner, cancel, confirm, moreLayout, notBusinessOwner, occupationTypeGroup,
          regTime1, regTime2, regTime3);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
