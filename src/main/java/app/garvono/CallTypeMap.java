package app.garvono;

import com.peldavik.call.dg.DgCall;

/**
 * Both arrays map DIRECT's ordinal to 1, and every other DgCall.Type constant stays 0.
 */
@annotations.Generated
public final class CallTypeMap {
  public static final int[] $SwitchMap$com$peldavik$call$dg$DgCall$Type = new int[DgCall.Type.values().length];
  public static final int[] $SwitchMap$com$peldavik$call$dg$DgCall$Type$;

  static {
    DgCall.Type direct = DgCall.Type.DIRECT;
    $SwitchMap$com$peldavik$call$dg$DgCall$Type[direct.ordinal()] = 1;
    $SwitchMap$com$peldavik$call$dg$DgCall$Type$ = new int[DgCall.Type.values().length];
    $SwitchMap$com$peldavik$call$dg$DgCall$Type$[direct.ordinal()] = 1;
  }
}
