/*
 * Binds the icon_header_items layout, whose root is a Leanback NonOverlappingLinearLayout holding
 * an icon ImageView and a label TextView. inflate creates the tree and passes it to bind, which
 * finds both children by id and throws a NullPointerException naming the first one absent.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.NonOverlappingLinearLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class IconHeaderItemsBinding implements ViewBinding {
  @NonNull
  private final NonOverlappingLinearLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerLabel;

  private IconHeaderItemsBinding(@NonNull NonOverlappingLinearLayout rootView,
      @NonNull ImageView headerIcon, @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public NonOverlappingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconHeaderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconHeaderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_header_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconHeaderItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The ids are header_icon and header_label, while the fields use camel case. The lookup, not
      // the field name, must match the layout.
      id = R.id.header_icon;
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NonOverlappingLinearLayout. Any other root
      // class throws ClassCastException even when both children exist.
      return new IconHeaderItemsBinding((NonOverlappingLinearLayout) rootView, headerIcon,
          headerLabel);
    }
    // Example: a root with header_icon but no header_label leaves id as R.id.header_label, so the
    // message names the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
