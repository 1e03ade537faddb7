/*
 * Holds the views of the head_credit_increase_info layout, whose root is a CardView. inflate
 * creates the tree and passes its root to bind. bind resolves six children by id in a fixed order
 * and builds the holder only when all of them are found. mainContent is the root cast to CardView,
 * so it and getRoot return the same view. Callers read the public final fields directly, and none
 * of them is null once construction succeeds.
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

public final class HeadCreditIncreaseInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final CardView mainContent;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private HeadCreditIncreaseInfoBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar,
      @NonNull CardView mainContent, @NonNull TextView tvExpiredTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.mainContent = mainContent;
    this.tvExpiredTime = tvExpiredTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCreditIncreaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCreditIncreaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params for the root here; attachToParent true adds
    // the root afterwards and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.head_credit_increase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView. Any other type throws ClassCastException at the mainContent cast,
   * unless ivAvatar is missing first, in which case the NullPointerException for ivAvatar is
   * thrown instead.
   */
  @NonNull
  public static HeadCreditIncreaseInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      CardView mainContent = (CardView) rootView;

      // Reassigning id before each lookup keeps it pointing at the view currently being searched,
      // so a break reports exactly that view.
      id = R.id.tvExpiredTime;
      TextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new HeadCreditIncreaseInfoBinding((CardView) rootView, ivAvatar, mainContent,
          tvExpiredTime, tvOrderNo, tvOrderTime, tvTitle, tvUserName);
    }
    // getResourceName turns the int id into its full resource name; for example, a missing tvTitle
    // yields a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
