/*
 * Binds a relative layout whose single required child is a SliderView, exposed as
 * imageSliderDynamic. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks the slider up by id and builds the binding, or throws NullPointerException naming the id
 * if it is absent.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.autoimageslider.SliderView;

public final class DiyaLayoutHomeDynamicTemplate1Binding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout; any other root type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SliderView imageSliderDynamic;

  private DiyaLayoutHomeDynamicTemplate1Binding(@NonNull RelativeLayout rootView,
      @NonNull SliderView imageSliderDynamic) {
    this.rootView = rootView;
    this.imageSliderDynamic = imageSliderDynamic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the root itself; addView then attaches it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageSliderDynamic;
      SliderView imageSliderDynamic = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderDynamic == null) {
        break missingId;
      }

      return new DiyaLayoutHomeDynamicTemplate1Binding((RelativeLayout) rootView, imageSliderDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
