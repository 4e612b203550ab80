/*
 * Binds the skins_list layout's three required child views, an image button, an image view and a
 * text view, to typed fields under a RelativeLayout root. Both inflate overloads end in bind, and
 * bind can also take a view that was inflated elsewhere. bind looks up the views by ID in a fixed
 * order and throws on the first one absent, so a built binding never holds a null view.
 */
package com.ElraTor.SkinsToolProMl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ElraTor.SkinsToolProMl.R;

public final class SkinsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imclick;

  @NonNull
  public final ImageView imgSkins;

  @NonNull
  public final TextView txtTitle;

  private SkinsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imclick,
      @NonNull ImageView imgSkins, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imclick = imclick;
    this.imgSkins = imgSkins;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root its layout params; addView does
    // the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.skins_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinsListBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so after a break it is the first missing one in the order
    // imclick, imgSkins, txtTitle.
    int id;
    missingId: {
      id = R.id.imclick;
      ImageButton imclick = ViewBindings.findChildViewById(rootView, id);
      if (imclick == null) {
        break missingId;
      }

      id = R.id.imgSkins;
      ImageView imgSkins = ViewBindings.findChildViewById(rootView, id);
      if (imgSkins == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SkinsListBinding((RelativeLayout) rootView, imclick, imgSkins, txtTitle);
    }
    // Only a break reaches this; the numeric ID is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
