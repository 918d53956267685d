package memory;

/** Told when an object should give back memory it can spare. */
public interface TrimListener {
  void trim(Trimmable object);
}
