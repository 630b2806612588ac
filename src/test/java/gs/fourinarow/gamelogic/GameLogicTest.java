package gs.fourinarow.gamelogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class GameLogicTest
{
	/**
	 * A logic playing for playerId with the coins of lines, one string a row from the top, '.'
	 * for an empty cell. Coins go in bottom row first, so each lands on the one below.
	 */
	private static GameLogic board(int playerId, String... lines)
	{
		GameLogic logic =new GameLogic();
		logic.initializeGame(lines[0].length(), lines.length, playerId);
		for(int r =lines.length -1;r>=0;r--)
		{
			for(int c =0;c<lines[r].length();c++)
			{
				if(lines[r].charAt(c) !='.')
					logic.insertCoin(c, lines[r].charAt(c) -'0');
			}
		}
		return logic;
	}

	@Test
	public void fourAcrossDownOrDiagonalWins()
	{
		assertEquals(1, board(1, ".....", ".....", "2.2..", "21111").gameFinished());
		assertEquals(2, board(1, "2....", "2....", "21...", "211..").gameFinished());
		assertEquals(1, board(1, "...1.", "..12.", ".122.", "1221.").gameFinished());
		assertEquals(2, board(1, "2....", "12...", "212..", "1122.").gameFinished());
	}

	@Test
	public void fullBoardWithoutFourIsDrawOtherwiseGameGoesOn()
	{
		assertEquals(3, board(1, "22112", "11221", "22112", "11221").gameFinished());
		assertEquals(0, board(1, ".....", ".....", ".....", ".....").gameFinished());
		assertEquals(0, board(1, ".....", "2....", "21...", "2111.", "12112").gameFinished());
	}

	@Test
	public void takesItsOwnWinBeforeBlocking()
	{
		// Player 2 threatens columns 1 and 5, but player 1 wins at once in column 0.
		assertEquals(0, board(1, ".......", ".......", "1......", "1......", "1.222..").decideNextMove());
		assertEquals(4, board(2, ".....", "1....", "1....", "1222.").decideNextMove());
	}

	@Test
	public void blocksTheOpponentsWin()
	{
		assertEquals(6, board(2, ".......", ".......", "......1", "......1", "..22..1").decideNextMove());
		assertEquals(4, board(1, ".....", ".....", "1....", "1222.").decideNextMove());
	}

	@Test
	public void neverPicksAFullColumn()
	{
		assertEquals(0, board(1, ".2112", ".1221", ".2112", ".1221").decideNextMove());
		assertEquals(4, board(2, "2211.", "1122.", "2211.", "1122.").decideNextMove());
		// A full centre column is not chosen.
		assertNotEquals(3, board(2, "...1...", "...2...", "...1...", "...2...", "...1...").decideNextMove());
	}
}
