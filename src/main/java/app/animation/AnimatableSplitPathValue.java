/*
 * Animates a point from two separate float values for x and y, combining their animations in
 * SplitDimensionPathKeyframeAnimation, and holds no point keyframes of its own.
 */
package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableSplitPathValue implements AnimatableValue<PointF, PointF> {
  private final AnimatableFloatValue xValue;
  private final AnimatableFloatValue yValue;

  public AnimatableSplitPathValue(AnimatableFloatValue xValue, AnimatableFloatValue yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // The x and y animations are created on each call and handed to the combined animation as a
    // pair.
    return new SplitDimensionPathKeyframeAnimation(xValue.createAnimation(), yValue.createAnimation());
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    // There is no combined keyframe list, so this call always throws and callers must not ask this
    // type for keyframes.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override public boolean isStatic() {
    // Static only when both axes are static; a single moving axis makes the whole point move.
    return xValue.isStatic() && yValue.isStatic();
  }
}
