package memory;

/** An object that can give back memory when asked. */
public interface Trimmable {
}
