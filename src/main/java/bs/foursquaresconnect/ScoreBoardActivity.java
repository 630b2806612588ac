/*
 * Shows a leaderboard list. It initialises Parse, binds a 50-slot array of placeholders to an
 * adapter and calls readScore with that size. When IDataReadCompleted fires, rows are overwritten
 * with names and scores and the adapter is refreshed.
 */
package bs.foursquaresconnect;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;

import com.parse.Parse;
import com.parse.ParseAnalytics;
import com.parse.ParseException;
import com.parse.ParseObject;

import gs.leaderboardapi.BO.UserData;
import gs.leaderboardapi.IDataReadComplete;
import gs.leaderboardapi.LeaderBoardQuries;

import java.util.List;

public class ScoreBoardActivity extends ListActivity implements IDataReadComplete {

	private final int listSize = 50;

	String[] values;

	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
		ParseAnalytics.trackAppOpened(getIntent());
		// Blank placeholders give 50 empty rows before data arrives. The adapter wraps this same
		// array, so later writes appear once notifyDataSetChanged is called.
		values = new String[listSize];
		for (int i = 0; i < listSize; i++) {
			values[i] = " ";
		}
		LeaderBoardQuries dataBase = new LeaderBoardQuries(this, this);
		dataBase.readScore(listSize);

		adapter = new ArrayAdapter<String>(this, R.layout.inner, R.id.textView2, values);

		setListAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void IDataReadCompleted(List<ParseObject> results, ParseException e) {
		// On error the blank rows stay unchanged. On success, row i becomes name, two tabs, a
		// space and the score; for example, name A with score 12 gives "A\t\t 12".
		if (e == null) {
			for (int i = 0; i < results.size(); i++) {
				ParseObject obj = results.get(i);
				int userScore = obj.getInt("userScore");
				String userName = (String) obj.get("userName");
				values[i] = userName + "\t\t " + String.valueOf(userScore);

			}
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void IUserDataUpdate(UserData user) {
		// The returned name is discarded.
		user.getUser_Name();
	}

	@Override
	public void IUserExistCheck(boolean status, ParseException e) {
		
	}

}
