/*
 * Gives typed access to the seven child views of the dialog_main_testing layout: three
 * ProgressBars, one RiseNumberTextView and three TextViews, under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass the root to bind, which can also be called on its
 * own with a root inflated elsewhere. bind resolves every child by id before it constructs
 * anything, so an instance never exists with a missing view. The binding keeps no state beyond
 * those references and sets no progress or text values on the views it exposes.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;
import com.welvovel.hellohi.funtion.ui.view.RiseNumberTextView;

public final class DialogMainTestingBinding implements ViewBinding {
  /**
   * Private root, typed to match the cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * Typed as the project's RiseNumberTextView, so the view found under riseNumber must be that
   * class for the assignment in bind to hold.
   */
  @NonNull
  public final RiseNumberTextView riseNumber;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Only bind constructs instances, after all seven views were found.
   */
  private DialogMainTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull RiseNumberTextView riseNumber,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.riseNumber = riseNumber;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * Returns exactly the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no parent layout params, and the caller attaches getRoot() itself.
   */
  @NonNull
  public static DialogMainTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; attaching is done
    // separately below when asked.
    View root = inflater.inflate(R.layout.dialog_main_testing, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing child, or with ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static DialogMainTestingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      // Reached only once all three progress bars exist, so a missing riseNumber is reported only
      // if they were found.
      id = R.id.riseNumber;
      RiseNumberTextView riseNumber = ViewBindings.findChildViewById(rootView, id);
      if (riseNumber == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // All seven lookups succeeded; only the root cast can still fail.
      return new DialogMainTestingBinding((ConstraintLayout) rootView, progressBar1, progressBar2,
          progressBar3, riseNumber, tv1, tv2, tv3);
    }
    // id is the id of the lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
