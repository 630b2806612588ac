/*
 * Drives one Robolectric activity the way a user would and reports what it shows as plain text.
 * start takes the activity through its lifecycle, then idles the main looper. Each input method
 * then idles the looper for a short while, so engine ticks and posted work finish before the
 * caller looks. touch maps camera coordinates onto the game's render view, and back sends the key
 * to whatever is in front. describe walks the scene and HUD entities, then the Android dialog,
 * toast, list and any open games-services screen. Two fields carry state between calls: toastsSeen
 * keeps each toast to one report, and answered stops a cancelled games-services screen from being
 * seen again.
 */
package bs.foursquaresconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;

import com.google.android.gms.games.multiplayer.Invitation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * One activity started as a user starts it, on a landscape 480x320 screen, with the user's input
 * (touches at camera coordinates, Back, tilt, dialog buttons) and a text picture of the screen.
 * The launcher and the tests share it.
 */
public class Screen {

	public static final String QUALIFIERS = "w480dp-h320dp-land-mdpi";
	/**
	 * Prefix of the intent actions that openScreen treats as games-services screens; describe
	 * strips it before printing.
	 */
	private static final String GAMES = "com.google.android.gms.games.";

	public final Activity activity;
	public final ActivityController<? extends Activity> controller;
	/**
	 * Number of toasts already reported by describe; ShadowToast's count only grows, so a toast is
	 * printed once, by the first describe after it shows.
	 */
	private int toastsSeen;
	/** The games-services screen that Back answered last. */
	private IntentForResult answered;

	private Screen(ActivityController<? extends Activity> pController) {
		controller = pController;
		activity = pController.get();
	}

	/** Grants the manifest's permissions as an install would, gives the device an accelerometer and starts the activity. */
	public static Screen start(Class<? extends Activity> pActivity) throws Exception {
		// GET_PERMISSIONS is needed or requestedPermissions stays unfilled; the package name is
		// fixed, so this works only for that app's manifest.
		PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("bs.foursquaresconnect", android.content.pm.PackageManager.GET_PERMISSIONS);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(pActivity).create();
		SensorManager sensors = (SensorManager) controller.get().getSystemService(Activity.SENSOR_SERVICE);
		// The accelerometer is added before start and resume run, so lookups made in those steps
		// find it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// postCreate gets no saved state; visible shows the window, so touches sent to its decor
		// view reach the game's view.
		controller.start().postCreate(null).resume().visible();
		Screen screen = new Screen(controller);
		// A tenth of a second lets the engine's first ticks run before the test sees the screen.
		screen.waitSeconds(0.1f);
		return screen;
	}

	/** Lets the clock run, so the engine ticks and posted work runs. */
	public void waitSeconds(float pSeconds) {
		// Seconds become whole milliseconds, with any fraction cut off: 0.05 gives 50 ms, and
		// 0.0005 gives 0 ms, which runs only work already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	public BaseGameActivity game() {
		// Throws ClassCastException when the activity is not an AndEngine game; touch and
		// describe's scene part depend on it.
		return (BaseGameActivity) activity;
	}

