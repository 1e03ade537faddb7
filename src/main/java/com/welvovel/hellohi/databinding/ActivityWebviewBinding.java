/*
 * Wraps the web page screen's inflated tree, whose root must be a RelativeLayout. It keeps the
 * back icon, progress bar, title bar and title text, the WebView and a right-hand text view as
 * typed fields. Callers inflate the layout through the inflate overloads, which delegate to bind,
 * or pass an existing view to bind directly. bind fails fast with a NullPointerException that
 * names the first required id it cannot find.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout iconWebViewBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout webViewTitleLayout;

  @NonNull
  public final TextView webViewTitleName;

  @NonNull
  public final WebView webViewWebView;

  @NonNull
  public final TextView webviewRightOther;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout iconWebViewBack, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout webViewTitleLayout, @NonNull TextView webViewTitleName,
      @NonNull WebView webViewWebView, @NonNull TextView webviewRightOther) {
    this.rootView = rootView;
    this.iconWebViewBack = iconWebViewBack;
    this.progressBar = progressBar;
    this.webViewTitleLayout = webViewTitleLayout;
    this.webViewTitleName = webViewTitleName;
    this.webViewWebView = webViewWebView;
    this.webviewRightOther = webviewRightOther;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params from it; attaching is done
    // explicitly below and only when requested, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, and id is updated before each one, so after a break it
    // identifies the view that was missing; if both progressBar and webView_webView were absent,
    // only progressBar would be reported.
    missingId: {
      id = R.id.icon_webView_back;
      LinearLayout iconWebViewBack = ViewBindings.findChildViewById(rootView, id);
      if (iconWebViewBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView_title_layout;
      RelativeLayout webViewTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewTitleLayout == null) {
        break missingId;
      }

      id = R.id.webView_title_name;
      TextView webViewTitleName = ViewBindings.findChildViewById(rootView, id);
      if (webViewTitleName == null) {
        break missingId;
      }

      id = R.id.webView_webView;
      WebView webViewWebView = ViewBindings.findChildViewById(rootView, id);
      if (webViewWebView == null) {
        break missingId;
      }

      id = R.id.webview_right_other;
      TextView webviewRightOther = ViewBindings.findChildViewById(rootView, id);
      if (webviewRightOther == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityWebviewBinding((RelativeLayout) rootView, iconWebViewBack, progressBar,
          webViewTitleLayout, webViewTitleName, webViewWebView, webviewRightOther);
    }
    // Turns the numeric id into its resource name for the message; the exception type is
    // NullPointerException even though the cause is a missing view, so callers catching it must
    // use that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
