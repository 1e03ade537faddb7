/*
 * Binds the fragment_main_home_foot layout, whose LinearLayoutCompat root holds a MaterialButton
 * and an included view that gets its own FragmentMainAboutHiBinding. inflate builds the view tree
 * and hands the root to bind. bind looks up both children in order and fails with the resource
 * name of the first ID it cannot find.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvovel.hellohi.R;

public final class FragmentMainHomeFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnLookAll;

  /**
   * A nested binding, not a View. FragmentMainAboutHiBinding.bind builds it from the view found
   * under the ID layoutAboutHi.
   */
  @NonNull
  public final FragmentMainAboutHiBinding layoutAboutHi;

  private FragmentMainHomeFootBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnLookAll, @NonNull FragmentMainAboutHiBinding layoutAboutHi) {
    this.rootView = rootView;
    this.btnLookAll = btnLookAll;
    this.layoutAboutHi = layoutAboutHi;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot is false. Adding to parent
    // happens below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_home_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeFootBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labeled block it still holds the ID of
    // the missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnLookAll;
      MaterialButton btnLookAll = ViewBindings.findChildViewById(rootView, id);
      if (btnLookAll == null) {
        break missingId;
      }

      id = R.id.layoutAboutHi;
      View layoutAboutHi = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutHi == null) {
        break missingId;
      }
      // Reached only once the included view is known to be non-null; a missing one has already
      // left the block.
      FragmentMainAboutHiBinding binding_layoutAboutHi = FragmentMainAboutHiBinding.bind(layoutAboutHi);

      // The root is cast to LinearLayoutCompat, so any other root type throws ClassCastException.
      return new FragmentMainHomeFootBinding((LinearLayoutCompat) rootView, btnLookAll,
          binding_layoutAboutHi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
