/*
 * Drives MainActivity through Screen: each test starts its own activity, moves the game's clock
 * with waitSeconds, taps at camera coordinates or presses dialog buttons, and checks substrings of
 * the text describe returns, such as sprite names with frame, position, size and alpha, quoted
 * texts and dialogs. Most tests start from menu, past the splash and the intro. The helpers
 * playUntilResult, tapText and count read only that text, so their results hang on its format.
 */
package bs.foursquaresconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app on one device: the start, play against the device, two players, Back and the ads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.QUALIFIERS)
public class MainActivityTest {

	/** Where the menus' buttons show, at camera coordinates. */
	static final float[] VS_ANDROID = { 136, 230 }, TWO_PLAYERS = { 252, 230 }, ONLINE = { 367, 230 };
	/**
	 * The two buttons of a submenu: after VS Android the lower one starts the Hard game on the
	 * small board, after Two Players the upper one starts a match.
	 */
	static final float[] UPPER_BUTTON = { 320, 128 }, LOWER_BUTTON = { 320, 210 };

	/**
	 * Six seconds of game time carry the activity past the splash and the intro, so the menu's
	 * buttons answer taps.
	 */
	static Screen menu() throws Exception {
		Screen screen = Screen.start(MainActivity.class);
		screen.waitSeconds(6);
		return screen;
	}

	static void tap(Screen pScreen, float[] pAt) {
		pScreen.tap(pAt[0], pAt[1]);
	}

	/** The x of a column of the small (5x4) board. */
	static float smallColumn(int pColumn) {
		// Column 0 sits at x 137 and each next column 51.2 further right, so column 4 is at 137 +
		// 204.8 = 341.8.
		return 137 + pColumn * 51.2f;
	}

	@Test
	public void startShowsSplashThenMenuWithItsIntro() throws Exception {
		Screen screen = Screen.start(MainActivity.class);
		assertTrue(screen.describe().contains("splash.png"));
		// By 1.6 seconds the logo is up and the first button sits in place fully transparent,
		// while the middle button has not appeared.
		screen.waitSeconds(1.6f);
		String intro = screen.describe();
		assertTrue(intro, intro.contains("mbgMainlogo.png") && intro.contains("playerone_bg.png frame 0 (86,190) 100x80 alpha 0.0"));
		assertFalse("the middle button waits to drop", intro.contains("playertwo_bg.png"));
		screen.waitSeconds(3.1f);
		// The centre is read here and again a tenth of a second later; the check passes if either
		// reading is off the rest centre (240, 160), so the shake is caught on either frame.
		float x = screen.game().getEngine().getCamera().getCenterX(), y = screen.game().getEngine().getCamera().getCenterY();
		screen.waitSeconds(0.1f);
		assertTrue("the camera shakes when the middle button lands", x != 240 || y != 160 || screen.game().getEngine().getCamera().getCenterX() != 240);
		screen.waitSeconds(2);
		String menu = screen.describe();
		assertEquals(240, screen.game().getEngine().getCamera().getCenterX(), 0);
		// Each button's entry must end right after its size: the newline rules out the alpha part
		// the intro showed, so the buttons are fully shown.
		for (String shown : new String[] { "mbgMainlogo.png", "playerone_bg.png frame 0 (86,190) 100x80\n", "playertwo_bg.png frame 0 (202,190) 100x80\n",
				"playonline_bg.png frame 0 (317,190) 100x80\n", "Text \"Leader \\n Board\"", "crossani.png", "banner ad: " }) {
			assertTrue(shown + " in\n" + menu, menu.contains(shown));
		}
	}

