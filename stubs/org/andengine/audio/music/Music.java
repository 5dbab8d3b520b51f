/* Stand-in for AndEngine GLES2's org.andengine.audio.music.Music: no rendering; only what this game calls. */
package org.andengine.audio.music;

/** Keeps the state of a piece of music (playing, looping, volume, position); there is no sound device. */
public class Music {
	private volatile boolean mPlaying;
	private volatile boolean mLooping;
	private volatile float mVolume = 1;
	private volatile int mPosition;
	private volatile boolean mReleased;

	public Music(final MusicManager pMusicManager) {
	}

	public void play() {
		this.assertNotReleased();
		this.mPlaying = true;
	}

	public void pause() {
		this.assertNotReleased();
		this.mPlaying = false;
	}

	public void stop() {
		this.assertNotReleased();
		this.mPlaying = false;
		this.mPosition = 0;
	}

	public void seekTo(final int pMilliseconds) {
		this.assertNotReleased();
		this.mPosition = pMilliseconds;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
	}

	private void assertNotReleased() {
		if (this.mReleased) {
			throw new IllegalStateException("Music already released");
		}
	}
}
