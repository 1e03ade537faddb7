/*
 * Gives typed access to the views of the dialog_increase_pay layout so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves nine child views by id and throws if any is absent. Only after that does it build the
 * instance, so every public field of a returned binding holds a view that was found. The instance
 * holds no other state and sets up no listeners, adapters or checked states on the views it
 * exposes.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class DialogIncreasePayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot; its declared type
   * matches the cast bind applies to the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOrderPay;

  @NonNull
  public final AppCompatRadioButton checkAliPay;

  @NonNull
  public final AppCompatRadioButton checkBank;

  @NonNull
  public final AppCompatRadioButton checkWeChat;

  @NonNull
  public final RadioGroup payTypeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, which has already found each argument by id before
   * calling this.
   */
  private DialogIncreasePayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnOrderPay, @NonNull AppCompatRadioButton checkAliPay,
      @NonNull AppCompatRadioButton checkBank, @NonNull AppCompatRadioButton checkWeChat,
      @NonNull RadioGroup payTypeLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tv1,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOrderPay = btnOrderPay;
    this.checkAliPay = checkAliPay;
    this.checkBank = checkBank;
    this.checkWeChat = checkWeChat;
    this.payTypeLayout = payTypeLayout;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tvPrice = tvPrice;
  }

  /**
   * Returns the same root view bind received, typed as ConstraintLayout so callers need no cast;
   * this is the view to give to a dialog or a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent layout params and the
   * caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static DialogIncreasePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static DialogIncreasePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching, because attachToRoot true would make inflate
    // return the parent instead of the new root, and bind would then search and cast the wrong
    // view; the parent is still passed so its layout params apply to the root.
    View root = inflater.inflate(R.layout.dialog_increase_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing child, the final cast throws ClassCastException
   * when rootView is not a ConstraintLayout.
   */
  @NonNull
  public static DialogIncreasePayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOrderPay;
      TextView btnOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPay == null) {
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

      id = R.id.payTypeLayout;
      RadioGroup payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      // The resource id is recycler_view while the field is recyclerView; the lookup goes by the
      // id shown here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when all nine lookups returned a view.
      return new DialogIncreasePayBinding((ConstraintLayout) rootView, btnClose, btnOrderPay,
          checkAliPay, checkBank, checkWeChat, payTypeLayout, recyclerView, tv1, tvPrice);
    }
    // id still holds the last id tried, which is the missing one: if btnOrderPay is absent, the
    // break leaves id at R.id.btnOrderPay and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
