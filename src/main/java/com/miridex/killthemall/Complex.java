package com.miridex.killthemall;

public class Complex {

	// Constantes Utiles
	public static final double G45=Math.PI/4;
	public static final double G90=Math.PI/2;
	
	// Coordenadas x,y
	int x,y;

	// Constructor
	public Complex(int x, int y) {
		this.x=x;
		this.y=y;
	}

	// Obtener el ángulo del vector
	public double getAngle() {
		// y is negated because screen y grows downward, and the result lies in [0, 2π). For
		// example, (0,-5) gives π/2, pointing up on screen.
		double angle=Math.atan2(-y, x);
		if (angle < 0) angle += 2*Math.PI;
		return angle;		
	}

	// Obtener el modulo del vector
	public int getModulus() {
		// Truncated to int: (3,4) gives 5 and (1,1) gives 1.
		return (int) Math.sqrt(x*x + y*y);
	}

	// Clonar el actual vector
	@Override
	public Complex clone() {
		return new Complex(x,y);
	}

}
