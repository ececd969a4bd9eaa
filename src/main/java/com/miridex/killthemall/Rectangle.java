/*
 * Immutable integer rectangle that GameView copies edge for edge into Android's Rect.
 */
package com.miridex.killthemall;

public class Rectangle {

	// Lados del rectángulo
	public final int left, top, right, bottom;

	public Rectangle(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
