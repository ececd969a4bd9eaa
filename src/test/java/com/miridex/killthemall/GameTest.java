/*
 * Robolectric tests that launch Main, reach the GameView, its Environment, sprite list and sound
 * players by reflection, then drive the frame loop by advancing the main looper clock and the
 * click path by dispatching touch events. Sprite state is set directly between steps, so each
 * assertion follows one update or one tap from a known position. Sounds are checked through each
 * MediaPlayer's isPlaying.
 */
package com.miridex.killthemall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.miridex.android.killthemall.BmpManager;
import com.miridex.android.killthemall.GameView;
import com.miridex.android.killthemall.Main;
import com.miridex.android.killthemall.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Runs the game as Main starts it; the launch test is the game's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	GameView view;
	Environment environment;
	List<ISprite> sprites;
	Map<Integer, MediaPlayer> sounds;

	@Before
	public void start() throws Exception {
		// The host knows the game's sounds, as a device would.
		for (int raw : new int[] {R.raw.boink1, R.raw.ow, R.raw.scream9}) {
			// Registered before the activity is built, because the view constructs its
			// SoundManager during setup; each sound lasts 200 ms with no preparation delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
					"android.resource://com.miridex.android.killthemall/" + raw),
					new ShadowMediaPlayer.MediaInfo(200, 0));
		}
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Relies on Main having set the GameView as its content view, which makes it the content
		// frame's first child.
		view = (GameView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		environment = (Environment) field(view, "environment");
		sprites = environment.getSprites();
		sounds = (Map<Integer, MediaPlayer>) field(field(environment, "soundManager"), "sounds");
	}

	/**
	 * getDeclaredField looks only at the runtime class itself, so an inherited field throws
	 * NoSuchFieldException.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Each step advances the looper by 30 ms, the frame delay, so one iteration runs one
			// posted frame.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
		}
	}

	void tap(float x, float y) throws InterruptedException {
		// Environment ignores clicks within 500 ms of the last one and of its creation.
		Thread.sleep(510);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	boolean playing(int sound) {
		// Throws NullPointerException if no player exists under that id.
		return sounds.get(sound).isPlaying();
	}

	@Test
	public void launchSpawnsSixtyWalkersInsideTheViewAndDrawsThem() throws Exception {
		assertEquals(60, sprites.size());
		// Indexing by id assumes every sprite id lies between 0 and NPC_GOOD6.
		int[] perId = new int[IBmpManager.NPC_GOOD6 + 1];
		for (ISprite sprite : sprites) {
			Npc3x4 npc = (Npc3x4) sprite;
			perId[npc.getId()]++;
			Rectangle to = npc.getRectTo();
			// 320 by 470 is the view size under this test configuration.
			assertTrue(to.left >= 0 && to.top >= 0 && to.right <= 320 && to.bottom <= 470);
		}
		for (int id = IBmpManager.NPC_BAD1; id <= IBmpManager.NPC_GOOD6; id++) {
			assertEquals(5, perId[id]);
		}
		Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		// The last walker is drawn over the others, in its sheet's colour.
		ISprite last = sprites.get(59);
		Rectangle to = last.getRectTo();
		Bitmap sheet = ((BmpManager) field(view, "bmpManager")).getBitmap(last.getId());
		// The last sprite is drawn over all others, so its target's centre shows its sheet.
		assertEquals(sheet.getPixel(0, 0), screen.getPixel((to.left + to.right) / 2, (to.top + to.bottom) / 2));
	}

	@Test
	public void eachFrameMovesAnimatesAndBouncesTheWalkers() {
		Npc3x4 npc = (Npc3x4) sprites.get(0);
		npc.position = new Complex(100, 100);
		npc.speed = new Complex(3, -2);
		int frame = npc.actualFrame;
		frames(1);
		// One frame adds speed to position: 100 + 3 = 103 and 100 - 2 = 98.
		assertEquals(103, npc.position.x);
		assertEquals(98, npc.position.y);
		assertEquals((frame + 1) % 3, npc.actualFrame);
		Rectangle from = npc.getRectFrom();
		assertEquals(npc.actualFrame * npc.width, from.left);
		// Speed (3, -2) points about 34 degrees above right, which rounds to the right-facing row
		// 2.
		assertEquals(2 * npc.height, from.top);
		// At a corner the walker stays put while x flips, then while y flips.
		npc.position = new Complex(1, 1);
		npc.speed = new Complex(-3, -3);
		frames(2);
		assertEquals(1, npc.position.x);
		assertEquals(1, npc.position.y);
		assertEquals(3, npc.speed.x);
		assertEquals(3, npc.speed.y);
		// Right edge at 319 and bottom at 469, one pixel inside; a step of +3 would cross both, so
		// the speeds flip back to -3.
		npc.position = new Complex(319 - npc.width, 469 - npc.height);
		frames(2);
		assertEquals(-3, npc.speed.x);
		assertEquals(-3, npc.speed.y);
	}

	@Test
	public void theSheetRowFollowsTheDirection() {
		Npc3x4 npc = (Npc3x4) sprites.get(0);
		// right, up, left, down, and just below right, which rounds to 4 quarter turns
		int[][] speedToRow = {{5, 0, 2}, {0, -5, 3}, {-5, 0, 1}, {0, 5, 0}, {5, 1, 2}};
		for (int[] c : speedToRow) {
			npc.speed = new Complex(c[0], c[1]);
			// getRectFrom reads the current speed, so no frame has to run.
			assertEquals(c[2] * npc.height, npc.getRectFrom().top);
		}
	}

	@Test
	public void tappingAWalkerKillsItWithBloodAndItsCry() throws Exception {
		ISprite good = sprites.get(59);
		Rectangle to = good.getRectTo();
		// The last sprite is the one on top, and the tap lands on its centre.
		tap((to.left + to.right) / 2, (to.top + to.bottom) / 2);
		assertFalse(sprites.contains(good));
		// The count stays 60 because a BLOOD sprite takes the walker's place at index 0, under
		// every walker.
		assertEquals(60, sprites.size());
		assertEquals(IBmpManager.BLOOD, sprites.get(0).getId());
		assertTrue(playing(2));
		assertFalse(playing(3));

		// A bad one, moved to the end of the list so that it is the one hit.
		ISprite bad = sprites.remove(1);
		sprites.add(bad);
		to = bad.getRectTo();
		tap((to.left + to.right) / 2, (to.top + to.bottom) / 2);
		assertFalse(sprites.contains(bad));
		assertTrue(playing(3));
	}

	@Test
	public void tappingEmptyGroundLeavesACentredSelectMarkAndASecondTapTooSoonDoesNothing() throws Exception {
		Npc3x4 npc = (Npc3x4) sprites.get(0);
		// A single walker makes any hit or miss come from it alone.
		sprites.clear();
		sprites.add(npc);
		npc.position = new Complex(0, 100);
		// On the walker's top edge, which is a miss; the mark is clamped at 0 on x.
		tap(5, 100);
		// The mark is inserted at index 0, under the walker.
		assertEquals(2, sprites.size());
		Rectangle mark = sprites.get(0).getRectTo();
		assertEquals(IBmpManager.SELECT, sprites.get(0).getId());
		assertEquals(0, mark.left);
		// Centred on the tap: top is 100 - 12 = 88, and left, 5 - 12 = -7, is clamped to 0.
		assertEquals(100 - 12, mark.top);
		// A miss plays sound 1 only.
		assertTrue(playing(1));
		assertFalse(playing(2) || playing(3));

		// Sent without the wait, so it falls inside the click window and changes neither the list
		// nor its order.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 16, 116, 0));
		assertEquals(2, sprites.size());
		assertSame(npc, sprites.get(1));
	}

	@Test
	public void marksGoAfter32FramesAndAnEmptyFieldRespawns() throws Exception {
		sprites.clear();
		// On an empty field the tap can only miss and leave a mark.
		tap(100, 100);
		frames(31);
		// The mark lasts 31 frames and goes on the 32nd.
		assertEquals(1, sprites.size());
		frames(1);
		assertTrue(sprites.isEmpty());
		frames(1);
		// The next frame finds no sprites and spawns the 60 walkers again.
		assertEquals(60, sprites.size());
	}
}
