/*
 * Binds the head_credit_increase layout. inflate builds the view tree from the layout resource,
 * can add it to a parent, then hands the root to bind. bind looks up each required child by id and
 * packs them all into one holder with final fields. The root must be a ConstraintLayout and is
 * exposed both through getRoot and as mainContent, so both refer to the same object. A missing
 * child ends binding with a NullPointerException that names the resource id, so bind never returns
 * a partly filled holder.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;
import com.welvovel.hellohi.funtion.ui.view.CircleProgressBar;

public final class HeadCreditIncreaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  /**
   * Private, so instances only come from bind, which has already checked that every view passed in
   * is non-null.
   */
  private HeadCreditIncreaseBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ConstraintLayout mainContent, @NonNull CircleProgressBar progressBar,
      @NonNull TextView tv1, @NonNull AppCompatTextView tv2) {
    this.rootView = rootView;
    this.group = group;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCreditIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCreditIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root; attaching is done by hand afterwards, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.head_credit_increase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCreditIncreaseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // mainContent is the root itself, not a child lookup, so it needs no id or null check.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      // When several ids are missing, only the first one in lookup order is reported: with
      // progress_bar and tv1 both absent, id still holds R.id.progress_bar at the break and tv1 is
      // never searched.
      id = R.id.progress_bar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new HeadCreditIncreaseBinding((ConstraintLayout) rootView, group, mainContent,
          progressBar, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
