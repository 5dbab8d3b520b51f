/* Stand-in for AndEngine GLES2's org.andengine.audio.music.MusicManager: no rendering; only what this game calls. */
package org.andengine.audio.music;

public class MusicManager {
}
