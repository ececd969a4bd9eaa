/*
 * Decodes every NPC and marker drawable into a Bitmap once, when constructed, and serves them by
 * the integer ids declared in IBmpManager. The drawable arrays pair with the id arrays by
 * position, so BADS_R[i] is stored under BADS_NPCS[i]. Size queries need an id that was loaded: an
 * unknown id gives null from the map, and the call then throws.
 */
package com.miridex.android.killthemall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.miridex.killthemall.IBmpManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BmpManager implements IBmpManager {

	private GameView gameView;

	int[] BADS_R =  { R.drawable.bad1,  R.drawable.bad2,  R.drawable.bad3,
			  R.drawable.bad4,  R.drawable.bad5,  R.drawable.bad6};

	int[] GOODS_R = {R.drawable.good1, R.drawable.good2, R.drawable.good3,
			 R.drawable.good4, R.drawable.good5, R.drawable.good6};

	private Map<Integer, Bitmap> _bitmaps = new HashMap<Integer, Bitmap>();

	public BmpManager(GameView gameView) {
		this.gameView = gameView;
		loadBitmaps(BADS_NPCS, BADS_R);
		loadBitmaps(GOODS_NPCS, GOODS_R);
		loadBitmap(BLOOD, R.drawable.blood1);
		loadBitmap(SELECT, R.drawable.select);
	}
	
	private void loadBitmaps(int[] ids, int[] drawables) {
		for (int i = 0; i < drawables.length; i++) {
			loadBitmap(ids[i], drawables[i]);
		}
	}
	private void loadBitmap(int id, int drawable) {
		_bitmaps.put(id,BitmapFactory.decodeResource(gameView.getResources(), drawable));
	}

	public Bitmap getBitmap(int id) {
		return _bitmaps.get(id);
	}

	@Override
	public int getWidth(int id) {
		return _bitmaps.get(id).getWidth();
	}

	@Override
	public int getHeight(int id) {
		return _bitmaps.get(id).getHeight();
	}
	@Override
	public boolean isBad(int id) {
		// binarySearch needs ascending order, which BADS_NPCS (1 to 6) and GOODS_NPCS (7 to 12)
		// keep.
		return Arrays.binarySearch(BADS_NPCS, id) >= 0;
	}
	@Override
	public boolean isGood(int id) {
		return Arrays.binarySearch(GOODS_NPCS, id) >= 0;
	}
}
