/*
 * Adds LeaderBoard rows through Parse's REST interface, opens ScoreBoardActivity and reads its
 * list adapter, and also hands the activity an error directly. Each shown row reads "name\t\t
 * score" and the list keeps 50 entries, blank where no row fills them.
 */
package bs.foursquaresconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;

import com.parse.ParseException;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

/**
 * The score board against the local Parse server that the README's test command starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.QUALIFIERS)
public class ScoreBoardActivityTest {

	/** Adds a row as a client of the app would, with the app id and client key the app gives. */
	static void addRow(String pName, int pScore) throws Exception {
		HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:1337/parse/classes/LeaderBoard").openConnection();
		post.setRequestMethod("POST");
		post.setDoOutput(true);
		post.setRequestProperty("X-Parse-Application-Id", "YOUR_PARSE_APPLICATION_ID");
		post.setRequestProperty("X-Parse-Client-Key", "YOUR_PARSE_CLIENT_KEY");
		post.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = post.getOutputStream()) {
			// The name goes into the JSON unescaped, so it must hold no quote or backslash.
			out.write(("{\"userName\":\"" + pName + "\",\"userScore\":" + pScore + "}").getBytes("UTF-8"));
		}
		// 201 is the REST answer for a newly created object.
		assertEquals(201, post.getResponseCode());
	}

	static List<String> rows(ScoreBoardActivity pActivity) {
		ListAdapter adapter = pActivity.getListAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add((String) adapter.getItem(i));
		}
		return rows;
	}

	@Test
	public void listsTheTopRowsHighestFirstAndKeepsTheRestBlank() throws Exception {
		// The suffix from the clock keeps names from separate runs apart, e.g. "t12345high"; older
		// rows may remain, so the test checks order rather than exact contents.
		String run = "t" + System.currentTimeMillis() % 100000;
		addRow(run + "low", 7);
		addRow(run + "high", 900000);
		addRow(run + "mid", 450);
		Screen screen = Screen.start(ScoreBoardActivity.class);
		ScoreBoardActivity board = (ScoreBoardActivity) screen.activity;
		// The answer comes over the network, so it waits up to 100 rounds of real and game time
		// until the first row is filled.
		for (int i = 0; i < 100 && rows(board).get(0).trim().isEmpty(); i++) {
			Thread.sleep(100);
			screen.waitSeconds(0.1f);
		}
		List<String> rows = rows(board);
		assertEquals(50, rows.size());
		int shown = 0, previous = Integer.MAX_VALUE;
		for (String row : rows) {
			if (!row.trim().isEmpty()) {
				// A filled row must sit at the index equal to the filled rows before it, so no
				// blank comes before it.
				assertEquals("rows come first, the blanks after: " + rows, shown++, rows.indexOf(row));
				int score = Integer.parseInt(row.substring(row.indexOf("\t\t ") + 3));
				assertTrue("highest first: " + rows, score <= previous);
				previous = score;
			}
		}
		assertTrue(rows.toString(), rows.indexOf(run + "high\t\t 900000") < rows.indexOf(run + "mid\t\t 450"));
		assertTrue(screen.describe().contains(run + "mid\t\t 450"));
		// The low row may fall outside the top rows when the server holds many, so it is checked
		// only when listed.
		if (rows.contains(run + "low\t\t 7")) {
			assertTrue(rows.indexOf(run + "mid\t\t 450") < rows.indexOf(run + "low\t\t 7"));
		}

		RoboMenu menu = new RoboMenu(board);
		assertTrue(board.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
	}

	@Test
	public void anErrorKeepsThePlaceholders() throws Exception {
		Screen screen = Screen.start(ScoreBoardActivity.class);
		ScoreBoardActivity board = (ScoreBoardActivity) screen.activity;
		List<String> before = rows(board);
		// An error arrives with null results, and the placeholder rows must stay as they were.
		board.IDataReadCompleted(null, new ParseException(ParseException.CONNECTION_FAILED, "i/o failure"));
		assertEquals(before, rows(board));
	}
}
