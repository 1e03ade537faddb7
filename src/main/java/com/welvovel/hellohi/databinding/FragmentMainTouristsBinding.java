/*
 * Binds the fragment_main_tourists layout to typed view references. inflate builds the view tree
 * and hands its root to bind, which finds six required children by id and wraps them in one object
 * of final fields. Callers may also call bind directly on an already inflated FrameLayout. The
 * constructor is private and is only called once every lookup has succeeded, so a binding either
 * holds all its views or is never created.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class FragmentMainTouristsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnWithdraw;

  /**
   * This field holds a nested binding rather than a View, so the included layout's children are
   * reached through this object.
   */
  @NonNull
  public final FragmentMainAboutHiBinding layoutAboutHi;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final TextView loanLabel;

  @NonNull
  public final AppCompatTextView tvAppTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentMainTouristsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnWithdraw, @NonNull FragmentMainAboutHiBinding layoutAboutHi,
      @NonNull TextView loanAmount, @NonNull TextView loanLabel,
      @NonNull AppCompatTextView tvAppTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.layoutAboutHi = layoutAboutHi;
    this.loanAmount = loanAmount;
    this.loanLabel = loanLabel;
    this.tvAppTitle = tvAppTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTouristsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTouristsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the layout's root, and
    // bind would then search the wrong view. Attaching separately below keeps root pointing at the
    // layout itself.
    View root = inflater.inflate(R.layout.fragment_main_tourists, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTouristsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and only the first absent id is reported even if later ones
      // are also missing.
      id = R.id.btnWithdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.layoutAboutHi;
      View layoutAboutHi = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutHi == null) {
        break missingId;
      }
      // The include's root is found as a plain View and handed to the nested bind. That bind
      // resolves the included layout's own children before the checks below run.
      FragmentMainAboutHiBinding binding_layoutAboutHi = FragmentMainAboutHiBinding.bind(layoutAboutHi);

      id = R.id.loanAmount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.loanLabel;
      TextView loanLabel = ViewBindings.findChildViewById(rootView, id);
      if (loanLabel == null) {
        break missingId;
      }

      id = R.id.tvAppTitle;
      AppCompatTextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentMainTouristsBinding((FrameLayout) rootView, btnWithdraw,
          binding_layoutAboutHi, loanAmount, loanLabel, tvAppTitle, tvTitle);
    }
    // The message gives the full resource name, e.g. "Missing required view with ID:
    // com.welvovel.hellohi:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