	/**
	 * Each touch idles 20 ms, so down and up come about 20 ms apart. That is short enough for
	 * click detectors that reject long presses.
	 */
	public void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
		waitSeconds(0.05f);
	}

	/**
	 * Ten even steps. For example, 200 to 400 moves through 220, 240 and so on up to 400. With 20
	 * ms after each event, a drag takes about 240 ms, plus the 50 ms at the end.
	 */
	public void drag(float pX1, float pY1, float pX2, float pY2) {
		touch(MotionEvent.ACTION_DOWN, pX1, pY1);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, pX1 + (pX2 - pX1) * i / 10, pY1 + (pY2 - pY1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, pX2, pY2);
		waitSeconds(0.05f);
	}

	/** A finger at camera coordinates (MotionEvent's action: down, move, up), sent to the activity's window where the game's view shows that point. */
	public void touch(int pAction, float pX, float pY) {
		Camera camera = game().getEngine().getCamera();
		View view = surface();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Scales by view size over camera size, then adds the view's offset in the window. With a
		// 480-wide camera on a 960-pixel view at x 0, camera x 100 becomes pixel 200.
		float x = at[0] + (pX * view.getWidth() / camera.getWidth());
		float y = at[1] + (pY * view.getHeight() / camera.getHeight());
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and the meta state is 0.
		MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		// Sent through the decor view so the window's own hit testing picks the view under the
		// point, as a real finger would.
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		// Dispatch is synchronous, so the event can be recycled as soon as it returns.
		event.recycle();
		// Lets the engine's next tick handle the queued touch before the next event or the
		// caller's check.
		waitSeconds(0.02f);
	}

	private View surface() {
		try {
			// Reads AndEngine's private render view field by name; if the field is missing or
			// unreadable, that becomes an IllegalStateException.
			java.lang.reflect.Field field = BaseGameActivity.class.getDeclaredField("mRenderSurfaceView");
			field.setAccessible(true);
			return (View) field.get(activity);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The Back key, to what is in front as Android routes it: an open games-services screen answers RESULT_CANCELED,
	 * else a dialog showing over this activity gets the key, else the activity.
	 */
	public void back() {
		// Both are looked up first, but a games-services screen wins, since it covers both the
		// activity and its dialogs.
		IntentForResult screen = openScreen();
		Dialog dialog = frontDialog();
		if (screen != null) {
			// Remembered because peekNextStartedActivityForResult keeps returning the same intent
			// until someone takes it; without this, the next back would cancel it again.
			answered = screen;
			// Delivers onActivityResult with RESULT_CANCELED and no data, as leaving that screen
			// with Back does.
			shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
		} else if (dialog != null) {
			// Both halves are sent because Android acts on Back at the key-up that follows a
			// tracked key-down.
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		waitSeconds(0.05f);
	}

	/** The games-services screen started last, if no one has taken or answered it (the tests take theirs). */
	private IntentForResult openScreen() {
		// peek leaves the intent in place, and a test that takes it with getNext removes it. A
		// null action becomes the text "null", which fails the prefix check.
		IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
		return started != null && started != answered && String.valueOf(started.intent.getAction()).startsWith(GAMES) ? started : null;
	}

	/** The dialog shown last that still shows over this activity (not over another player's). */
	private Dialog frontDialog() {
		// Dialogs in the order they were shown, including dismissed ones, so the loop runs newest
		// first and checks isShowing.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Context context = shown.get(i).getContext();
			// Unwraps theme and other wrappers until it reaches this activity or a context that
			// wraps nothing. Dialogs of another activity end at that activity's context and are
			// skipped.
			while (context != activity && context instanceof ContextWrapper) {
				context = ((ContextWrapper) context).getBaseContext();
			}
			if (context == activity && shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		return null;
	}

	/** An accelerometer reading with the given X. */
	public void tilt(float pX) {
		SensorManager sensors = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Only X varies; Y is 0 and Z carries gravity at 9.8, as for a device lying flat.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] { pX, 0, 9.8f }).build());
		waitSeconds(0.05f);
	}

	/** Presses the button with this text on the Android dialog showing. */
	public void press(String pText) {
		// Only the newest dialog is looked at; if it is dismissed or is not an AlertDialog, this
		// throws even when an older dialog still shows.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog instanceof AlertDialog && dialog.isShowing()) {
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
				Button button = ((AlertDialog) dialog).getButton(which);
				// The first visible button whose text matches exactly wins, checked in positive,
				// negative, neutral order; buttons hidden for lack of text are skipped.
				if (button != null && button.getVisibility() == View.VISIBLE && pText.contentEquals(button.getText())) {
					button.performClick();
					waitSeconds(0.05f);
					return;
				}
			}
		}
		throw new IllegalStateException("no button \"" + pText + "\" showing");
	}

	/** Runs one launcher command. */
	public void command(String pLine) {
		// Splits off the first word only, so "press Keep going" keeps "Keep going" whole in w[1]
		// for press. "tap 10 20" gives a = {"10", "20"}; a missing number throws
		// ArrayIndexOutOfBoundsException.
		String[] w = pLine.trim().split("\\s+", 2);
		String[] a = w.length > 1 ? w[1].split("\\s+") : new String[0];
		switch (w[0]) {
		case "tap":
			tap(Float.parseFloat(a[0]), Float.parseFloat(a[1]));
			break;
		case "drag":
			drag(Float.parseFloat(a[0]), Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]));
			break;
		case "back":
			back();
			break;
		case "tilt":
			tilt(Float.parseFloat(a[0]));
			break;
		case "wait":
			waitSeconds(Float.parseFloat(a[0]));
			break;
		case "press":
			press(w[1]);
			break;
		default:
			throw new IllegalArgumentException("unknown command: " + pLine);
		}
	}

	/** What the screen shows: the visible entities of the scene and the HUD, then any Android dialog, toast or list, then an open games-services screen. */
	public String describe() {
		StringBuilder out = new StringBuilder();
		// Before the engine has a scene, or for a non-game activity, the camera and entity
		// sections are left out.
		if (activity instanceof BaseGameActivity && game().getEngine().getScene() != null) {
			Camera camera = game().getEngine().getCamera();
			// Numbers are rounded to whole units, so 239.6 prints as 240.
			out.append(String.format("camera at (%.0f,%.0f) %.0fx%.0f%n", camera.getXMin(), camera.getYMin(), camera.getWidth(), camera.getHeight()));
			out.append("scene:\n");
			describe(game().getEngine().getScene(), "  ", out);
			if (camera.getHUD() != null) {
				out.append("hud:\n");
				describe(camera.getHUD(), "  ", out);
			}
		}
		// The banner line appears only once the main activity has created its ad view.
		if (activity instanceof MainActivity && ((MainActivity) activity).adView != null) {
			out.append("banner ad: ").append(((MainActivity) activity).adView.getVisibility() == View.VISIBLE ? "shown" : "hidden").append('\n');
		}
		// Like press, this looks only at the newest dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("dialog:");
			if (dialog instanceof AlertDialog) {
				ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
				out.append(" \"").append(shadow.getTitle()).append("\" \"").append(shadow.getMessage()).append('"');
				for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
					Button button = ((AlertDialog) dialog).getButton(which);
					if (button != null && button.getVisibility() == View.VISIBLE) {
						out.append(" [").append(button.getText()).append(']');
					}
				}
			} else {
				out.append(' ').append(dialog.getClass().getSimpleName());
			}
			out.append('\n');
		}
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		if (activity instanceof ListActivity) {
			ListAdapter adapter = ((ListActivity) activity).getListAdapter();
			int blank = 0;
			// A null adapter skips the loop and prints "0 blank rows". Row numbers start at 1 and
			// keep their position even when blank rows between them are only counted.
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				String row = String.valueOf(adapter.getItem(i));
				if (row.trim().isEmpty()) {
					blank++;
				} else {
					out.append("row ").append(i + 1).append(": ").append(row).append('\n');
				}
			}
			out.append(blank).append(" blank rows\n");
		}
		IntentForResult screen = openScreen();
		if (screen != null) {
			out.append("games-services screen: ").append(screen.intent.getAction().substring(GAMES.length()));
			// Extra keys are sorted, so the line reads the same from run to run.
			for (String key : new TreeSet<String>(screen.intent.getExtras().keySet())) {
				out.append(' ').append(key).append('=').append(extra(screen.intent.getExtras().get(key)));
			}
			out.append('\n');
		}
		return out.toString();
	}

	/** An extra of a games-services screen as text: an invitation by its inviter. */
	private static String extra(Object pValue) {
		// Lists are printed item by item through this same method, so a list of invitations shows
		// each inviter.
		if (pValue instanceof List) {
			List<String> items = new ArrayList<String>();
			for (Object item : (List<?>) pValue) {
				items.add(extra(item));
			}
			return items.toString();
		}
		return pValue instanceof Invitation ? "invitation from " + ((Invitation) pValue).getInviter().getDisplayName() : String.valueOf(pValue);
	}

	private static void describe(IEntity pEntity, String pIndent, StringBuilder pOut) {
		// An invisible child is skipped along with everything under it, matching what is drawn.
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			IEntity child = pEntity.getChildByIndex(i);
			if (!child.isVisible()) {
				continue;
			}
			String line = line(child);
			if (line != null) {
				pOut.append(pIndent).append(line).append('\n');
			}
			// Entities with no line, such as plain layers, add no indent, so a layer's contents
			// print at the layer's own depth.
			describe(child, line == null ? pIndent : pIndent + "  ", pOut);
		}
	}

	/** One entity as text: kind, position in the scene, size, text or image and frame; null for a plain layer. */
	private static String line(IEntity pEntity) {
		// The local origin converted through every parent's transform, so nested entities print at
		// their place in the scene.
		float[] at = pEntity.convertLocalToSceneCoordinates(0, 0);
		String where = String.format("(%.0f,%.0f)", at[0], at[1]);
		if (pEntity instanceof Text) {
			Text text = (Text) pEntity;
			// Newlines are escaped so each entity stays on one line and tests can match a single
			// line.
			return "Text \"" + text.getText().toString().replace("\n", "\\n") + "\" " + where + size(text.getWidthScaled(), text.getHeightScaled());
		} else if (pEntity instanceof AnimatedSprite) {
			AnimatedSprite sprite = (AnimatedSprite) pEntity;
			return "AnimatedSprite " + sprite.getTextureRegion() + " frame " + sprite.getCurrentTileIndex() + " " + where + size(sprite.getWidthScaled(), sprite.getHeightScaled()) + alpha(sprite.getAlpha());
		} else if (pEntity instanceof Sprite) {
			Sprite sprite = (Sprite) pEntity;
			return "Sprite " + sprite.getTextureRegion() + " " + where + size(sprite.getWidthScaled(), sprite.getHeightScaled()) + alpha(sprite.getAlpha());
		} else if (pEntity instanceof Rectangle) {
			Rectangle rectangle = (Rectangle) pEntity;
			return "Rectangle " + where + size(rectangle.getWidthScaled(), rectangle.getHeightScaled()) + alpha(rectangle.getAlpha());
		}
		return null;
	}

	private static String size(float pWidth, float pHeight) {
		return String.format(" %.0fx%.0f", pWidth, pHeight);
	}

	private static String alpha(float pAlpha) {
		// Opaque entities print no alpha; 0.25 prints as " alpha 0.3", one decimal with rounding.
		return pAlpha < 1 ? String.format(" alpha %.1f", pAlpha) : "";
	}
}
