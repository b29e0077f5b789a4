/*
 * Gives typed access to the views of the item_shading_selection layout: a ConstraintLayout root
 * plus four children, namely an ImageFilterView, an ImageView, a BLLinearLayout and a TextView.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when all four are found. If a child is absent,
 * bind throws a NullPointerException naming that view's resource, so a binding returned from bind
 * holds no null field.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemShadingSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView shadingImage;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final BLLinearLayout container;

  @NonNull
  public final TextView labelText;

  public ItemShadingSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView shadingImage, @NonNull ImageView checkIcon,
      @NonNull BLLinearLayout container, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.shadingImage = shadingImage;
    this.checkIcon = checkIcon;
    this.container = container;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemShadingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root's layout params are
   * generated from the parent, then adds it by hand only when asked. When attachToParent is true,
   * parent is dereferenced and must be non-null.
   */
  @NonNull
  public static ItemShadingSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shading_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShadingSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = 2131362101;
      ImageFilterView shadingImage = ViewBindings.findChildViewById(rootView, id);
      if (shadingImage == null) {
        break missingId;
      }

      id = 2131362171;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = 2131362210;
      BLLinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362600;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ConstraintLayout; any other root
      // type throws ClassCastException here, after all four lookups have passed.
      return new ItemShadingSelectionBinding((ConstraintLayout) rootView, shadingImage, checkIcon,
          container, labelText);
    }
    // id still holds the value from the lookup that failed, so the message names exactly that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
