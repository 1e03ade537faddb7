/*
 * Holds the settings screen's inflated view tree, whose root must be a LinearLayout, together with
 * direct references to eight required child views so callers avoid repeated lookups. Both inflate
 * overloads end in bind, and callers can also pass an already inflated view straight to bind. bind
 * resolves the children by resource id in a fixed order. It constructs the object only when all
 * eight are found, and otherwise throws, naming the first id that was absent.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImage;

  @NonNull
  public final TextView cancelAccount;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final AppCompatImageView profilePhoto;

  @NonNull
  public final TextView settingQuit;

  @NonNull
  public final TextView settingUpdateLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout updateProfilePhoto;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backImage,
      @NonNull TextView cancelAccount, @NonNull TextView phoneNumber,
      @NonNull AppCompatImageView profilePhoto, @NonNull TextView settingQuit,
      @NonNull TextView settingUpdateLayout, @NonNull RelativeLayout titleLayout,
      @NonNull LinearLayout updateProfilePhoto) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.cancelAccount = cancelAccount;
    this.phoneNumber = phoneNumber;
    this.profilePhoto = profilePhoto;
    this.settingQuit = settingQuit;
    this.settingUpdateLayout = settingUpdateLayout;
    this.titleLayout = titleLayout;
    this.updateProfilePhoto = updateProfilePhoto;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment inflates the layout on its own, so no container supplies
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. The parent then only
    // supplies layout params, and the addView below does the attaching. A true flag with a null
    // parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just searched for.
    // For example, if phone_number and every later view are absent, the loop stops at the third
    // check with id equal to R.id.phone_number, and the message ends with that view's resource
    // name.
    missingId: {
      id = R.id.back_image;
      LinearLayout backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.cancel_account;
      TextView cancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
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

      id = R.id.setting_quit;
      TextView settingQuit = ViewBindings.findChildViewById(rootView, id);
      if (settingQuit == null) {
        break missingId;
      }

      id = R.id.setting_update_layout;
      TextView settingUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingUpdateLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.update_profile_photo;
      LinearLayout updateProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (updateProfilePhoto == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here after all the lookups have succeeded.
      return new ActivitySettingBinding((LinearLayout) rootView, backImage, cancelAccount,
          phoneNumber, profilePhoto, settingQuit, settingUpdateLayout, titleLayout,
          updateProfilePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
