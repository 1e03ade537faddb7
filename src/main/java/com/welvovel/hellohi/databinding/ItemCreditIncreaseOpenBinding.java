/*
 * Binds the item_credit_increase_open layout, a CardView root holding two images and seven text
 * views, into public final fields for a row or card. Both inflate overloads end in bind, which can
 * also be called directly on a root that is already inflated. bind looks up each child by id in a
 * fixed order and stops at the first one that is missing, so an instance exists only when every
 * view was found. The root card is exposed twice, through getRoot and through the cardView field.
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

public final class ItemCreditIncreaseOpenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDetail;

  /**
   * This is the same object as rootView, because bind casts the root rather than looking up a
   * child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private, so instances come only from bind after all lookups have succeeded.
   */
  private ItemCreditIncreaseOpenBinding(@NonNull CardView rootView, @NonNull TextView btnDetail,
      @NonNull CardView cardView, @NonNull ImageView ivAvatar, @NonNull ImageView ivIcon,
      @NonNull TextView tvExpiredTime, @NonNull TextView tvLabel, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.tvExpiredTime = tvExpiredTime;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditIncreaseOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's own layout attributes get no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditIncreaseOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than the
    // parent, while the parent still supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_credit_increase_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditIncreaseOpenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnDetail;
      // id is assigned before each lookup so that the error path below can report the id that
      // failed. findChildViewById returns null when no view under rootView has that id.
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, and only after btnDetail has
      // been found.
      CardView cardView = (CardView) rootView;

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvExpiredTime;
      TextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ItemCreditIncreaseOpenBinding((CardView) rootView, btnDetail, cardView, ivAvatar,
          ivIcon, tvExpiredTime, tvLabel, tvName, tvOrderNo, tvOrderTime, tvUserName);
    }
    // getResourceName gives the full name, such as "com.welvovel.hellohi:id/tvName", and the message
    // reports that.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if ivIcon and tvName are
    // both absent, the message names ivIcon, because the block breaks at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
