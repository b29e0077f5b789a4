/*
 * Binds the web page screen: a ConstraintLayout root holding an included title bar and a
 * ProgressWebView. inflate builds R.layout.activity_web_layout and passes it to bind. bind first
 * finds the title view and wraps it in LayoutTitleBinding, then finds web_view. If either is
 * absent it throws NullPointerException naming the missing id.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.module.setting.ui.webview.widget.ProgressWebView;

import androidx.viewbinding.ViewBindings;

public final class ActivityWebLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding titleBinding;

  @NonNull
  public final ProgressWebView webView;

  public ActivityWebLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding titleBinding, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title id comes from the banner library's R class. The lookup succeeds only where that
      // constant matches the id used in this layout.
      id = com.youth.banner.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built before web_view is checked, so if the web view is missing, this step has already run
      // by the time the method throws.
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(title);

      id = R.id.web_view;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ActivityWebLayoutBinding((ConstraintLayout) rootView, titleBinding, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
