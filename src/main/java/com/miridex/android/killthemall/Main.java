/*
 * Starts the game without a title bar; the feature must be requested before setContentView
 * installs the GameView.
 */
package com.miridex.android.killthemall;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class Main extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new GameView(this));
	}	
}
