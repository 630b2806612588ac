/*
 * Holds one user's name, fixed when built and only read afterwards.
 */
package gs.leaderboardapi.BO;

/**
 * A leaderboard user.
 */
public class UserData {

	private final String user_Name;

	public UserData(String user_Name) {
		this.user_Name = user_Name;
	}

	public String getUser_Name() {
		return user_Name;
	}
}
