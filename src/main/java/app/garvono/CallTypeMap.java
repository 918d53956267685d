package app.garvono;

import com.peldavik.call.dg.GarvoNo;

/**
 * Both arrays map DIRECT's ordinal to 1, and every other GarvoNo.Type constant stays 0.
 */
@annotations.Generated
public final class CallTypeMap {
  public static final int[] $SwitchMap$com$peldavik$call$dg$GarvoNo$Type = new int[GarvoNo.Type.values().length];
  public static final int[] $SwitchMap$com$peldavik$call$dg$GarvoNo$Type$;

  static {
    GarvoNo.Type direct = GarvoNo.Type.DIRECT;
    $SwitchMap$com$peldavik$call$dg$GarvoNo$Type[direct.ordinal()] = 1;
    $SwitchMap$com$peldavik$call$dg$GarvoNo$Type$ = new int[GarvoNo.Type.values().length];
    $SwitchMap$com$peldavik$call$dg$GarvoNo$Type$[direct.ordinal()] = 1;
  }
}
