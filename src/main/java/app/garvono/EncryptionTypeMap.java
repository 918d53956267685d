package app.garvono;

import com.peldavik.call.dg.GarvoNo;

/**
 * Lookup tables for switches over GarvoNo.TYPE_ENCRIPTION, indexed by ordinal. TRIPLE_DES maps to
 * 1, SIMPLE_ENCRYPTION to 2, and any other constant stays 0.
 */
@annotations.Generated
public final class EncryptionTypeMap {
  /**
   * Each array is sized from values() when the class loads, so every current ordinal is in range.
   * All four arrays hold the same mapping.
   */
  public static final int[] $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION = new int[GarvoNo.TYPE_ENCRIPTION.values().length];
  public static final int[] $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$;
  public static final int[] $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$$;
  public static final int[] $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$$$;

  static {
    GarvoNo.TYPE_ENCRIPTION tripleDes = GarvoNo.TYPE_ENCRIPTION.TRIPLE_DES;
    $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION[tripleDes.ordinal()] = 1;
    GarvoNo.TYPE_ENCRIPTION simpleEncryption = GarvoNo.TYPE_ENCRIPTION.SIMPLE_ENCRYPTION;
    $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION[simpleEncryption.ordinal()] = 2;
    $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$ = new int[GarvoNo.TYPE_ENCRIPTION.values().length];
    $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$[tripleDes.ordinal()] = 1;
    $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$[simpleEncryption.ordinal()] = 2;
    $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$$ = new int[GarvoNo.TYPE_ENCRIPTION.values().length];
    $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$$[tripleDes.ordinal()] = 1;
    $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$$[simpleEncryption.ordinal()] = 2;
    $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$$$ = new int[GarvoNo.TYPE_ENCRIPTION.values().length];
    $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$$$[tripleDes.ordinal()] = 1;
    $SwitchMap$com$peldavik$call$dg$GarvoNo$TYPE_ENCRIPTION$$$[simpleEncryption.ordinal()] = 2;
  }
}
