/*
 * Runs the engine's own activity end to end through Screen: the splash, the menu with its
 * selectors, and playing a level up to quitting it. The coordinate constants, itemX, ITEM_Y, menu,
 * main and count are shared with EngineHelpersTest, so moving a button or list item here changes
 * what both classes tap.
 */
package com.game.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.game.engine.constants.Direction;
import com.game.engine.constants.GMConstants;
import com.game.engine.dto.EffectObject;
import com.game.engine.dto.Kite;
import com.game.engine.dto.Wind;

import bs.foursquaresconnect.Screen;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The engine's own activity as a user runs it: the start, the kite selector and a level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.QUALIFIERS)
public class GameEngineMainActivityTest {

	/** Where things show, at camera coordinates: a selector's cross, the menu's two buttons, the list items. */
	static final float[] CROSS = { 460, 20 }, LEVELS = { 260, 180 }, KITES = { 260, 280 };

	static float itemX(int pIndex) {
		// Items sit 105 apart from x 80: item 0 at 80, item 1 at 185, item 2 at 290.
		return 80 + 105 * pIndex;
	}

	static final float ITEM_Y = 210;

	/** The activity on its main menu, the level selector open. */
	static Screen menu() throws Exception {
		Screen screen = Screen.start(GameEngineMainActivity.class);
		// With start's 0.1 s this makes 1.6 s in all, past the splash, which still shows at 1.3 s.
		screen.waitSeconds(1.5f);
		return screen;
	}

	static GameEngineMainActivity main(Screen pScreen) {
		return (GameEngineMainActivity) pScreen.activity;
	}

	static int count(String pText, String pPart) {
		// Pattern.quote makes dots literal, and limit -1 keeps trailing empty pieces, so a match
		// at the very end still counts: "a.png b.png" split on ".png" gives 3 pieces, so a count
		// of 2.
		return pText.split(java.util.regex.Pattern.quote(pPart), -1).length - 1;
	}

	@Test
	public void startShowsSplashThenMenuWithLevelSelectorListingTheLevels() throws Exception {
		Screen screen = Screen.start(GameEngineMainActivity.class);
		// 1.3 s after creation, the splash shows and the menu does not yet.
		screen.waitSeconds(1.2f);
		String splash = screen.describe();
		assertTrue(splash, splash.contains("splash.png") && !splash.contains("Main Menu"));
		screen.waitSeconds(0.4f);
		String menu = screen.describe();
		assertTrue(menu, menu.contains("Text \"Main Menu\"") && menu.contains("Text \"Level Selector\"") && !menu.contains("splash.png"));
		// Two panels means two level items.
		assertEquals("levels.lvl's levelcount, one item each\n" + menu, 2, count(menu, "panel1.png"));
	}

	@Test
	public void kiteSelectorStoresColourAndTypeThenCloses() throws Exception {
		Screen screen = menu();
		screen.tap(CROSS[0], CROSS[1]);
		assertFalse(screen.describe().contains("Level Selector"));
		screen.tap(KITES[0], KITES[1]);
		String kites = screen.describe();
		assertTrue(kites, kites.contains("Text \"Kite Selector\"") && count(kites, "panel1.png") == 3);
		for (int i = Kite.KiteColor.values().length - 1; i >= 0; i--) {
			// Colour i sits at x 86 + 40i, y 112; each tap stores that colour at once.
			screen.tap(86 + 40 * i, 112);
			assertEquals(Kite.KiteColor.values()[i], main(screen).getSharedPreferenceManager().getKiteColor());
		}
		screen.tap(itemX(1), ITEM_Y);
		assertEquals(1, main(screen).getSharedPreferenceManager().getKiteType());
		screen.tap(CROSS[0], CROSS[1]);
		String back = screen.describe();
		assertTrue(back, back.contains("Main Menu") && !back.contains("Kite Selector") && !back.contains("panel1.png"));
		screen.tap(LEVELS[0], LEVELS[1]);
		assertTrue("the menu's buttons work again", screen.describe().contains("Level Selector"));
	}

