/*
 * Passes its keyframe list to n_2, and its a() wraps the inherited field a in a new r.k_2.
 */
package app.animation;

import java.util.List;

public class AnimatableShapeValue extends n_2<z.d_2, z.d_2> {
  public AnimatableShapeValue(List<z.a_2<z.d_2>> keyframes) {
    super(keyframes);
  }

  @Override public r.a_2<z.d_2, z.d_2> a() {
    return new r.k_2(a);
  }
}
