/*
 * Lazily created singleton that implements TrimListener; getInstance is synchronized so concurrent
 * first calls share one instance.
 */
package memory;

public class MemoryTrimmer implements TrimListener {

  private static MemoryTrimmer mInstance;
  public static synchronized MemoryTrimmer getInstance() {
    if (mInstance == null){
      mInstance = new MemoryTrimmer();
    }
    return mInstance;
  }

  private MemoryTrimmer(){
  }

  @Override
  public void trim(Trimmable object) {
  }
}
