package gs.fourinarow.gamelogic;

/**
 * The rules of four in a row on a board of columns by rows, and the device's player. Player ids
 * are 1 and 2.
 */
public interface IGameLogic
{
	/** Starts an empty board; playerId is the player decideNextMove plays for. */
	void initializeGame(int columns, int rows, int playerId);

	/** Drops a coin of playerId into the lowest free cell of the column. */
	void insertCoin(int column, int playerId);

	/** 0 while the game goes on, 1 or 2 for the player with four in a row, 3 for a draw. */
	int gameFinished();

	/** A column that is not full, chosen for the player given to initializeGame. */
	int decideNextMove();
}
