/* Stand-in for AndEngine GLES2's org.andengine.engine.options.AudioOptions: no rendering; only what this game calls. */
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic;

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		this.mNeedsMusic = pNeedsMusic;
		return this;
	}
}
