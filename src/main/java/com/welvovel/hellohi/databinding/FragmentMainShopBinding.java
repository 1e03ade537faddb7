/*
 * Binds the fragment_main_shop layout: a FrameLayout root and the WebView under it with ID
 * webView_webView. inflate creates the tree, and bind finds the WebView. If the WebView is absent,
 * bind throws a NullPointerException carrying the ID's resource name.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class FragmentMainShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewWebView;

  private FragmentMainShopBinding(@NonNull FrameLayout rootView, @NonNull WebView webViewWebView) {
    this.rootView = rootView;
    this.webViewWebView = webViewWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot is false. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_main_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainShopBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so the message after the block can name it if the WebView is
    // not found.
    int id;
    missingId: {
      id = R.id.webView_webView;
      WebView webViewWebView = ViewBindings.findChildViewById(rootView, id);
      if (webViewWebView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root throws
      // ClassCastException.
      return new FragmentMainShopBinding((FrameLayout) rootView, webViewWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
