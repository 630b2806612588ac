package gs.fourinarow.gamelogic;

/**
 * Four in a row on a board indexed [column][row], row 0 at the top, 0 for an empty cell. The
 * device's player searches a few moves ahead (negamax with alpha-beta) and scores a position by
 * the windows of four each player can still fill.
 */
public class GameLogic implements IGameLogic
{
	private static final int DEPTH =6;
	private static final int WIN =100000;
	private static final int INFINITY =10 *WIN;
	/** Score of a window holding only one player's coins, by the number of coins. */
	private static final int WEIGHT[] = {0, 1, 4, 16};
	/** Steps across, down and along both diagonals. */
	private static final int DIRECTIONS[][] = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};

	private int board[][];
	private int columns;
	private int rows;
	private int playerId;
	/** Columns from the centre outwards, so ties go to the central column. */
	private int order[];

	@Override
	public void initializeGame(int columns, int rows, int playerId)
	{
		this.columns =columns;
		this.rows =rows;
		this.playerId =playerId;
		board =new int[columns][rows];
		order =new int[columns];
		for(int i =0;i<columns;i++)
			order[i] =columns/2 + (i%2 ==1 ? -(i+1)/2 : i/2);
	}

	@Override
	public void insertCoin(int column, int playerId)
	{
		drop(column, playerId);
	}

	@Override
	public int gameFinished()
	{
		int score =evaluate(1);

		if(score ==WIN)
			return 1;
		if(score ==-WIN)
			return 2;
		for(int c =0;c<columns;c++)
		{
			if(board[c][0] ==0)
				return 0;
		}
		return 3;
	}

	@Override
	public int decideNextMove()
	{
		int bestColumn =-1;
		int best =-INFINITY;

		for(int c : order)
		{
			int r =drop(c, playerId);
			if(r <0)
				continue;
			int value =-negamax(3 -playerId, DEPTH -1, -INFINITY, -best);
			board[c][r] =0;
			// Strictly better only, so an earlier (more central) column keeps a tie.
			if(bestColumn <0 || value >best)
			{
				best =value;
				bestColumn =c;
			}
		}
		return bestColumn;
	}

	/** The best score player (to move) can reach in depth moves; sooner wins score higher. */
	private int negamax(int player, int depth, int alpha, int beta)
	{
		int score =evaluate(player);

		// Only the previous mover can have just made four.
		if(score ==-WIN)
			return -WIN -depth;
		if(depth ==0)
			return score;

		int best =-INFINITY;
		for(int c : order)
		{
			int r =drop(c, player);
			if(r <0)
				continue;
			int value =-negamax(3 -player, depth -1, -beta, -alpha);
			board[c][r] =0;
			if(value >best)
				best =value;
			if(best >alpha)
				alpha =best;
			if(alpha >=beta)
				break;
		}
		// A full board without four scores 0 in evaluate: every window holds both players.
		return best ==-INFINITY ? score : best;
	}

	/**
	 * WIN when player has four in a row, -WIN when the other player has, otherwise the windows of
	 * four holding only player's coins minus those holding only the other's.
	 */
	private int evaluate(int player)
	{
		int score =0;

		for(int c =0;c<columns;c++)
		{
			for(int r =0;r<rows;r++)
			{
				for(int d[] : DIRECTIONS)
				{
					int endC =c +3*d[0];
					int endR =r +3*d[1];
					if(endC >=columns || endR <0 || endR >=rows)
						continue;

					int mine =0;
					int theirs =0;
					for(int k =0;k<4;k++)
					{
						int cell =board[c +k*d[0]][r +k*d[1]];
						if(cell ==player)
							mine++;
						else if(cell !=0)
							theirs++;
					}
					if(mine ==4)
						return WIN;
					if(theirs ==4)
						return -WIN;
					if(theirs ==0)
						score +=WEIGHT[mine];
					else if(mine ==0)
						score -=WEIGHT[theirs];
				}
			}
		}
		return score;
	}

	/** Puts a coin in the lowest free cell of the column; returns its row, or -1 when full. */
	private int drop(int column, int player)
	{
		int r =rows -1;

		while(r >=0 && board[column][r] !=0)
			r--;
		if(r >=0)
			board[column][r] =player;
		return r;
	}
}
