package app.garvono;

import com.peldavik.call.dg.DgCall;

/**
 * Lookup tables for switches over DgCall.TYPE_ENCRIPTION, indexed by ordinal. TRIPLE_DES maps to
 * 1, SIMPLE_ENCRYPTION to 2, and any other constant stays 0.
 */
@annotations.Generated
public final class EncryptionTypeMap {
  /**
   * Each array is sized from values() when the class loads, so every current ordinal is in range.
   * All four arrays hold the same mapping.
   */
  public static final int[] $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION = new int[DgCall.TYPE_ENCRIPTION.values().length];
  public static final int[] $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$;
  public static final int[] $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$$;
  public static final int[] $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$$$;

  static {
    DgCall.TYPE_ENCRIPTION tripleDes = DgCall.TYPE_ENCRIPTION.TRIPLE_DES;
    $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION[tripleDes.ordinal()] = 1;
    DgCall.TYPE_ENCRIPTION simpleEncryption = DgCall.TYPE_ENCRIPTION.SIMPLE_ENCRYPTION;
    $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION[simpleEncryption.ordinal()] = 2;
    $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$ = new int[DgCall.TYPE_ENCRIPTION.values().length];
    $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$[tripleDes.ordinal()] = 1;
    $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$[simpleEncryption.ordinal()] = 2;
    $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$$ = new int[DgCall.TYPE_ENCRIPTION.values().length];
    $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$$[tripleDes.ordinal()] = 1;
    $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$$[simpleEncryption.ordinal()] = 2;
    $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$$$ = new int[DgCall.TYPE_ENCRIPTION.values().length];
    $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$$$[tripleDes.ordinal()] = 1;
    $SwitchMap$com$peldavik$call$dg$DgCall$TYPE_ENCRIPTION$$$[simpleEncryption.ordinal()] = 2;
  }
}
