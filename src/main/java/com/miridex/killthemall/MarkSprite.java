package com.miridex.killthemall;

public class MarkSprite implements ISprite {

	/**
	 * askRemove post-decrements, so it returns true on the 32nd call (live goes from 30 down to
	 * -1).
	 */
	int live =30;
	// Identificador del bitmap con el gráfico
	private int id;
	// Dimensiones del sprite
	int width,height;
	// Posición del sprite, complejo almacena la x,y
	private Complex position;

	public MarkSprite(int id,  IBmpManager bmpManager, Complex position) {
		this.id = id;
		// Obtener las dimensiones x e y del bitmap
		width=bmpManager.getWidth(id);
		height=bmpManager.getHeight(id);
		// Recibir la central del elemento actual
		this.position=position;
		// Turns the given centre into the top-left corner, clamped at 0, and changes the caller's
		// Complex in place. For example, centre x 100 with width 40 gives 80.
		this.position.x=Math.max(0, this.position.x-width/2);
		this.position.y=Math.max(0, this.position.y-height/2);
	}
	@Override
	public int getId() {
		return id;
	}
	@Override
	public void update() {

	}
	@Override
	public void undoUpdate() {

	}
	@Override
	public Rectangle getRectFrom() {
		return null;
	}
	@Override
	public Rectangle getRectTo() {
		return new Rectangle(position.x,position.y,position.x+width,position.y+height);
	}
	@Override
	public boolean askRemove() {
		// Pregunto si debemos eliminar el sprite
		return live--<0;
	}

}
