/*
 * Runs the game on an Android view: the constructor builds the Environment with its bitmap and
 * sound managers, a size change starts a frame loop that updates it and repaints every FRAME_DELAY
 * ms on the UI thread, onDraw copies each sprite's bitmap region to its target, and presses reach
 * the environment as clicks.
 */
package com.miridex.android.killthemall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.miridex.killthemall.Environment;
import com.miridex.killthemall.ISprite;
import com.miridex.killthemall.IView;
import com.miridex.killthemall.Rectangle;

public class GameView extends View implements IView, Runnable {

	// Milisegundos entre un frame y el siguiente
	static final long FRAME_DELAY = 30;

	private BmpManager bmpManager;
	private Environment environment;

	public GameView(Context context) {
		super(context);
		bmpManager = new BmpManager(this);
		environment = new Environment(this, bmpManager, new SoundManager(context));
	}

	// El loop empieza cuando la vista ya tiene su tamaño, que necesitan los NPC
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Dropping any pending frame first keeps a single loop; without it every resize would
		// start another chain and speed the game up.
		removeCallbacks(this);
		post(this);
	}

	// Un frame del juego, en el hilo de la interfaz como los clics
	@Override
	public void run() {
		environment.update();
		invalidate();
		postDelayed(this, FRAME_DELAY);
	}

	// Dibujar los sprites en el orden de la lista sobre un fondo liso
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		for (ISprite sprite : environment.getSprites()) {
			canvas.drawBitmap(bmpManager.getBitmap(sprite.getId()),
					toRect(sprite.getRectFrom()), toRect(sprite.getRectTo()), null);
		}
	}

	// null, el bitmap entero, se queda en null
	private static Rect toRect(Rectangle r) {
		return r == null ? null : new Rect(r.left, r.top, r.right, r.bottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			environment.click(event.getX(), event.getY());
		}
		// Returning true keeps the whole gesture here, and only its first press becomes a click.
		return true;
	}
}
