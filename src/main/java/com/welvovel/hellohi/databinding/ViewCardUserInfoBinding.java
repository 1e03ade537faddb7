/*
 * Binds view_card_user_info, whose root is a CardView holding twelve required views: three
 * ConstraintLayouts, five TextViews, two ImageViews and two AppCompatImageViews. The inflate
 * overloads create the tree and delegate to bind. bind looks up every child by ID anywhere below
 * the root and constructs the binding only after all twelve are found. bind checks that the views
 * exist, not whether they are visible, so memberLayout and notMemberLayout must both be present in
 * the layout.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ViewCardUserInfoBinding implements ViewBinding {
  /**
   * Holds the root after bind has cast the given view to CardView; getRoot returns this exact
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout memberLayout;

  @NonNull
  public final TextView memberState;

  @NonNull
  public final ImageView memberVipTrademark;

  @NonNull
  public final ConstraintLayout notMemberLayout;

  @NonNull
  public final TextView openingMember;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final AppCompatImageView profilePhoto;

  @NonNull
  public final TextView realName;

  @NonNull
  public final TextView renew;

  @NonNull
  public final AppCompatImageView vipFlag;

  @NonNull
  public final ImageView vipTrademark;

  /**
   * Called only from bind, with the arguments in the same order as the fields. Swapping two
   * arguments of the same type, such as two of the ConstraintLayouts or two of the TextViews,
   * would still compile but would wire fields to the wrong views.
   */
  private ViewCardUserInfoBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout memberLayout,
      @NonNull TextView memberState, @NonNull ImageView memberVipTrademark,
      @NonNull ConstraintLayout notMemberLayout, @NonNull TextView openingMember,
      @NonNull TextView phoneNumber, @NonNull AppCompatImageView profilePhoto,
      @NonNull TextView realName, @NonNull TextView renew, @NonNull AppCompatImageView vipFlag,
      @NonNull ImageView vipTrademark) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.memberLayout = memberLayout;
    this.memberState = memberState;
    this.memberVipTrademark = memberVipTrademark;
    this.notMemberLayout = notMemberLayout;
    this.openingMember = openingMember;
    this.phoneNumber = phoneNumber;
    this.profilePhoto = profilePhoto;
    this.realName = realName;
    this.renew = renew;
    this.vipFlag = vipFlag;
    this.vipTrademark = vipTrademark;
  }

  /**
   * Returns the CardView root, a narrower type than the interface's View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is asked not to attach so that it returns the CardView itself. When
   * attachToParent is true, the root is added to parent, which must then be non-null.
   */
  @NonNull
  public static ViewCardUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups share one exit: a null result breaks out with id set to that view's ID, and
    // the return below is reached only when none of them failed.
    missingId: {
      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.member_layout;
      ConstraintLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.member_state;
      TextView memberState = ViewBindings.findChildViewById(rootView, id);
      if (memberState == null) {
        break missingId;
      }

      id = R.id.member_vip_trademark;
      ImageView memberVipTrademark = ViewBindings.findChildViewById(rootView, id);
      if (memberVipTrademark == null) {
        break missingId;
      }

      id = R.id.not_member_layout;
      ConstraintLayout notMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (notMemberLayout == null) {
        break missingId;
      }

      id = R.id.opening_member;
      TextView openingMember = ViewBindings.findChildViewById(rootView, id);
      if (openingMember == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      AppCompatImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.renew;
      TextView renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      // vip_flag is looked up as an AppCompatImageView and vip_trademark as an ImageView. The
      // layout must declare compatible view types, or the assignment from the generic lookup fails
      // with ClassCastException.
      id = R.id.vip_flag;
      AppCompatImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      id = R.id.vip_trademark;
      ImageView vipTrademark = ViewBindings.findChildViewById(rootView, id);
      if (vipTrademark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CardView.
      return new ViewCardUserInfoBinding((CardView) rootView, infoLayout, memberLayout, memberState,
          memberVipTrademark, notMemberLayout, openingMember, phoneNumber, profilePhoto, realName,
          renew, vipFlag, vipTrademark);
    }
    // Resolves the failing id to its package:id/name form. A layout without renew, for instance,
    // gets past the first nine lookups and names renew here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
