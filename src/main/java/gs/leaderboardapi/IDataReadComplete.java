package gs.leaderboardapi;

import com.parse.ParseException;
import com.parse.ParseObject;

import gs.leaderboardapi.BO.UserData;

import java.util.List;

/**
 * Receives the answers of LeaderBoardQuries on the main thread.
 */
public interface IDataReadComplete {

	/** The rows read, or the error (then results is null). */
	void IDataReadCompleted(List<ParseObject> results, ParseException e);

	void IUserDataUpdate(UserData user);

	void IUserExistCheck(boolean status, ParseException e);
}