	@Test
	public void levelLoadsThenStringTiltWindStarsLeavesCameraAndBackToQuit() throws Exception {
		Screen screen = menu();
		GameEngineMainActivity main = main(screen);
		// The start time lets the leaf count below be checked against elapsed seconds.
		long start = SystemClock.uptimeMillis();
		screen.tap(itemX(1), ITEM_Y);
		Scene scene = main.getEngine().getScene();
		assertEquals("Loaded level with width=960 and height=640.", ShadowToast.getTextOfLatestToast());
		assertTrue(layer(scene, GMConstants.Layers_GamePlay.WIND_LAYER).getChildByIndex(0) instanceof Wind);
		assertEquals("1.lvl's three stars", 3, layer(scene, GMConstants.Layers_GamePlay.STAR_LAYER).getChildCount());
		Kite kite = (Kite) layer(scene, GMConstants.Layers_GamePlay.KITE_LAYER).getChildByIndex(0);
		assertEquals(80, kite.getX(), 2);

		// Held, the string pulls the kite right (it is not turned) through two stars into the wind.
		screen.touch(MotionEvent.ACTION_DOWN, 240, 160);
		// Waits up to 4 s, 0.1 s at a time, until x + 16 reaches 340.
		for (int i = 0; i < 40 && kite.getX() + 16 < 340; i++) {
			screen.waitSeconds(0.1f);
		}
		assertTrue("reached the wind: " + kite.getX(), kite.getX() + 16 >= 340);
		float y = kite.getY();
		screen.waitSeconds(0.2f);
		// Inside the wind, the kite drops more than 30 in 0.2 s.
		assertTrue("the wind pushes it down: " + (kite.getY() - y), kite.getY() - y > 30);
		screen.touch(MotionEvent.ACTION_UP, 240, 160);
		IEntity stars = layer(scene, GMConstants.Layers_GamePlay.STAR_LAYER);
		assertEquals("the two touched stars went", 1, stars.getChildCount());
		// The star left untouched stays at x 420.
		assertEquals(420, stars.getChildByIndex(0).getX(), 0);

		int leaves = 0;
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof EffectObject) {
				leaves++;
				assertTrue("falls from a screen above the kite", scene.getChildByIndex(i).getY() < kite.getY() - 200);
			}
		}
		float seconds = (SystemClock.uptimeMillis() - start) / 1000f;
		// Leaves count between the whole seconds elapsed minus one and the elapsed seconds, so
		// about one leaf per second.
		assertTrue(leaves + " leaves in " + seconds + " s", leaves >= (int) seconds - 1 && leaves <= seconds);

		float rotation = kite.getRotation();
		screen.tilt(2);
		screen.waitSeconds(0.2f);
		screen.tilt(0);
		assertTrue("tilting turns the kite", kite.getRotation() - rotation > 10);
		Camera camera = main.getEngine().getCamera();
		// The camera's centre follows the kite's centre in the scene.
		assertEquals(kite.getSceneCenterCoordinates()[0], camera.getCenterX(), 0.01);
		assertEquals(kite.getSceneCenterCoordinates()[1], camera.getCenterY(), 0.01);

		// No games-services screen or dialog is open, so Back goes to the activity, which asks
		// about quitting.
		screen.back();
		assertTrue(screen.describe().contains("dialog: \"Quit.!\" \"Are you sure you want to quit this match?\" [Yes] [No]"));
		screen.press("Yes");
		String menu = screen.describe();
		assertTrue(menu, menu.contains("Main Menu") && !menu.contains("face_box_tiled.png"));
		assertNull(main.getKite());
		// Quitting clears the kite and puts the camera back at 240, the middle of its 480 width.
		assertEquals(240, camera.getCenterX(), 0);
	}

	@Test
	public void aLevelFileTurnsItsWind() throws Exception {
		Screen screen = menu();
		screen.tap(itemX(0), ITEM_Y);
		Wind wind = (Wind) layer(main(screen).getEngine().getScene(), GMConstants.Layers_GamePlay.WIND_LAYER).getChildByIndex(0);
		assertEquals("0.lvl's wind blows right", Direction.RIGHT, wind.getForce().getDirection());
		assertTrue(main(screen).getKite().getForceList().contains(wind.getForce()));
	}

	static IEntity layer(Scene pScene, int pLayer) {
		return pScene.getChildByIndex(pLayer);
	}
}
