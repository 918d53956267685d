/*
 * Holds a list of point keyframes and builds a Lottie keyframe animation from them, choosing
 * PointKeyframeAnimation or PathKeyframeAnimation based on the first keyframe.
 */
package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
  private final List<Keyframe<PointF>> keyframes;

  public AnimatablePathValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // Only the first keyframe decides the animation type. An empty list throws
    // IndexOutOfBoundsException here.
    if (keyframes.get(0).isStatic()) {
      return new PointKeyframeAnimation(keyframes);
    }
    return new PathKeyframeAnimation(keyframes);
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // Counts as static only with exactly one static keyframe, so two keyframes are never static
    // even when each one is.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }
}
