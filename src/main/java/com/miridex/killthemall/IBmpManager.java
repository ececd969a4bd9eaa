/*
 * Declares the integer ids shared by bitmap loading and game logic: markers 13 and 14, bad NPCs 1
 * to 6 and good NPCs 7 to 12, plus lookups of size and side by id.
 */
package com.miridex.killthemall;

public interface IBmpManager {
	// Marcadores
	static final int BLOOD = 13;
	static final int SELECT = 14;

	// Malos
	static final int NPC_BAD1 = 1;
	static final int NPC_BAD2 = 2;
	static final int NPC_BAD3 = 3;
	static final int NPC_BAD4 = 4;
	static final int NPC_BAD5 = 5;
	static final int NPC_BAD6 = 6;

	// Buenos
	static final int NPC_GOOD1 = 7;
	static final int NPC_GOOD2 = 8;
	static final int NPC_GOOD3 = 9;
	static final int NPC_GOOD4 = 10;
	static final int NPC_GOOD5 = 11;
	static final int NPC_GOOD6 = 12;

	// Grupo de malos
	static final int[] BADS_NPCS =  {NPC_BAD1, NPC_BAD2, NPC_BAD3, NPC_BAD4, NPC_BAD5,NPC_BAD6};
	// Grupo de buenos
	static final int[] GOODS_NPCS = {NPC_GOOD1,NPC_GOOD2,NPC_GOOD3,NPC_GOOD4,NPC_GOOD5, NPC_GOOD6};

	int getWidth(int id);
	int getHeight(int id);
	/**
	 * Both group arrays are ascending, which the binary search in BmpManager relies on; new ids
	 * must keep them sorted.
	 */
	boolean isBad(int id);
	boolean isGood(int id);


}
