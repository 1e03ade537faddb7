/*
 * Binds the activity_feedback layout, a RelativeLayout root with a back control, a title layout, a
 * bottom text and three EditText inputs. Either inflate overload builds the view tree and passes
 * its root to bind. bind checks the six children in alphabetical order of id names and hands them
 * to the private constructor only if all are present. If any is absent, it throws a
 * NullPointerException built from the failing id's resource name.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the six children are public final fields set once by the
   * constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout feedbackBack;

  @NonNull
  public final TextView feedbackBottomText;

  /**
   * The three EditText fields are required views; a layout that drops any one of them makes bind
   * throw rather than return a binding with a null input.
   */
  @NonNull
  public final EditText feedbackEditContent;

  @NonNull
  public final EditText feedbackName;

  @NonNull
  public final EditText feedbackPhone;

  @NonNull
  public final RelativeLayout feedbackTitleLayout;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout feedbackBack, @NonNull TextView feedbackBottomText,
      @NonNull EditText feedbackEditContent, @NonNull EditText feedbackName,
      @NonNull EditText feedbackPhone, @NonNull RelativeLayout feedbackTitleLayout) {
    this.rootView = rootView;
    this.feedbackBack = feedbackBack;
    this.feedbackBottomText = feedbackBottomText;
    this.feedbackEditContent = feedbackEditContent;
    this.feedbackName = feedbackName;
    this.feedbackPhone = feedbackPhone;
    this.feedbackTitleLayout = feedbackTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.feedback_back;
      // The lookup's generic result is cast on assignment, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      LinearLayout feedbackBack = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBack == null) {
        break missingId;
      }

      id = R.id.feedback_bottom_text;
      TextView feedbackBottomText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBottomText == null) {
        break missingId;
      }

      id = R.id.feedback_edit_content;
      EditText feedbackEditContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditContent == null) {
        break missingId;
      }

      id = R.id.feedback_name;
      EditText feedbackName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackName == null) {
        break missingId;
      }

      id = R.id.feedback_phone;
      EditText feedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhone == null) {
        break missingId;
      }

      id = R.id.feedback_title_layout;
      RelativeLayout feedbackTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, feedbackBack,
          feedbackBottomText, feedbackEditContent, feedbackName, feedbackPhone, feedbackTitleLayout
          );
    }
    // id names the first lookup that failed. For example, if feedback_back and
    // feedback_bottom_text are found but feedback_edit_content is not, the message names
    // feedback_edit_content and the remaining three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
