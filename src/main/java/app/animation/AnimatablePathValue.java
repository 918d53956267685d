package app.animation;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePathValue implements m_2<PointF, PointF> {
  private final List<z.a_2<PointF>> keyframes;

  public AnimatablePathValue(List<z.a_2<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public r.a_2<PointF, PointF> a() {
    // Only the first keyframe's h() picks the class; an empty list throws here.
    if (keyframes.get(0).h()) {
      return new r.j_2(keyframes);
    }
    return new r.i(keyframes);
  }

  @Override public List<z.a_2<PointF>> b() {
    return keyframes;
  }

  @Override public boolean c() {
    // Short-circuit keeps get(0) from running unless exactly one keyframe exists.
    return keyframes.size() == 1 && keyframes.get(0).h();
  }
}
