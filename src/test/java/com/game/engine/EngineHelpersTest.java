/*
 * Exercises the engine's helpers that games call, mostly on a live engine activity opened by
 * GameEngineMainActivityTest.menu. Screen provides the touches, drags, waits and dialog presses,
 * and results are read back through the helpers' own getters, Screen.describe or the engine's log
 * tag. The screen-stack and parallax tests build their subjects without an activity. All
 * coordinates are camera coordinates on the 480x320 screen fixed by the @Config qualifiers.
 */
package com.game.engine;

import static com.game.engine.GameEngineMainActivityTest.CROSS;
import static com.game.engine.GameEngineMainActivityTest.ITEM_Y;
import static com.game.engine.GameEngineMainActivityTest.KITES;
import static com.game.engine.GameEngineMainActivityTest.LEVELS;
import static com.game.engine.GameEngineMainActivityTest.itemX;
import static com.game.engine.GameEngineMainActivityTest.main;
import static com.game.engine.GameEngineMainActivityTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

import com.game.engine.constants.GMConstants;
import com.game.engine.dto.Kite;
import com.game.engine.dto.Star;
import com.game.engine.managers.GMDynamicTextureManager;
import com.game.engine.managers.GMScreenStackManager;
import com.game.engine.managers.GMScrollView;
import com.game.engine.managers.GMSharedPreferenceManager;
import com.game.engine.managers.GMSoundManager;
import com.game.engine.util.GMLogger;
import com.game.engine.util.GMPopUps;
import com.game.engine.util.GMUtil;
import com.game.engine.util.ICustomClickDetector;
import com.game.engine.util.ParallaxBackground2d;
import com.game.engine.util.IScreen;
import com.game.engine.util.IScrollViewContainer;
import com.game.engine.views.GMEntityDialog;

import bs.foursquaresconnect.Screen;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The engine's public helpers that games call, and the engine rules its activity rests on, through the
 * engine's own activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.QUALIFIERS)
public class EngineHelpersTest {

	@Test
	public void preferencesDefaultUntilStoredThenKeepKiteAndScoresPerLevel() throws Exception {
		Screen screen = menu();
		GMSharedPreferenceManager prefs = new GMSharedPreferenceManager(screen.game());
		assertEquals(Kite.KiteColor.RED, prefs.getKiteColor());
		assertEquals(0, prefs.getKiteType());
		assertEquals(-1, prefs.getScore(3));
		prefs.setKiteColor(Kite.KiteColor.WHITE);
		prefs.setKiteType(2);
		prefs.setScore(3, 120);
		prefs.setScore(4, 7);
		// A second score for level 3 replaces the first, so the stored score is the last one
		// written, 90, not the larger 120.
		prefs.setScore(3, 90);
		// A fresh manager reads back what the first one stored; level 5 was never written and
		// still gives -1.
		GMSharedPreferenceManager again = new GMSharedPreferenceManager(screen.game());
		assertEquals(Kite.KiteColor.WHITE, again.getKiteColor());
		assertEquals(2, again.getKiteType());
		assertEquals(Arrays.asList(90, 7, -1), Arrays.asList(again.getScore(3), again.getScore(4), again.getScore(5)));
	}

