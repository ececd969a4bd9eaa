/*
 * Exposes only the view size; GameView meets it with View's inherited getters.
 */
package com.miridex.killthemall;

public interface IView {

	// Dimensiones de la vista, que limitan a los sprites
	int getWidth();
	int getHeight();
}
