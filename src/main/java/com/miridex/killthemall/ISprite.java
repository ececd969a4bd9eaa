/*
 * Contract for game objects that are stepped each frame, can roll a step back, are drawn from a
 * bitmap region and flag their own removal.
 */
package com.miridex.killthemall;

public interface ISprite {

	// Id del bitmap del sprite
	int getId();
	// Método a llamar en cada loop del juego
	void update();
	// Deshacer el último update
	void undoUpdate();
	// Area de recorte sobre el bitmap, null para el bitmap entero
	Rectangle getRectFrom();
	// Area de destino sobre el canvas
	Rectangle getRectTo();
	// Pregunto si un sprite debe ser borrado
	boolean askRemove();
}
