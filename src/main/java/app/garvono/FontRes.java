/*
 * Four int constants with consecutive values; montserrat_medium, set in the static block, is the
 * one not inlined as a compile-time constant.
 */
package app.garvono;

public final class FontRes {
  public static final int montserrat_bold = 2131296260;
  public static final int montserrat_italic = 2131296261;
  public static final int montserrat_medium;
  public static final int montserrat_regular = 2131296263;

  static {
    montserrat_medium = 2131296262;
  }
}
