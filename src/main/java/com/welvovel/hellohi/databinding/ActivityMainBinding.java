/*
 * Binds the activity_main layout: a ConstraintLayout root, a BottomBarLayout, one BottomBarItem
 * and a ViewPager2. inflate builds the tree and calls bind, which looks up the three descendants
 * in order and reports the first missing one in a NullPointerException. The root itself also fills
 * the mainContent field, so that field needs no lookup.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.welvovel.hellohi.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBarLayout bottomBarLayout;

  @NonNull
  public final BottomBarItem bottomHome;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ViewPager2 mainFrameLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBarLayout bottomBarLayout, @NonNull BottomBarItem bottomHome,
      @NonNull ConstraintLayout mainContent, @NonNull ViewPager2 mainFrameLayout) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomHome = bottomHome;
    this.mainContent = mainContent;
    this.mainFrameLayout = mainFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching happens only through the explicit addView below; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: bottomBarLayout, then bottomHome, then main_frameLayout; when several are
      // missing, only the first is named.
      id = R.id.bottomBarLayout;
      BottomBarLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomHome;
      BottomBarItem bottomHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomHome == null) {
        break missingId;
      }

      // mainContent is the root itself rather than a lookup, so it can never be reported missing,
      // and it is the same object getRoot returns. A root of another type throws
      // ClassCastException here.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.main_frameLayout;
      ViewPager2 mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two constructor arguments refer to one view.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomBarLayout, bottomHome,
          mainContent, mainFrameLayout);
    }
    // id still holds the ID whose lookup returned null, which becomes the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
