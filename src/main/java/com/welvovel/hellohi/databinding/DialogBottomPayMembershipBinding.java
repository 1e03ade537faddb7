/*
 * Holds typed references to 22 child views of the dialog_bottom_pay_membership layout plus its
 * LinearLayout root. These include scroll and list containers, two ConstraintLayouts, a RadioGroup
 * with three radio buttons, a checkbox, an ImageView, and TextViews for names, prices, tags, a
 * hint, a title and a pay control. The inflate overloads produce the view and hand it to bind,
 * which resolves the children one by one in the same order the fields are declared. Only a
 * complete set is passed on to the private constructor. Nothing here sets text or listeners; the
 * class only locates views.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class DialogBottomPayMembershipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout basicsRights;

  /**
   * The three radio buttons and payTypeLayout are found independently by id, so bind checks only
   * that each exists under the root, not that the buttons sit inside that RadioGroup.
   */
  @NonNull
  public final AppCompatRadioButton checkAliPay;

  @NonNull
  public final AppCompatRadioButton checkBank;

  @NonNull
  public final AppCompatRadioButton checkWeChat;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CheckBox extCheckBox;

  @NonNull
  public final TextView extPrice;

  @NonNull
  public final TextView extProductName;

  @NonNull
  public final ConstraintLayout extRights;

  @NonNull
  public final TextView extTag;

  @NonNull
  public final TextView hint;

  /**
   * Typed as TextView, so bind accepts any TextView subclass with the pay_button id. A layout that
   * put some other widget type there would fail with ClassCastException at the lookup, not with
   * the missing-view exception.
   */
  @NonNull
  public final TextView payButton;

  @NonNull
  public final RadioGroup payTypeLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rightsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPrice;

  /**
   * The 23 parameters map one to one onto the fields, and their order must match the call in bind.
   * Many neighbours share the type TextView, so swapping two would still compile but would bind
   * the wrong views.
   */
  private DialogBottomPayMembershipBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout basicsRights, @NonNull AppCompatRadioButton checkAliPay,
      @NonNull AppCompatRadioButton checkBank, @NonNull AppCompatRadioButton checkWeChat,
      @NonNull ImageView closeButton, @NonNull CheckBox extCheckBox, @NonNull TextView extPrice,
      @NonNull TextView extProductName, @NonNull ConstraintLayout extRights,
      @NonNull TextView extTag, @NonNull TextView hint, @NonNull TextView payButton,
      @NonNull RadioGroup payTypeLayout, @NonNull TextView price, @NonNull TextView productName,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rightsLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tag, @NonNull TextView title,
      @NonNull TextView tv1, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.basicsRights = basicsRights;
    this.checkAliPay = checkAliPay;
    this.checkBank = checkBank;
    this.checkWeChat = checkWeChat;
    this.closeButton = closeButton;
    this.extCheckBox = extCheckBox;
    this.extPrice = extPrice;
    this.extProductName = extProductName;
    this.extRights = extRights;
    this.extTag = extTag;
    this.hint = hint;
    this.payButton = payButton;
    this.payTypeLayout = payTypeLayout;
    this.price = price;
    this.productName = productName;
    this.recyclerView = recyclerView;
    this.rightsLayout = rightsLayout;
    this.scrollView = scrollView;
    this.tag = tag;
    this.title = title;
    this.tv1 = tv1;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPayMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the returned root is detached and carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPayMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root returned is the layout's own LinearLayout that
    // bind expects. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_pay_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPayMembershipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from basics_rights through tvPrice. When several views are absent, the first
      // missing one in this sequence is the one named in the exception.
      id = R.id.basics_rights;
      ConstraintLayout basicsRights = ViewBindings.findChildViewById(rootView, id);
      if (basicsRights == null) {
        break missingId;
      }

      id = R.id.checkAliPay;
      AppCompatRadioButton checkAliPay = ViewBindings.findChildViewById(rootView, id);
      if (checkAliPay == null) {
        break missingId;
      }

      id = R.id.checkBank;
      AppCompatRadioButton checkBank = ViewBindings.findChildViewById(rootView, id);
      if (checkBank == null) {
        break missingId;
      }

      id = R.id.checkWeChat;
      AppCompatRadioButton checkWeChat = ViewBindings.findChildViewById(rootView, id);
      if (checkWeChat == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ext_check_box;
      CheckBox extCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (extCheckBox == null) {
        break missingId;
      }

      id = R.id.ext_price;
      TextView extPrice = ViewBindings.findChildViewById(rootView, id);
      if (extPrice == null) {
        break missingId;
      }

      id = R.id.ext_product_name;
      TextView extProductName = ViewBindings.findChildViewById(rootView, id);
      if (extProductName == null) {
        break missingId;
      }

      id = R.id.ext_rights;
      ConstraintLayout extRights = ViewBindings.findChildViewById(rootView, id);
      if (extRights == null) {
        break missingId;
      }

      id = R.id.ext_tag;
      TextView extTag = ViewBindings.findChildViewById(rootView, id);
      if (extTag == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // This id is camelCase (payTypeLayout) while pay_button next to it is snake_case; each
      // lookup uses the exact R.id name, whatever form the field name takes.
      id = R.id.payTypeLayout;
      RadioGroup payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // recycler_view is also looked up in DialogCommonRadioListBinding. Each binding searches
      // only under its own root, so reusing the id name across layouts causes no clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rights_layout;
      LinearLayout rightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightsLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 22 children resolve, so a root of another
      // type gives ClassCastException after the lookups have succeeded.
      return new DialogBottomPayMembershipBinding((LinearLayout) rootView, basicsRights,
          checkAliPay, checkBank, checkWeChat, closeButton, extCheckBox, extPrice, extProductName,
          extRights, extTag, hint, payButton, payTypeLayout, price, productName, recyclerView,
          rightsLayout, scrollView, tag, title, tv1, tvPrice);
    }
    // The label and this local String share the name missingId; Java keeps labels and variables in
    // separate namespaces, so both can exist. Execution reaches here only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
