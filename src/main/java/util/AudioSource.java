/*
 * Declares an audio source that can be reset, fed byte buffers, flushed and compared with another
 * source.
 */
package util;

import java.nio.ByteBuffer;

public interface AudioSource {
	void reset();
	boolean feed(ByteBuffer source);
	void flush();
	boolean matches(AudioSource audio);
}
