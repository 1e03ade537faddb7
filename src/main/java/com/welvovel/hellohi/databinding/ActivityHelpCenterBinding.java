/*
 * Binds the activity_help_center layout, a ConstraintLayout root holding two title texts, two
 * content texts and a BackTitleBar, to typed fields. inflate builds the view tree and passes it to
 * bind. bind finds the five children by id and builds the binding only when all are present;
 * otherwise it throws and names the first missing id.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;
import com.welvovel.hellohi.funtion.ui.view.BackTitleBar;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item1Content;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item2Content;

  /**
   * Typed as the app's own BackTitleBar, so the view under title_bar in this layout must be that
   * class or a subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final BackTitleBar titleBar;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private ActivityHelpCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView item1,
      @NonNull TextView item1Content, @NonNull TextView item2, @NonNull TextView item2Content,
      @NonNull BackTitleBar titleBar) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item1Content = item1Content;
    this.item2 = item2;
    this.item2Content = item2Content;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does any attaching, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      // The id item_1_content is bound to the field item1Content, so the id and field names differ
      // in form.
      id = R.id.item_1_content;
      TextView item1Content = ViewBindings.findChildViewById(rootView, id);
      if (item1Content == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_2_content;
      TextView item2Content = ViewBindings.findChildViewById(rootView, id);
      if (item2Content == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BackTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException here.
      return new ActivityHelpCenterBinding((ConstraintLayout) rootView, item1, item1Content, item2,
          item2Content, titleBar);
    }
    // id names the first failed lookup. For example, if item1 and item_1_content are found but
    // item2 is not, the message names item2, and item_2_content and title_bar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
