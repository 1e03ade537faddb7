/*
 * Holds typed references to the views of the credit info item layout so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout and hand the result to bind, and a
 * caller with an already inflated view can call bind directly. bind resolves all seven children by
 * id and only then builds the binding. getRoot returns the outer LinearLayout.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ViewCreditInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseItemLayout;

  @NonNull
  public final TextView chooseItemTitle;

  @NonNull
  public final TextView chooseResult;

  @NonNull
  public final LinearLayout chooseResultLayout;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultItemTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each field is
   * non-null.
   */
  private ViewCreditInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseItemLayout, @NonNull TextView chooseItemTitle,
      @NonNull TextView chooseResult, @NonNull LinearLayout chooseResultLayout,
      @NonNull TextView editButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView resultItemTitle) {
    this.rootView = rootView;
    this.chooseItemLayout = chooseItemLayout;
    this.chooseItemTitle = chooseItemTitle;
    this.chooseResult = chooseResult;
    this.chooseResultLayout = chooseResultLayout;
    this.editButton = editButton;
    this.recyclerView = recyclerView;
    this.resultItemTitle = resultItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params of the parent's type. Passing false
    // keeps the returned view as this layout's root rather than the parent, and attaching is then
    // done by hand only when asked.
    View root = inflater.inflate(R.layout.view_credit_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditInfoItemBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so a break reports the first view that is missing. For
    // example, if choose_item_layout is found but choose_item_title is not, id is
    // R.id.choose_item_title at the break.
    int id;
    missingId: {
      id = R.id.choose_item_layout;
      LinearLayout chooseItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseItemLayout == null) {
        break missingId;
      }

      id = R.id.choose_item_title;
      TextView chooseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseItemTitle == null) {
        break missingId;
      }

      id = R.id.choose_result;
      TextView chooseResult = ViewBindings.findChildViewById(rootView, id);
      if (chooseResult == null) {
        break missingId;
      }

      id = R.id.choose_result_layout;
      LinearLayout chooseResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseResultLayout == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_item_title;
      TextView resultItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultItemTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout's root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new ViewCreditInfoItemBinding((LinearLayout) rootView, chooseItemLayout,
          chooseItemTitle, chooseResult, chooseResultLayout, editButton, recyclerView,
          resultItemTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A missing
    // view ends in a NullPointerException and never in a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
