package bs.foursquaresconnect;

import android.app.Activity;

import com.game.engine.GameEngineMainActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, not a test (the default test run skips it): starts the activity named by -Dactivity
 * (MainActivity by default, GameEngineMainActivity, ScoreBoardActivity), lets the game run, then
 * takes commands, one a line, from -Dcommands.file or -Dcommands (lines split at ';'), and prints
 * what the screen shows after each. See the README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.QUALIFIERS)
public class Launcher {

	@Test
	public void run() throws Exception {
		String name = System.getProperty("activity", "MainActivity");
		Class<? extends Activity> activity = name.equals("GameEngineMainActivity") ? GameEngineMainActivity.class
				: name.equals("ScoreBoardActivity") ? ScoreBoardActivity.class : MainActivity.class;
		Screen screen = Screen.start(activity);
		// Six seconds of the game's clock (the splash and the menu's intro), two in real time too, so
		// answers from the network arrive.
		for (int i = 0; i < 60; i++) {
			Thread.sleep(35);
			screen.waitSeconds(0.1f);
		}
		System.out.println("== " + activity.getSimpleName() + " ==");
		System.out.print(screen.describe());
		String file = System.getProperty("commands.file");
		String commands = file != null ? new String(Files.readAllBytes(Paths.get(file)), "UTF-8") : System.getProperty("commands", "");
		for (String line : commands.split("[;\n]")) {
			if (!line.trim().isEmpty()) {
				screen.command(line);
				System.out.println("== " + line.trim() + " ==");
				System.out.print(screen.describe());
			}
		}
	}
}