	@Test
	public void texturesLoadOnceByNameAtlasesMustHoldTheirImageAndTheClickSoundLoads() throws Exception {
		Screen screen = menu();
		GMDynamicTextureManager textures = new GMDynamicTextureManager(screen.game());
		// The log is cleared so the count below sees only this test's loads.
		ShadowLog.clear();
		TextureRegion popup = textures.createTextureRegion("panelpopup", true);
		// A second request for the same name returns the cached region, and a different name gives
		// a different one.
		assertSame(popup, textures.createTextureRegion("panelpopup", true));
		assertNotSame(popup, textures.createTextureRegion("cross", true));
		assertEquals("a 300x200 image in its power-of-two atlas", 300, popup.getWidth(), 0);
		// Exactly one load message for panelpopup shows that the cached request loaded nothing.
		long loads = ShadowLog.getLogsForTag(GMLogger.TAG).stream().filter(l -> l.msg.equals("panelpopup Texutre Loaded")).count();
		assertEquals(1, loads);

		// createFromAsset adds this base path to the file name, so cross.png is looked up under
		// gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		try {
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(new BitmapTextureAtlas(screen.game().getTextureManager(), 32, 32, null), screen.game(), "cross.png", 0, 0);
			fail("a 40x40 image in a 32x32 atlas");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("must not exceed bounds"));
		}

		GMSoundManager sound = new GMSoundManager(screen.game());
		// Play then stop; the test passes as long as nothing is logged at ERROR under the engine's
		// tag.
		sound.playSound(GMConstants.Sounds.gm_sound_cons);
		sound.stopSound(GMConstants.Sounds.gm_sound_cons);
		assertTrue("mfx/click_down.mp3 loaded", ShadowLog.getLogsForTag(GMLogger.TAG).stream().noneMatch(l -> l.type == android.util.Log.ERROR));
	}

	@Test
	public void screenStackDisablesThePushedOverScreenAndEnablesThePoppedOne() {
		final ArrayList<String> calls = new ArrayList<String>();
		GMScreenStackManager stack = new GMScreenStackManager(null);
		IScreen menu = screen("menu", calls), game = screen("game", calls);
		stack.pushTopScreen(menu);
		stack.pushTopScreen(game);
		// Popping the top screen leaves menu on top. Pushing the first screen disabled nothing, so
		// only game's push and pop show up in the calls.
		stack.popTopScreen(menu);
		assertEquals(Arrays.asList("menu disabled", "menu enabled"), calls);
		assertSame(menu, stack.getTopScreen());
	}

	/**
	 * A screen that records enable and disable calls, in order, as "name enabled" or "name
	 * disabled". closeScreen does nothing and it is never loading.
	 */
	static IScreen screen(final String pName, final ArrayList<String> pCalls) {
		return new IScreen() {
			public void enableScreen() {
				pCalls.add(pName + " enabled");
			}

			public void disableScreen() {
				pCalls.add(pName + " disabled");
			}

			public void closeScreen() {
			}

			public boolean loadingInProcess() {
				return false;
			}
		};
	}

	@Test
	public void popUpsShowTheirButtonsAndUtilTrimsAndFindsTheHoverBand() throws Exception {
		Screen screen = menu();
		final ArrayList<String> pressed = new ArrayList<String>();
		DialogInterface.OnClickListener retry = (d, w) -> pressed.add("retry");
		// A Retry listener and no Cancel listener; the dialog still shows both buttons under the
		// "Error!" title.
		GMPopUps.showErrorDialog(main(screen), "No network", retry, null);
		assertTrue(screen.describe(), screen.describe().contains("dialog: \"Error!\" \"No network\" [Retry] [Cancel]"));
		screen.press("Retry");
		assertEquals(Arrays.asList("retry"), pressed);
		GMPopUps.showMessageDialog(main(screen), "Saved", null, "Close");
		AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
		// The message dialog cannot be cancelled, so only its button closes it.
		assertTrue(message.isShowing() && !shadowOf(message).isCancelable());
		screen.press("Close");
		assertFalse(message.isShowing());
		GMPopUps.retryCancelDialog(main(screen), null, retry, null);
		screen.press("Retry");
		GMPopUps.retryCancelAbortDialog(main(screen), null, retry, null, (d, w) -> pressed.add("abort"));
		assertTrue(screen.describe(), screen.describe().contains("[Retry] [Cancel] [Abort]"));
		screen.press("Abort");
		// Here Cancel has a listener and Retry is pressed, so "cancel" never joins the list; each
		// Retry press adds one "retry".
		GMPopUps.retryCancelAbortDialog(main(screen), null, retry, (d, w) -> pressed.add("cancel"), null);
		screen.press("Retry");
		assertEquals(Arrays.asList("retry", "retry", "abort", "retry"), pressed);

		// A string longer than the limit is cut to 4 characters; one that fits is returned
		// unchanged.
		assertEquals("abcd", GMUtil.getTrimedString("abcdef", 4));
		assertEquals("abc", GMUtil.getTrimedString("abc", 4));
		AnimatedSprite button = new AnimatedSprite(0, 0, 100, 100, main(screen).getTextureManagerGame().mBGKiteTR, null);
		// On a 100x100 button at the origin, points 20 in from any edge count as hovering out,
		// while (21,79) does not.
		for (float[] out : new float[][] { { 20, 50 }, { 50, 20 }, { 80, 50 }, { 50, 80 } }) {
			assertTrue(Arrays.toString(out), GMUtil.actionHoverOut(button, out[0], out[1]));
		}
		assertFalse(GMUtil.actionHoverOut(button, 21, 79));
	}

	@Test
	public void scrollViewDragsWithinItsBoundsAndAQuickTapIsAClick() throws Exception {
		final Screen screen = menu();
		final ArrayList<String> clicks = new ArrayList<String>();
		IScrollViewContainer items = new IScrollViewContainer() {
			public ArrayList<Object> getDataList() {
				// Three items, each drawn as a panel sprite at the x the list gives it.
				return new ArrayList<Object>(Arrays.asList("a", "b", "c"));
			}

			public Entity drawListItem(Object pItem, int pIndex, float pX) {
				return new Sprite(pX, 160, main(screen).getTextureManagerGame().mBGPanel1TR, null);
			}
		};
		GMScrollView list = new GMScrollView(main(screen), items, new ICustomClickDetector() {
			public void onItemClick(ClickDetector pClickDetector, float pX, float pY) {
				clicks.add(Math.round(pX) + "," + Math.round(pY));
			}
		}, false);
		// Dragging right from the start moves nothing, since the list cannot scroll before its
		// first item.
		screen.drag(200, 290, 400, 290);
		assertEquals("not before the first item", 0, list.getX(), 0);
		screen.drag(400, 290, 240, 290);
		// Dragging 160 left moves the list by the same 160.
		assertEquals("steps over 15 scroll", -160, list.getX(), 0);
		screen.drag(400, 290, 200, 290);
		// A further 200 left would reach -360, but the list stops at -180.
		assertEquals("three 100 wide items end 191.4 on", -180, list.getX(), 0);
		assertEquals(Arrays.asList(), clicks);
		// A tap holds about 20 ms and is reported at its camera point; the drags above reported no
		// clicks.
		screen.tap(400, 290);
		assertEquals(Arrays.asList("400,290"), clicks);
		screen.touch(MotionEvent.ACTION_DOWN, 400, 290);
		// A 200 ms hold before release is too long to count as a click.
		screen.waitSeconds(0.2f);
		screen.touch(MotionEvent.ACTION_UP, 400, 290);
		assertEquals("a press over 140 ms is no click", 1, clicks.size());

		// refreshList puts the list back at x 0 after a tick, and scrolling works as before;
		// clearScrollList also returns it to 0.
		list.refreshList();
		screen.waitSeconds(0.05f);
		assertEquals("back at its start", 0, list.getX(), 0);
		screen.drag(400, 290, 240, 290);
		assertEquals("and scrolls again", -160, list.getX(), 0);
		list.clearScrollList();
		assertEquals(0, list.getX(), 0);
	}

	@Test
	public void multiLayerScrollsAcrossTheListWithinItsBounds() throws Exception {
		final Screen screen = menu();
		IScrollViewContainer none = new IScrollViewContainer() {
			public ArrayList<Object> getDataList() {
				return new ArrayList<Object>();
			}

			public Entity drawListItem(Object pItem, int pIndex, float pX) {
				return null;
			}
		};
		// An empty list, used only for its multi-scroll layer.
		GMScrollView vertical = new GMScrollView(main(screen), none, true);
		vertical.initMultiScroll();
		vertical.SetMultiScrollBounds(0, 100, 0, 0);
		screen.drag(400, 290, 240, 290);
		// The drag is 160 left; 96 is six steps of 16, which stays inside the bound of 100.
		assertEquals("steps of 16 up to 100", -96, vertical.getMultiScrollLayer().getX(), 0);

		GMScrollView horizontal = new GMScrollView(main(screen), none, false);
		horizontal.initMultiScroll();
		// Two children stacked 0 to 100 and 100 to 140, so calibration takes a height of 140.
		horizontal.getMultiScrollLayer().attachChild(new AnimatedSprite(0, 0, 32, 100, main(screen).getTextureManagerGame().mBGKiteTR, null));
		horizontal.getMultiScrollLayer().attachChild(new AnimatedSprite(0, 100, 32, 40, main(screen).getTextureManagerGame().mBGKiteTR, null));
		horizontal.callibrateMultiscroll(new Sprite(0, 0, main(screen).getTextureManagerGame().mBGPanel1TR, null), horizontal.getMultiScrollLayer());
		screen.drag(240, 310, 240, 10);
		// An upward drag of 300 gives four steps of 30 (120); a fifth would pass the children's
		// 140.
		assertEquals("steps of 30 up to the children's 140", -120, horizontal.getMultiScrollLayer().getY(), 0);
	}

	@Test
	public void childDialogTakesTouchesFromItsParentUntilClosedAndLeavesOnTheNextTick() throws Exception {
		Screen screen = menu();
		GameEngineMainActivity main = main(screen);
		// With the level selector open over the menu, tapping the menu's Kites button does
		// nothing.
		screen.tap(KITES[0], KITES[1]);
		assertFalse("the menu's buttons are off under the level selector", screen.describe().contains("Kite Selector"));
		GMEntityDialog levels = main.getTopScreen();
		levels.closeScreen();
		// closeScreen hands the top back to the parent at once, but the selector stays attached
		// until the next engine tick.
		assertSame(levels.getmParentDialog(), main.getTopScreen());
		assertNotNull("still shown until the next tick", levels.getParent());
		screen.waitSeconds(0.02f);
		assertNull(levels.getParent());

		screen.tap(KITES[0], KITES[1]);
		// The kite selector is now on top, so this tap lands on its list's third item (type 2),
		// even though the menu's Levels button lies beneath.
		screen.tap(LEVELS[0], LEVELS[1]);
		assertEquals("the kite list's third item under the finger, not the menu's button below", 2, main.getSharedPreferenceManager().getKiteType());
		assertFalse(screen.describe().contains("Level Selector"));
		// After the cross closes the kite selector, the menu's Levels button answers again.
		screen.tap(CROSS[0], CROSS[1]);
		screen.tap(LEVELS[0], LEVELS[1]);
		assertTrue(screen.describe().contains("Level Selector"));
	}

	@Test
	public void starBobsTenDownAndBackInALoop() throws Exception {
		Screen screen = menu();
		screen.tap(itemX(0), ITEM_Y);
		// Level 0's second star, found by its layer index in the scene.
		Star star = (Star) main(screen).getEngine().getScene().getChildByIndex(GMConstants.Layers_GamePlay.STAR_LAYER).getChildByIndex(1);
		float previous = star.getY(), lowest = previous, highest = previous;
		// Sixty samples 50 ms apart, three seconds in all, each less than a pixel from the one
		// before.
		for (int i = 0; i < 60; i++) {
			screen.waitSeconds(0.05f);
			float y = star.getY();
			assertTrue("moves smoothly: " + previous + " to " + y, Math.abs(y - previous) < 1);
			lowest = Math.min(lowest, y);
			highest = Math.max(highest, y);
			previous = y;
		}
		// The star moves between 175 and 185, 10 apart, and ends in the lower half of that range,
		// showing the loop keeps going.
		assertEquals(175, lowest, 0.6);
		assertEquals(185, highest, 0.6);
		assertTrue("the loop goes on: " + previous, previous > 180);
	}

	@Test
	public void parallaxMovesItsLayerByTheValueWrappedToCoverTheCamera() {
		// A 960x640 sky attached as the only parallax entity.
		Sprite sky = new Sprite(0, 0, new TextureRegion("skybg.jpg", 960, 640), null);
		ParallaxBackground2d background = new ParallaxBackground2d(0.2f, 0.6f, 0.9f);
		background.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(-1, -1, sky));
		background.setParallaxValue(100, 700);
		// A value of 100 moves it to -100, and 700 wraps by the 640 height to 60, giving -60.
		assertEquals(-100, sky.getX(), 0);
		assertEquals(-60, sky.getY(), 0);
		background.setParallaxValue(-100, 0);
		// A value of -100 would put the sky at +100, leaving the camera's left edge bare, so it
		// wraps by the 960 width to -860; a value of 0 gives 0.
		assertEquals(-860, sky.getX(), 0);
		assertEquals(0, sky.getY(), 0);
	}
}
