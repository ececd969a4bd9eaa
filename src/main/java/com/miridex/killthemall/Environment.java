/*
 * Keeps the sprite list and applies the game rules to it. update refills an empty list, moves
 * every sprite, bounces NPCs off the view edges and drops sprites that ask to be removed. click
 * runs at most once per 500 ms: it removes one NPC under the touch and leaves a blood mark, or
 * leaves a select mark when nothing is hit, with a sound for each case.
 */
package com.miridex.killthemall;

import com.miridex.android.killthemall.SoundManager;

import java.util.ArrayList;
import java.util.List;

public class Environment {

	private static final int NU_GROUPS = 5;
	
	private IView view;
	List<ISprite> sprites = new ArrayList<ISprite>();
	private IBmpManager bmpManager;
	private SoundManager soundManager;
	private long lastClick =System.currentTimeMillis();

	public Environment(IView view, IBmpManager bmpManager, SoundManager soundManager) {
		this.view = view;
		this.bmpManager = bmpManager;
		this.soundManager = soundManager;
	}

	public List<ISprite> getSprites() {
		return sprites;
	}

	private void createNpcs(int[] npcIds) {
		for (int i = 0; i <npcIds.length; i++) {
			Npc3x4 sprite= new Npc3x4(npcIds[i], view, bmpManager);
			sprites.add(sprite);
		}
	}
	private void createMark(int id,  Complex position ) {
		MarkSprite sprite = new MarkSprite(id, bmpManager,position);
		sprites.add(0,sprite);
	}

	public void update() {
		if (sprites.size()==0) {
			// An empty list, at start or once every NPC is gone and the marks have expired, gets 5
			// × (6 + 6) = 60 NPCs.
			for (int i = 0; i < NU_GROUPS; i++) {
				createNpcs(IBmpManager.BADS_NPCS);
				createNpcs(IBmpManager.GOODS_NPCS);
			}			
		}

		for (ISprite sprite:sprites) {
			sprite.update();
			if (sprite instanceof Npc3x4) {
				checkBorders((Npc3x4) sprite);
			}
		}

		// Desde el ultimo al primero
		for (int i=sprites.size()-1;i>=0;i--) {
			ISprite sprite=sprites.get(i);
			// Going backwards, a removal never shifts an index not yet visited.
			if (sprite.askRemove()) {
				sprites.remove(sprite);
			}
		}
	}
	private void checkBorders(Npc3x4 npc) {
		// A move out of bounds is rolled back and that speed component flipped; x = -3 with
		// speed.x = -5 returns to the old x, and speed.x becomes 5.
		if (npc.position.x < 0 || npc.position.x +npc.width >view.getWidth()) {
			npc.undoUpdate();
			npc.speed.x = npc.speed.x*-1;
		}
		if (npc.position.y <0 || npc.position.y +npc.height >view.getHeight()) {
			npc.undoUpdate();
			npc.speed.y = npc.speed.y*-1;
		}
	}

	public void click(float x, float y) {
		// Evitamos el doble click
		if (System.currentTimeMillis()-lastClick > 500) {
			lastClick=System.currentTimeMillis();
			for (int i=sprites.size()-1; i >= 0; i--) {
				ISprite sprite = sprites.get(i);
				if (sprite instanceof Npc3x4) {
					Npc3x4 npc=(Npc3x4) sprite;
					if (npc.isCollision(x, y)) {
						sprites.remove(sprite);
						// The dead NPC's position object is handed on, and the mark shifts it in
						// place to centre itself.
						createMark(IBmpManager.BLOOD, npc.position);
						if (bmpManager.isBad(npc.getId())) {
							soundManager.play(3);
						} else {
							soundManager.play(2);						
						}
						return;
					}				
				}
			}
			soundManager.play(1);
			createMark(IBmpManager.SELECT, new Complex((int)x,(int)y));
		}
	}
}