	@Test
	public void playsTheDeviceOnHardToTheResultThenReMatch() throws Exception {
		Screen screen = menu();
		tap(screen, VS_ANDROID);
		assertTrue(screen.describe().contains("Text \"Hard\""));
		tap(screen, LOWER_BUTTON);
		String board = screen.describe();
		assertTrue(board, board.contains("boardsmall.png") && (board.contains("\"Your Turn\"") || board.contains("\"Android's Turn\"")));
		String result = playUntilResult(screen, 5);
		assertTrue(result, result.contains("\"You Won.!\"") || result.contains("\"Android Won.!\"") || result.contains("\"Draw\""));
		// A win leaves the winner at 1 and the loser at 0; a draw leaves both at 0, so both checks
		// then look for the same text.
		int scores = result.contains("\"Draw\"") ? 0 : 1;
		assertTrue(result, result.contains("Text \"" + scores + "\"") && result.contains("Text \"0\""));
		tapText(screen, result, "Re-Match");
		screen.waitSeconds(1);
		String again = screen.describe();
		// && binds before ||, so this fails when the result panel is still up or when red coins
		// show without any yellow one.
		assertFalse(again, again.contains("panelpopup.png") || again.contains("redball.png") && !again.contains("yellowball.png"));
	}

	@Test
	public void theDevicesTurnShowsWhileItThinksAndATapWhileTheBallFallsIsIgnored() throws Exception {
		// Background tasks queue on the paused executor instead of running, so the device's move
		// waits for runAll, and a queued task shows the device has started thinking.
		PausedExecutorService thinking = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(thinking);
		Screen screen = menu();
		tap(screen, VS_ANDROID);
		tap(screen, UPPER_BUTTON);
		// The first player is drawn at random: quit and start again until the device opens.
		for (int i = 0; i < 30 && !thinking.hasQueuedTasks(); i++) {
			screen.back();
			screen.press("Yes");
			screen.waitSeconds(1);
			screen.back(); // the interstitial
			tap(screen, VS_ANDROID);
			tap(screen, UPPER_BUTTON);
		}
		String board = screen.describe();
		// The full-screen rectangle is the overlay covering the board while the device thinks.
		assertTrue(board, board.contains("Rectangle (0,0) 480x320") && board.contains("\"Android's Turn\""));
		thinking.runAll();
		screen.waitSeconds(0.6f);
		screen.tap(smallColumn(0), 180);
		// This tap comes while the first ball still falls; the counts below show it was not taken.
		screen.tap(smallColumn(1), 180);
		screen.waitSeconds(0.6f);
		thinking.runAll();
		screen.waitSeconds(0.6f);
		String now = screen.describe();
		// One red coin for the one tap that counted, two yellow for the device's opening and its
		// single answer.
		assertEquals(now, 1, count(now, "redball.png"));
		assertEquals("the device answers once", 2, count(now, "yellowball.png"));
	}

	/**
	 * Taps the columns in turn, as a player does while the device is not thinking (its overlay hidden), until the
	 * result dialog shows. The turn text follows on the next tap, as the game reports a result then.
	 */
	static String playUntilResult(Screen pScreen, int pColumns) {
		int column = 0;
		// Taps cycle the columns 0, 1, 2, 3, 4, 0 for five, skipped while the overlay shows; 200
		// rounds of 0.6 seconds bound the game.
		for (int i = 0; i < 200; i++) {
			pScreen.waitSeconds(0.6f);
			String now = pScreen.describe();
			if (now.contains("panelpopup.png")) {
				return now;
			}
			if (!now.contains("Rectangle (0,0) 480x320")) {
				pScreen.tap(smallColumn(column++ % pColumns), 180);
			}
		}
		throw new AssertionError("no result: " + pScreen.describe());
	}

	/** Taps the middle of the entity whose text is shown, e.g. a button's label. */
	static void tapText(Screen pScreen, String pDescription, String pText) {
		int at = pDescription.indexOf("Text \"" + pText + "\"");
		// The first '(' after the text starts the entity's place; splitting at commas,
		// parentheses, spaces, 'x' and newlines gives x, y, width, height, e.g. "(200,150) 80x40"
		// taps (240, 170).
		String[] place = pDescription.substring(pDescription.indexOf('(', at) + 1).split("[,) x\n]+");
		pScreen.tap(Float.parseFloat(place[0]) + Float.parseFloat(place[2]) / 2, Float.parseFloat(place[1]) + Float.parseFloat(place[3]) / 2);
	}

