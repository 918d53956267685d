/*
 * Read-only queries for frame count, per-frame duration in milliseconds, and loop count.
 */
package animation.backend;

/**
 * Queries animation information.
 */
public interface AnimationInformation {

  int getFrameCount();

  int getFrameDurationMs(int frameNumber);

  int getLoopCount();
}
