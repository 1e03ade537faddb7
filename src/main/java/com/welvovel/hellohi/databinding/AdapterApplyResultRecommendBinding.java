/*
 * Binds one row layout of a recommendation list, whose root must be a ConstraintLayout, exposing
 * seven required child views: an apply button, an application count, a lending time, a logo image,
 * a monthly rate, a product name and a product price. A row is created either by inflating through
 * the inflate overloads, both of which funnel into bind, or by binding an existing row view. bind
 * checks each id in turn and throws on the first one that is missing, so a returned instance
 * always has every field set.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class AdapterApplyResultRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView applyCount;

  @NonNull
  public final TextView lendTime;

  @NonNull
  public final AppCompatImageView loaLogo;

  @NonNull
  public final TextView monthRate;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  private AdapterApplyResultRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyButton, @NonNull TextView applyCount, @NonNull TextView lendTime,
      @NonNull AppCompatImageView loaLogo, @NonNull TextView monthRate,
      @NonNull TextView productName, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.applyCount = applyCount;
    this.lendTime = lendTime;
    this.loaLogo = loaLogo;
    this.monthRate = monthRate;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApplyResultRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApplyResultRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the list as parent with attachToParent false so the row gets correct
    // layout params without being added twice; passing true adds it immediately through addView
    // below.
    View root = inflater.inflate(R.layout.adapter_apply_result_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApplyResultRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gathers all seven lookups; a null at any step jumps past the return to the
    // error code with id identifying that view.
    missingId: {
      id = R.id.apply_button;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.apply_count;
      TextView applyCount = ViewBindings.findChildViewById(rootView, id);
      if (applyCount == null) {
        break missingId;
      }

      id = R.id.lend_time;
      TextView lendTime = ViewBindings.findChildViewById(rootView, id);
      if (lendTime == null) {
        break missingId;
      }

      // The logo is typed as AppCompatImageView, so a plain ImageView with this id would not match
      // the declared type.
      id = R.id.loa_logo;
      AppCompatImageView loaLogo = ViewBindings.findChildViewById(rootView, id);
      if (loaLogo == null) {
        break missingId;
      }

      id = R.id.month_rate;
      TextView monthRate = ViewBindings.findChildViewById(rootView, id);
      if (monthRate == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // Only reached once all seven views are non-null; the root cast fails with
      // ClassCastException for any non-ConstraintLayout root.
      return new AdapterApplyResultRecommendBinding((ConstraintLayout) rootView, applyButton,
          applyCount, lendTime, loaLogo, monthRate, productName, productPrice);
    }
    // getResourceName yields the package-qualified name of the id, which makes the thrown message
    // identify the view by name instead of by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
