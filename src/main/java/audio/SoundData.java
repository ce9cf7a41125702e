/*
 * Holds one sound's resource name, play priority, looping flag and optional in-memory bytes, which
 * SoundManager reads to build a player from either the cached bytes or the resource stream.
 */
package audio;

import java.io.IOException;
import java.io.InputStream;

final class SoundData {
	String fileName;

	int priority = 1;

	private boolean loaded = false;

	private boolean cacheable = true;

	private byte[] data;
	
	private boolean looping = false;

	public SoundData(SoundManager manager, String pName, boolean cache) {
		this.fileName = pName;
		this.loaded = false;
	}

	public final void setLooping(boolean looping) {
		this.looping = looping;
	}

	/**
	 * Reads the whole resource into data only when loaded and cacheable are both set; otherwise
	 * data keeps its current value.
	 */
	public final void load() throws IOException {

		if (this.loaded && this.cacheable) {
			InputStream stream = "".getClass()
					.getResourceAsStream("/" + this.fileName);
			this.data = new byte[stream.available()];
			stream.read(this.data);
			stream.close();
		}
	}

	public final boolean isCacheable() {
		return this.cacheable;
	}

	public final byte[] getData() {
		return this.data;
	}

	public final boolean isLoaded() {
		return this.loaded;
	}
	
	/**
	 * Package-level accessor that SoundManager uses to decide whether to give the player an
	 * endless loop count.
	 */
	static boolean isLooping(SoundData sound) {
		return sound.looping;
	}

}
