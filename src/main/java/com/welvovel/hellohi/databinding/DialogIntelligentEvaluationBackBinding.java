/*
 * Gives typed access to the views of the dialog_intelligent_evaluation_back layout, whose root is
 * a MaterialCardView. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind is also the entry point for a root inflated elsewhere. bind looks up ten children by id,
 * stops at the first absent one with a NullPointerException, and otherwise builds an instance
 * whose public fields are set once and never change. No behaviour is attached to any view here;
 * that is left to the code using the binding.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvovel.hellohi.R;

public final class DialogIntelligentEvaluationBackBinding implements ViewBinding {
  /**
   * Private root; getRoot is the only way out, typed as MaterialCardView to match the cast in
   * bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TextView privilege1;

  @NonNull
  public final TextView privilege2;

  @NonNull
  public final TextView privilege3;

  @NonNull
  public final TextView privilege4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView vipFlag;

  /**
   * Only bind calls this, and only after every argument has been found.
   */
  private DialogIntelligentEvaluationBackBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull AppCompatImageView imageView2,
      @NonNull TextView privilege1, @NonNull TextView privilege2, @NonNull TextView privilege3,
      @NonNull TextView privilege4, @NonNull TextView textView6, @NonNull TextView title,
      @NonNull AppCompatImageView vipFlag) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.imageView2 = imageView2;
    this.privilege1 = privilege1;
    this.privilege2 = privilege2;
    this.privilege3 = privilege3;
    this.privilege4 = privilege4;
    this.textView6 = textView6;
    this.title = title;
    this.vipFlag = vipFlag;
  }

  /**
   * Returns the card passed to bind; callers hand this to the dialog as its content view.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attaching, which leaves the card without
   * parent layout params.
   */
  @NonNull
  public static DialogIntelligentEvaluationBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static DialogIntelligentEvaluationBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the card itself; with true it would return
    // parent and bind would look for children in, and cast, the parent.
    View root = inflater.inflate(R.layout.dialog_intelligent_evaluation_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a MaterialCardView, and NullPointerException
   * naming the first missing child.
   */
  @NonNull
  public static DialogIntelligentEvaluationBackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Ids privilege_1 to privilege_4 map to fields privilege1 to privilege4; the lookup uses the
      // underscored ids.
      id = R.id.privilege_1;
      TextView privilege1 = ViewBindings.findChildViewById(rootView, id);
      if (privilege1 == null) {
        break missingId;
      }

      id = R.id.privilege_2;
      TextView privilege2 = ViewBindings.findChildViewById(rootView, id);
      if (privilege2 == null) {
        break missingId;
      }

      id = R.id.privilege_3;
      TextView privilege3 = ViewBindings.findChildViewById(rootView, id);
      if (privilege3 == null) {
        break missingId;
      }

      id = R.id.privilege_4;
      TextView privilege4 = ViewBindings.findChildViewById(rootView, id);
      if (privilege4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup, so a missing vip_flag is reported only when all nine earlier views exist.
      id = R.id.vip_flag;
      AppCompatImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // All ten views exist here; the cast is the only remaining way this can fail.
      return new DialogIntelligentEvaluationBackBinding((MaterialCardView) rootView, cancel,
          confirm, imageView2, privilege1, privilege2, privilege3, privilege4, textView6, title,
          vipFlag);
    }
    // The message reports one id even if several are absent, namely the earliest in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
