/*
 * Preloads three clips as MediaPlayer objects with fixed volumes under ids 1, 2 and 3, the numbers
 * Environment passes to play.
 */
package com.miridex.android.killthemall;

import android.content.Context;
import android.media.MediaPlayer;

import com.miridex.killthemall.ISoundManager;

import java.util.HashMap;
import java.util.Map;

public class SoundManager implements ISoundManager {

	private Context context;
	Map<Integer, MediaPlayer> sounds = new HashMap<Integer, MediaPlayer>();

	// Constructor
	public SoundManager(Context context) {
		this.context = context;
		addSound(1, R.raw.boink1, 0.25f);
		addSound(3, R.raw.ow, 0.05f);
		addSound(2, R.raw.scream9, 0.05f);
	}

	private void addSound(int id, int resId, float volumen) {
		MediaPlayer mp = MediaPlayer.create(context, resId);
		mp.setVolume(volumen, volumen);
		sounds.put(id, mp);
	}
	// Reproducir
	@Override
	public void play(int id) {
		// An id not added in the constructor gives null here, and the call throws.
		sounds.get(id).start();
	}
}
