package com.miridex.killthemall;

import java.util.Random;

/**
 * The sheet holds 3 frame columns by 4 direction rows, so one frame is a third of the width and a
 * quarter of the height.
 */
public class Npc3x4 implements ISprite {

	// Id del NPC
	int id;
	// Ancho k debe recortarse el sprite
	int width;
	// Alto que debe recortarse el sprite
	int height;
	// Coordenadas x,y de la posición del sprite
	Complex position;
	// Velocidad con la que el personaje se mueve
	Complex speed;
	// Posicion anterior
	Complex oldPosition;
	// Fila de la animación para cada dirección
	int [] directionsToAnimationMap={2,3,1,0};
	// Frame actual dentro de la animación
	int actualFrame = 1;

	public Npc3x4(int id, IView view, IBmpManager bmpManager) {
		// Id del bitmap que almacena el sprite
		this.id = id;
		// Recortamos el bitmap que que recibimos
		width=bmpManager.getWidth(id)/3;
		height=bmpManager.getHeight(id)/4;
		// Generador de números aleatorios
		Random rnd=new Random();
		// Obtenemos una coordenada aleatoria
		int x=rnd.nextInt(view.getWidth()-width);
		// The view must be larger than one frame on both axes, since nextInt needs a positive
		// bound. Each speed component falls in -5..4.
		int y=rnd.nextInt(view.getHeight()-height);	
		// Guardamos la coordenada
		position=new Complex(x,y);
		// Velocidad aleatoria
		speed=new Complex( rnd.nextInt(10) -5,  rnd.nextInt(10) -5);
	}
	// Id del sprite
	@Override
	public int getId() {
		return id;
	}
	public void randomize() {
	}
	// Método a llamar en cada loop del juego
	@Override
	public void update() {
		// Seleccionamos el frame correspondiente de la animación
		actualFrame=(actualFrame+1)%3;
		// Calcular la siguiente posición del sprite
		// 1) Copai la anterior
		oldPosition=position.clone();
		// 2) Sumamos la velocidad
		position.x += speed.x;
		position.y += speed.y;

		System.out.println();
	}
	// Método a llamar por si la posición actual y siguiente producen que se salga de la pantalla
	@Override
	public void undoUpdate() {
		// Restores the copy saved by the last update, so update must have run at least once.
		position=oldPosition;
	}
	// Area de recorte, sobre el bitmap de origen
	@Override
	public Rectangle getRectFrom() {
		// Angle in quarter turns: 0 right, 1 up, 2 left, 3 down. Rounding near 2π gives 4, and %4
		// folds that back to 0. For example, speed (3,-3) gives 0.5, which rounds to 1, so row 3
		// is used.
		float angle=( float) (speed.getAngle()/Complex.G90);
		int direction=Math.round(angle)%4;
		int animation=directionsToAnimationMap[direction];
		int x=actualFrame*width;
		int y=animation*height;
		return new Rectangle(x,y,x+width, y+height);
	}
	// Area de destino, sobre el canvas
	@Override
	public Rectangle getRectTo() {
		return new Rectangle(position.x,position.y,position.x+width,position.y+height);
	}
	// Determinar cuando un clic cae dentro del rectángulo del sprite
	public boolean isCollision(float x, float y) {
		// Strict comparisons, so a click exactly on an edge counts as a miss.
		return 	position.x<x &&
				x<position.x+width &&
				position.y<y &&
				y<position.y+height;
	}
	// Pregunto si un sprite debe ser borrado
	@Override
	public boolean askRemove() {
		return false;
	}
}
