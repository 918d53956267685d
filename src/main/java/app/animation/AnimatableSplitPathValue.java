package app.animation;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitPathValue implements m_2<PointF, PointF> {
  private final b_2 xValue;
  private final b_2 yValue;

  public AnimatableSplitPathValue(b_2 xValue, b_2 yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override public r.a_2<PointF, PointF> a() {
    // Each call builds fresh x and y animations and combines them.
    return new r.m_2(xValue.a(), yValue.a());
  }

  @Override public List<z.a_2<PointF>> b() {
    // This class holds no keyframe list, so callers must not ask for one.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override public boolean c() {
    // Both axes must report c() true for the pair to count.
    return xValue.c() && yValue.c();
  }
}