	@Test
	public void twoPlayersTakeTurnsUntilPlayerOneWinsThenReMatch() throws Exception {
		Screen screen = menu();
		tap(screen, TWO_PLAYERS);
		tap(screen, UPPER_BUTTON);
		assertTrue(screen.describe().contains("boardsmall.png"));
		// Player 1 takes column 0 on even moves and player 2 column 1 on odd ones, so move 6 is
		// player 1's fourth coin in column 0, a vertical four, and shows the result instead of a
		// turn.
		for (int move = 0; move < 7; move++) {
			screen.tap(smallColumn(move % 2), 180);
			screen.waitSeconds(0.6f);
			assertTrue(screen.describe(), move == 6 || screen.describe().contains(move % 2 == 0 ? "\"Player 2's Turn\"" : "\"Player 1's Turn\""));
		}
		String result = screen.describe();
		assertTrue(result, result.contains("\"Player 1 Won.!\"") && result.contains("panelpopup.png") && result.contains("Text \"1\""));
		assertEquals(4, count(result, "yellowball.png"));
		screen.tap(smallColumn(0), 180);
		assertEquals("the board takes no move under the result", 4, count(screen.describe(), "yellowball.png"));
		tapText(screen, result, "Re-Match");
		screen.waitSeconds(1);
		String again = screen.describe();
		// "ball.png" matches both colours, so the board must hold no coin at all.
		assertFalse(again, again.contains("panelpopup.png") || again.contains("ball.png"));
		screen.tap(smallColumn(2), 180);
		screen.waitSeconds(0.6f);
		assertEquals(1, count(screen.describe(), "ball.png"));
	}

	static int count(String pText, String pPart) {
		// Limit -1 keeps trailing empty pieces so a match at the very end counts, and
		// Pattern.quote keeps '.' literal: "a.png a.png" splits into "", " ", "" and counts 2.
		return pText.split(java.util.regex.Pattern.quote(pPart), -1).length - 1;
	}

	@Test
	public void backQuitsAMatchClosesASubmenuAndAsksToExit() throws Exception {
		Screen screen = menu();
		tap(screen, TWO_PLAYERS);
		tap(screen, UPPER_BUTTON);
		screen.back();
		assertTrue(screen.describe().contains("dialog: \"Quit.!\" \"Are you sure you want to quit this match?\" [Yes] [No]"));
		screen.press("No");
		assertTrue(screen.describe().contains("boardsmall.png"));
		screen.back();
		screen.press("Yes");
		screen.waitSeconds(1);
		assertTrue(screen.describe().contains("playertwo_bg.png frame 0 (202,190)"));
		screen.back(); // closes the interstitial that came with the menu

		tap(screen, VS_ANDROID);
		assertTrue(screen.describe().contains("\"VS Android\""));
		screen.back();
		String menu = screen.describe();
		// Back from a submenu closes it without a dialog.
		assertFalse(menu, menu.contains("submenu_bg.png") || menu.contains("dialog: \"Are you sure"));
		tap(screen, TWO_PLAYERS);
		assertTrue("the menu's buttons work again", screen.describe().contains("\"Multi Player\""));
		screen.back();

		screen.back();
		assertTrue(screen.describe().contains("dialog: \"Are you sure to Exit Game!\" \"Confirm Exit?\" [Confirm] [Cancel]"));
		screen.press("Cancel");
		assertFalse(screen.activity.isFinishing());
		// The exit button in the top-right corner opens the same dialog as Back on the menu.
		screen.tap(456, 20);
		assertTrue("the exit button asks the same", screen.describe().contains("[Confirm] [Cancel]"));
		screen.press("Confirm");
		assertTrue(screen.activity.isFinishing());
	}

	@Test
	public void bannerShowsOnSubmenusAndHidesInPlayAndAnInterstitialShowsWhenTheMenuComesBack() throws Exception {
		Screen screen = menu();
		View banner = ((MainActivity) screen.activity).adView;
		assertEquals(View.INVISIBLE, banner.getVisibility());
		tap(screen, TWO_PLAYERS);
		assertEquals(View.VISIBLE, banner.getVisibility());
		tap(screen, UPPER_BUTTON);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		screen.back();
		screen.press("Yes");
		screen.waitSeconds(0.5f);
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());
		// The interstitial is a Dialog but not an AlertDialog, which tells it apart from the quit
		// dialog just answered.
		assertFalse(interstitial instanceof android.app.AlertDialog);
	}
}
