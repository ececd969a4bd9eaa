/*
 * Plays sounds by integer id, keeping game logic apart from playback.
 */
package com.miridex.killthemall;

public interface ISoundManager {

	// Reproducir el sonido con ese id
	void play(int id);
}
