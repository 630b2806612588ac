package gs.leaderboardapi;

import android.content.Context;

import com.game.engine.util.GMLogger;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

/**
 * Reads the leaderboard from Parse: rows of class LeaderBoard with "userName" and "userScore".
 */
public class LeaderBoardQuries {

	public static final String CLASS_NAME = "LeaderBoard";

	private final IDataReadComplete listener;

	public LeaderBoardQuries(Context context, IDataReadComplete listener) {
		this.listener = listener;
	}

	/** Reads the top n rows by score in the background; the answer comes on the main thread. */
	public void readScore(int n) {
		ParseQuery<ParseObject> query = ParseQuery.getQuery(CLASS_NAME);
		query.orderByDescending("userScore");
		query.setLimit(n);
		query.findInBackground(new FindCallback<ParseObject>() {
			@Override
			public void done(List<ParseObject> results, ParseException e) {
				if (e != null)
					GMLogger.e(e);
				listener.IDataReadCompleted(results, e);
			}
		});
	}
}
