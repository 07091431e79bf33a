/*
 * Binds the story video fragment layout. inflate inflates it and attaches it only if asked, then
 * calls bind. bind finds four required children under a RelativeLayout root: a LinearLayout, a
 * RelativeLayout, a media3 PlayerView and a LottieAnimationView. It returns a binding only when
 * all four are present.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinoria.diya_library.R;

public final class DiyaLibStoryViewVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioAnimationLay;

  @NonNull
  public final RelativeLayout fadeout;

  /**
   * A view of any other class under simpleVideoView makes bind throw ClassCastException at its
   * lookup, instead of reporting it missing.
   */
  @NonNull
  public final PlayerView simpleVideoView;

  @NonNull
  public final LottieAnimationView soundlay;

  private DiyaLibStoryViewVideoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioAnimationLay, @NonNull RelativeLayout fadeout,
      @NonNull PlayerView simpleVideoView, @NonNull LottieAnimationView soundlay) {
    this.rootView = rootView;
    this.audioAnimationLay = audioAnimationLay;
    this.fadeout = fadeout;
    this.simpleVideoView = simpleVideoView;
    this.soundlay = soundlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibStoryViewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibStoryViewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attaching is done next, and only
    // when asked.
    View root = inflater.inflate(R.layout.diya_lib_story_view_video_fragment, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibStoryViewVideoFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.audio_animation_lay;
      LinearLayout audioAnimationLay = ViewBindings.findChildViewById(rootView, id);
      if (audioAnimationLay == null) {
        break missingId;
      }

      id = R.id.fadeout;
      RelativeLayout fadeout = ViewBindings.findChildViewById(rootView, id);
      if (fadeout == null) {
        break missingId;
      }

      // Example: if audio_animation_lay and fadeout are found but simpleVideoView is not, the
      // block exits with id set to R.id.simpleVideoView, and that name appears in the exception.
      id = R.id.simpleVideoView;
      PlayerView simpleVideoView = ViewBindings.findChildViewById(rootView, id);
      if (simpleVideoView == null) {
        break missingId;
      }

      id = R.id.soundlay;
      LottieAnimationView soundlay = ViewBindings.findChildViewById(rootView, id);
      if (soundlay == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed.
      return new DiyaLibStoryViewVideoFragmentBinding((RelativeLayout) rootView, audioAnimationLay,
          fadeout, simpleVideoView, soundlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
