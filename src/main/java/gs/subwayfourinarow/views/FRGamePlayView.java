/*
 * Runs one connect-four style match on an AndEngine scene: it builds one tappable rectangle per
 * board column, keeps a column-by-row int grid of placed balls, animates each drop, and shows the
 * turn text, the win counts and a result dialog with rematch and close buttons. setGamePlayView
 * starts a game. Column taps and the end of a human's drop animation go through gamePlayFlow,
 * which places the ball with updateBoard and dropBall, passes the move to a GameLogic instance,
 * reads back the winner and flips the turn. Against the AI, the computer always stores its balls
 * as board id 1 and the human as id 2; a coin flip in autoTurn picks who opens, and the AI's
 * column is chosen in a background task. In online mode each local tap is also sent as a column
 * byte through IRTMDataSync, and rematch requests go out as code bytes. Win counts survive
 * rematches and are cleared only by resetGame.
 */
package gs.subwayfourinarow.views;

import android.opengl.GLES20;
import android.os.AsyncTask;

import bs.foursquaresconnect.MainActivity;
import bs.foursquaresconnect.R;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.managers.GMSceneManager;
import com.game.engine.managers.GMSprite;
import com.game.engine.util.GMUtil;

import gs.fourinarow.gamelogic.GameLogic;
import gs.fourinarow.gamelogic.IGameLogic;
import gs.subwayfourinarow.contants.Constants;
import gs.subwayfourinarow.managers.IRTMDataSync;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.HorizontalAlign;

public class FRGamePlayView
{
	GameEngineMainActivity mMain;
	
	/**
	 * Board size; isSmallGrid picks the small artwork and paddings only for exactly these values.
	 */
	int columns =5;
	int rows =4;
	Text PlayerTurnText;
	private IGameLogic player1;
	private IGameLogic player2;
	/**
	 * Indexed [column][row] with row 0 at the top; 0 is empty, otherwise the board id (1 or 2) of
	 * the ball's owner. A column is full exactly when its row 0 is taken.
	 */
	private int gameBoard[][];
	/**
	 * 0 while play goes on, 1 or 2 for the winning board id, 3 for a draw, as read from
	 * GameLogic.gameFinished and tested in UpdateTurnText.
	 */
	private int winner;
	/**
	 * Board id (1 or 2) of the side to move next; each successful placement flips it.
	 */
	private int playerTurn;
	private boolean multiplayer = false;
	/**
	 * Starts at 1 and grows with each random AI move; in difficult mode the AI calls
	 * decideNextMove only once this reaches 3, so its first two moves are random.
	 */
	private int android_Turns =1;
	private boolean difficult;
	private AnimatedSprite backbtn;
	private List<GMSprite> ballsList;
	/**
	 * True from the AI task's start until the next drop animation ends; column taps are ignored
	 * meanwhile.
	 */
	private boolean AIprocessing = false;
	private float ballSizeRatio =0.5f;
	private boolean isOnlineMultiplayerRTMActive =false;
	IRTMDataSync iRTMdataobj;
	/**
	 * Read only in online mode; cleared when the local player taps a column.
	 */
	public boolean myTurn =true;
	public int myPlayerId =1;
	public int opponentPlayerId =2;
	/**
	 * Session win counts; rematch keeps them and only resetGame zeroes them.
	 */
	private int meWon =0;
	private int opponentWon =0;
	private Text Rematchinvitationtxt;
	private Text meWonText;
	private Text oppenentWonText;
	
	String opponentName ="";
	List<Rectangle> rectangleColumnList;
	
	GMSprite mBackground;
	/**
	 * True when the coin flip in autoTurn let the AI open. The AI is board id 1 either way, so in
	 * that case myPlayerId (1) is the AI's id, and UpdateTurnText inverts its checks.
	 */
	boolean chapi_autoplay = false;
	private float gridStartingXRatio =0.2f;
	/**
	 * Latches the end of a game so each result raises a counter only once, even though
	 * UpdateTurnText runs again afterwards.
	 */
	boolean isGameFinish =false;
	private boolean isResultDialogShowing =false;
	/**
	 * Column rectangles; unregistered while the result dialog is up and registered again when it
	 * closes.
	 */
	private List<Rectangle> touchAreas;
	private AnimatedSprite reMatchBtn;
	private Sprite resultDialogBg;
	/**
	 * Set on a dialog button tap and cleared only after the deferred detach has run, so taps in
	 * between do nothing.
	 */
	boolean isClosingDialog =false;

	Rectangle rectLoading;

	/**
	 * Set by the rematch tap and cleared once the balls are detached on the update thread; another
	 * rematch tap is ignored until then.
	 */
	boolean isRemovingBalls =false;
	
	/**
	 * Decides whether rematch sends an invitation or an acceptance.
	 */
	private boolean isRematchInvitationReceived =false;

	public FRGamePlayView(GameEngineMainActivity pMain,boolean pMultiplayer,IRTMDataSync idata)
	{
		mMain = pMain;
		iRTMdataobj =idata;
	}

	/**
	 * Restores the defaults for a new session, win counts included; it does not touch the scene or
	 * rebuild the board, which setGamePlayView does.
	 */
	public void resetGame()
	{
		columns =5;
		rows =4;
		ballSizeRatio =0.5f;
		android_Turns =1;
		multiplayer = false;
		gridStartingXRatio = 0.15f;
		difficult = false;
		AIprocessing =false;
		isOnlineMultiplayerRTMActive =false;
		chapi_autoplay =false;
		isResultDialogShowing =false;

		meWon =0;
		opponentWon=0;
		isGameFinish =false;
		opponentName ="";
	}

	/**
	 * Goes to the main menu only when the gameplay scene is current; otherwise the call does
	 * nothing.
	 */
	public void closeGame()
	{
		if(GMSceneManager.SceneType.GAMEPLAY_SCENE == mMain.getSceneManager().getCurrentScene())
		{
			mMain.setmainMenuScene(false);
		}
	}
	
	/**
	 * Stores the board size and online settings, then builds the game through the two-argument
	 * overload, always with difficult mode off.
	 */
	public void setGamePlayView(boolean pMultiplayer,	int pCol, int pRows,float pgridStartingXRatio,float pBallSizeRatio,boolean pIsRTMActive,String pOppnentName)
	{
		columns = pCol;
		rows = pRows;
		gridStartingXRatio = pgridStartingXRatio;
		ballSizeRatio = pBallSizeRatio;
		isOnlineMultiplayerRTMActive = pIsRTMActive;
		opponentName = GMUtil.getTrimedString(pOppnentName, 17);
		setGamePlayView(pMultiplayer, false);
	}

	/**
	 * Builds a new game view on the current scene. The order matters: setUpGameLogic sets
	 * playerTurn to 1 before addPlayergotis picks textures from it, the loading overlay is
	 * attached after the grid so it draws over it, and autoTurn comes last because it may start
	 * the AI at once, which needs the column list, turn text and overlay to exist.
	 */
	public void setGamePlayView(boolean pMultiplayer, boolean pDifficult)
	{
		((MainActivity) mMain).setAdMobInVisibile();
		multiplayer = pMultiplayer;
		difficult = pDifficult;

		ballsList =new ArrayList<GMSprite>();
		touchAreas = new ArrayList<Rectangle>();
		mBackground =new GMSprite(0f, 0f, ((MainActivity) mMain).getmFRtextureManager().mBGGamePlayBGTR,mMain.getVertexBufferObjectManager());
		mBackground.setSize(mMain.getEngineManager().getAbsoluteWidth(), mMain.getEngineManager().getAbsoluteHeight());
		
		mMain.getEngine().getScene().attachChild(mBackground);

		setUpGameLogic();
		addGrid();
		addPlayergotis();
		SetLoadingDialog();
		if(!multiplayer)
		{
			autoTurn();
		}
	}

	/**
	 * Creates a new GameLogic for player1, sized to the board. In every shown path only player1 is
	 * created, and gamePlayFlow and AiAsync feed it both sides' coins. The new int array starts
	 * every cell at 0, meaning empty.
	 */
	private void setUpGameLogic()
	{
		try {

			player1 = null;
			player2 = null;
			player1 = new GameLogic();

			player1.initializeGame(columns, rows, 1);
		} catch (Exception e) {
		}

		winner = 0;
		playerTurn = 1;
		android_Turns =1;
		gameBoard = new int[columns][rows];
	}

	/**
	 * Coin flip for single-player games. On 1 the AI opens: playerTurn is 1 and gamePlayFlow
	 * starts the AI task at once, ignoring its column argument 0. Otherwise the human opens as
	 * board id 2 and only the turn text is refreshed.
	 */
	private void autoTurn()
	{
		Random rnd =new Random();

		if(rnd.nextInt(2) ==1)
		{
			chapi_autoplay =true;
			myPlayerId = 1;
			opponentPlayerId = 2;
			playerTurn = 1;
			gamePlayFlow(0);
		}
		else
		{
			myPlayerId = 2;
			opponentPlayerId = 1;

			playerTurn = 2;
			UpdateTurnText();
		}
	}

	/**
	 * Lets outside code set which side gamePlayFlow handles next.
	 */
	public void playerTurn(int turn)
	{
		playerTurn =turn;
	}

	/**
	 * Animates one ball into the lowest empty cell of column col. It must run before updateBoard
	 * writes that cell, because it finds the row by scanning gameBoard from the bottom for the
	 * first 0.
	 */
	private void dropBall(Rectangle rectangle,int col,int playerID)
	{
		TextureRegion ballTR;

		for(int i =rows -1;i>=0;i--)
		{
			if(gameBoard[col][i] !=0)
				continue;

			ballTR = ((MainActivity) mMain).getmFRtextureManager().mREB_BallTR.deepCopy();

			// Board id 1 gets the yellow region and any other id gets the mREB_BallTR region.
			if(playerID ==1)
			{
				ballTR = ((MainActivity) mMain).getmFRtextureManager().mYELLOW_BallTR.deepCopy();
			}

			final GMSprite ball =new GMSprite(0, 0, ballTR, mMain.getVertexBufferObjectManager());

			// Every ball is kept so rematch can detach them all.
			ballsList.add(ball);
			float moveToY;
			float InitialY;
			int padding;
			if(i== rows -1)
			{
				if(isSmallGrid())
				{
					padding =2;
				}else
				{
					padding =3;
				}
				// The target y is measured up from the column's bottom edge in steps of ball
				// height plus padding, times rows - i. With 4 rows, a 40-high ball and a 200-high
				// column on the small grid, the bottom row (i = 3) lands at 200 - 42 = 158, and
				// row 1 lands at 200 - 46 * 3 = 62.
				moveToY = rectangle.getHeight() -( ball.getHeightScaled() + padding) *(rows -i);
			}
			else
			{
				if(isSmallGrid())
				{
					padding =6;
				}else
				{
					padding =6;
				}

				moveToY = rectangle.getHeight() -( ball.getHeightScaled() + padding) *(rows -i);
			}


			// Each ball starts 100 units above the column top and falls for 0.5 seconds with x
			// unchanged.
			InitialY = -100;

			final MoveModifier modi =new MoveModifier(0.5f,ball.getX(),ball.getX(), InitialY , moveToY){

				// The end of any drop releases the AI lock. In single-player, a finished drop with
				// playerTurn at 1 means the human has just moved, so the AI's move starts here;
				// after the AI's own drop playerTurn is 2 and nothing follows.
				@Override
				protected void onModifierFinished(IEntity pItem) 
				{
					super.onModifierFinished(pItem);
					AIprocessing =false;
					if(player2==null && playerTurn ==1 && !multiplayer)
						gamePlayFlow(0);
				}

			};

			// A column keeps at most rows balls as children; beyond that the ball is neither
			// attached nor animated, though it is already in ballsList.
			if(rectangle.getChildCount() < rows)
			{
				rectangle.attachChild(ball);
				ball.registerEntityModifier(modi);
				modi.setAutoUnregisterWhenFinished(true);
			}
			// Only the first empty cell found from the bottom gets a ball.
			break;
		}
	}

	/**
	 * Handles one move for the side in playerTurn. Against the AI, player 1's turn only starts the
	 * AiAsync task, which places its ball later. A human move places the ball, tells player1's
	 * GameLogic, reads the winner and flips the turn. A full column makes updateBoard return
	 * false, so nothing changes and the same side stays to move.
	 */
	public void gamePlayFlow(int col)
	{
		Rectangle rectangle  =rectangleColumnList.get(col);
		// In single-player the text is refreshed before the move, so it shows the result of the
		// previous move; the AI's placement shows on the next call.
		if(!multiplayer)
		{
			UpdateTurnText();
		}
		if (winner ==0) // if game hasn't finished yet...
		{
			if (playerTurn ==1) // player 1 may not be AI.
			{
				if (player1 !=null && !multiplayer)
				{
					// AsyncTask must be started from the UI thread, so the start is posted there;
					// its pre and post steps also run on that thread.
					mMain.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							new AiAsync().execute("");
						}
					});

				} 
				else if(updateBoard(col,1,rectangle)) // player1 actually the real player.
				{
					// In two-player games this single GameLogic receives both sides' coins.
					player1.insertCoin(col, 1);
					winner = player1.gameFinished();
					playerTurn =2; 
				}

			}
			else // Player 2 may not be AI
			{
				//CPU
				if (player2 !=null && !multiplayer)
				{
					int cpu_intel_Move = player2.decideNextMove();
					Rectangle rectangle1  = rectangleColumnList.get(cpu_intel_Move);
					if(updateBoard(cpu_intel_Move, 2,rectangle1))
					{
						if(player1!=null)
							player1.insertCoin(cpu_intel_Move, 2);

						player2.insertCoin(cpu_intel_Move, 2);
						winner = player2.gameFinished();
						playerTurn = 1;

					}
				}
				// Opponent
				else if(updateBoard(col,2,rectangle))
				{
					player1.insertCoin(col, 2);
					winner = player1.gameFinished();
					playerTurn = 1;

				}
			}
		}

		// Two-player text is refreshed after the move, so the new turn and any win show at once.
		if(multiplayer)
			UpdateTurnText();
	}

	/**
	 * Sets the turn message for the current mode. The first time winner is non-zero, it counts the
	 * win and opens the result dialog. It does nothing before addGrid has created the text.
	 */
	public void UpdateTurnText()
	{
		if(PlayerTurnText !=null)
		{
			if(!multiplayer)
			{
				// As with the win below, the turn reads the other way round when the AI moved first.
				if((playerTurn ==myPlayerId) != chapi_autoplay)
				{
					PlayerTurnText.setText("Your Turn");
				}
				else
					PlayerTurnText.setText("Android's Turn");

				// When chapi_autoplay is set, opponentPlayerId is the human's board id because the
				// AI is always id 1; hence the swapped messages and counters.
				if(winner ==opponentPlayerId && !isGameFinish)
				{
					isGameFinish =true;

					if(!chapi_autoplay)
					{
						opponentWon++;
						PlayerTurnText.setText("Android Won.!");
					}
					else
					{
						PlayerTurnText.setText("You Won.!");
						meWon++;
					}

				}
				else if(winner ==myPlayerId && !isGameFinish)
				{
					isGameFinish =true;
					if(!chapi_autoplay)
					{
						PlayerTurnText.setText("You Won.!");
						meWon++;	
					}
					else
					{
						opponentWon ++;
						PlayerTurnText.setText("Android Won.!");
					}
				}

				else if(winner == 3 && !isGameFinish)
				{
					isGameFinish =true;
					PlayerTurnText.setText("Draw");
				}
			}
			else if(multiplayer && !isOnlineMultiplayerRTMActive)
			{
				if(playerTurn == 1)
				{
					PlayerTurnText.setText("Player 1's Turn");
				}
				else
					PlayerTurnText.setText("Player 2's Turn");


				// In local two-player, board id 1 is counted as me and id 2 as the opponent.
				if(winner ==1 && !isGameFinish)
				{
					isGameFinish =true;
					PlayerTurnText.setText("Player 1 Won.!");
					meWon++;
				}
				else if(winner ==2 && !isGameFinish)
				{
					isGameFinish =true;
					PlayerTurnText.setText("Player 2 Won.!");
					opponentWon++;
				}
				else if(winner == 3 && !isGameFinish)
				{
					isGameFinish =true;
					PlayerTurnText.setText("Draw");
				}
			}
			else if(isOnlineMultiplayerRTMActive)
			{
				if(myTurn)
				{
					PlayerTurnText.setText("Your Turn");
				}
				else
				{
					if(opponentName.equals(""))
						PlayerTurnText.setText("Player 2's Turn");
					else
						PlayerTurnText.setText(opponentName+"'s Turn");

				}


				if(winner ==opponentPlayerId && !isGameFinish)
				{
					isGameFinish =true;
					opponentWon++;
					PlayerTurnText.setText("Player 2 Won.!");
				}
				else if(winner ==myPlayerId && !isGameFinish)
				{
					isGameFinish =true;
					meWon++;

					// Only online wins reach the leaderboard, only when signed in, and the value
					// sent is the running session count.
					submiteScoreOnline(meWon); // submting online score

					PlayerTurnText.setText("You Won.!");
				}
				else if(winner == 3&& !isGameFinish)
				{
					isGameFinish =true;
					PlayerTurnText.setText("Draw");
				}
			}
			
			// Runs on every refresh after the end; showResultDialog builds the dialog only once
			// while it is open, but it updates the counts each time.
			if(isGameFinish)
			{
				showResultDialog();
			}
			
			// Re-centred after each change because the text width depends on its content.
			PlayerTurnText.setPosition(mBackground.getWidth()/2 -PlayerTurnText.getWidth()/2, 10);
		}
	}

	private void submiteScoreOnline(int meWon2) 
	{
		if(mMain.isSignedIn())
			mMain.getGamesClient().submitScore(mMain.getString(R.string.leaderboard_id),meWon2);
	}

	/**
	 * Builds the two corner markers: the left one labelled ME, the right one Opponent, each with a
	 * panel above holding its win count. playerTurn is always 1 here, so every offline
	 * single-player game takes the first branch and gives ME the mBGUERTWO textures, which match
	 * the human's board id 2. Online games do the same when myPlayerId is 2.
	 */
	private void addPlayergotis()
	{
		TextureRegion ballTR1,ballTR2,user_panel_TR1,user_panel_TR2;

		if(playerTurn ==1 && !multiplayer && !isOnlineMultiplayerRTMActive)
		{
			ballTR1 = ((MainActivity) mMain).getmFRtextureManager().mBGUERTWOTR.deepCopy();
			ballTR2 = ((MainActivity) mMain).getmFRtextureManager().mBGUSERONETR.deepCopy();

			user_panel_TR1 = ((MainActivity) mMain).getmFRtextureManager().mBGUERTWO_PanelTR.deepCopy();
			user_panel_TR2 = ((MainActivity) mMain).getmFRtextureManager().mBGUSERONE_PanelTR.deepCopy();
		}
		else if(isOnlineMultiplayerRTMActive && myPlayerId == 2)
		{
			ballTR1 = ((MainActivity) mMain).getmFRtextureManager().mBGUERTWOTR.deepCopy();
			ballTR2 = ((MainActivity) mMain).getmFRtextureManager().mBGUSERONETR.deepCopy();


			user_panel_TR1 = ((MainActivity) mMain).getmFRtextureManager().mBGUERTWO_PanelTR.deepCopy();
			user_panel_TR2 = ((MainActivity) mMain).getmFRtextureManager().mBGUSERONE_PanelTR.deepCopy();
		}
		else
		{
			ballTR1 = ((MainActivity) mMain).getmFRtextureManager().mBGUSERONETR.deepCopy();
			ballTR2 = ((MainActivity) mMain).getmFRtextureManager().mBGUERTWOTR.deepCopy();

			user_panel_TR1 = ((MainActivity) mMain).getmFRtextureManager().mBGUSERONE_PanelTR.deepCopy();
			user_panel_TR2 = ((MainActivity) mMain).getmFRtextureManager().mBGUERTWO_PanelTR.deepCopy();
		}


		Sprite player1bal1 = new Sprite(0, 0, ballTR1, mMain.getVertexBufferObjectManager());
		if(isSmallGrid())
		{
			player1bal1.setPosition(6, mBackground.getHeight() -player1bal1.getHeight() -40);

		}
		else
		{
			player1bal1.setPosition(-1, mBackground.getHeight() -player1bal1.getHeight() -5);

		}
		mBackground.attachChild(player1bal1);
		GMUtil.addText(mMain, "ME", player1bal1, mMain.getFontGameManager().fontwhite, 0, -20, 0.40f);

		Sprite player1panel = new Sprite(0, 0, user_panel_TR1, mMain.getVertexBufferObjectManager());
		// The panel is centred above its marker; its y is minus its own height in the marker's
		// coordinates.
		player1panel.setPosition(player1bal1.getWidth()/2 - player1panel.getWidth()/2,-player1panel.getHeight());
		player1bal1.attachChild(player1panel);
		// Kept so showResultDialog can refresh the count.
		meWonText = GMUtil.addText(mMain, meWon+"", player1panel, mMain.getFontGameManager().mFont, 0, 0, 0.8f);

		//======================================================

		Sprite player1bal2 = new Sprite(0, 0, ballTR2, mMain.getVertexBufferObjectManager());
		if(isSmallGrid())
		{
			player1bal2.setPosition(mBackground.getWidth()-player1bal2.getWidth()-6, mBackground.getHeight()-player1bal2.getHeight()-40);
		}else
		{
			player1bal2.setPosition(mBackground.getWidth()-player1bal2.getWidth()+1, mBackground.getHeight()-player1bal2.getHeight()-5);
		}
		mBackground.attachChild(player1bal2);
		GMUtil.addText(mMain, "Opponent", player1bal2, mMain.getFontGameManager().fontwhite, 0, -20, 0.4f);

		Sprite player1pane2 = new Sprite(0, 0, user_panel_TR2, mMain.getVertexBufferObjectManager());
		player1pane2.setPosition(player1bal2.getWidth()/2 - player1pane2.getWidth()/2,-player1pane2.getHeight());
		player1bal2.attachChild(player1pane2);
		oppenentWonText = GMUtil.addText(mMain, opponentWon+"", player1pane2, mMain.getFontGameManager().mFont, 0, 0, 0.8f);
	}

	/**
	 * Creates the turn text, the board sprite and one translucent touch rectangle per column. The
	 * index in rectangleColumnList equals the column number used by gameBoard.
	 */
	private void addGrid()
	{
		PlayerTurnText = new Text(0, 0, mMain.getFontGameManager().mFont, "Player 1's Turn", 30, mMain.getVertexBufferObjectManager());

		PlayerTurnText.setPosition(mBackground.getWidth()/2 -PlayerTurnText.getWidth()/2, 10);
		mBackground.attachChild(PlayerTurnText);

		TextureRegion boardTR;
		int startingXPading;
		int startingYPadding;
		float heightRatio;
		float widthratio;
		int paddingBWCols;
		if(isSmallGrid())
		{
			boardTR = ((MainActivity) mMain).getmFRtextureManager().mBGGameBoardSmallTR;
			startingXPading =32;
			startingYPadding =7;
			widthratio =0.09f;
			heightRatio =0.93f;
			paddingBWCols =8;
		}
		else
		{
			boardTR = ((MainActivity) mMain).getmFRtextureManager().mBGGameBoardBigTR;
			startingXPading =84;
			startingYPadding =76;
			heightRatio =0.94f;
			widthratio =0.09f;
			paddingBWCols =6;
		}

		final GMSprite largegrid = new GMSprite(0, 0, boardTR,mMain.getVertexBufferObjectManager());

		largegrid.setPosition(mBackground.getWidth()/2 -largegrid.getWidth()/2, mBackground.getHeight()/2 - largegrid.getHeight()/2 + 25);
		rectangleColumnList =new ArrayList<Rectangle>();
		float X =largegrid.getX()+startingXPading;

		// Columns step right by their width plus a gap. With an 800-wide background on the small
		// grid, each column is 72 wide with an 8 gap, so column i starts at the first X plus 80 *
		// i.
		for(int i =0;i<columns;i++)
		{
			final int coulmnID = i;
			Rectangle col1 =new Rectangle(0, 0,mBackground.getWidth()*widthratio,largegrid.getHeight()*heightRatio, mMain.getVertexBufferObjectManager())
			{
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				{
					// Only the finger lift counts as a move, and it is always consumed; other
					// events go to the default handler.
					if(pSceneTouchEvent.isActionUp())
					{
						if(!AIprocessing)
						{
							if(isOnlineMultiplayerRTMActive)
							{
								// A full column is refused here, so the turn is kept and nothing is sent.
								if(myTurn && gameBoard[coulmnID][0] ==0)
								{
									myTurn =false;
									gamePlayFlow(coulmnID);
									// The column byte is sent after the local move has been
									// applied.
									iRTMdataobj.IRTMmessageSent((byte) coulmnID);
								}
							}
							// Against the AI, a tap while its turn is pending (the player's own ball still
							// falling) is ignored; the end of that drop starts the AI's move.
							else if(multiplayer || playerTurn !=1)
								gamePlayFlow(coulmnID);
						}
						return true;
					}
					return super.onAreaTouched(pSceneTouchEvent,pTouchAreaLocalX,pTouchAreaLocalY);

				}
			};
			col1.setPosition(X, largegrid.getX()+startingYPadding);

			mBackground.attachChild(col1);
			col1.setColor(0.2f, 0.2f, 0.2f, 0.5f);
			col1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			col1.setAlpha(0.3f);
			mMain.getEngine().getScene().registerTouchArea(col1);
			touchAreas.add(col1);
			X+=col1.getWidth()+paddingBWCols;

			rectangleColumnList.add(col1);
		}
		// Attached after the columns, so the board draws over them and over the balls they hold.
		mBackground.attachChild(largegrid);
	}

	/**
	 * Returns false without any change when the column's top cell is taken. Otherwise it scans up
	 * from the bottom for the first empty row; because the top is empty, the scan always stops.
	 * With 4 rows and the bottom two cells filled, r goes 3, 2 and stops at 1.
	 */
	private boolean updateBoard(int col,int player,Rectangle rectangle)
	{
		boolean flag =false;

		if(gameBoard[col][0] ==0)
		{
			int r =gameBoard[col].length-1;

			while(gameBoard[col][r] !=0)
				r--;

			// When col and row are computed...
			dropBall(rectangle,col,player);
			gameBoard[col][r] =player;
			flag =true;
		}
		return flag;
	}

	/**
	 * Builds a hidden full-screen dimmed overlay with a ten-frame wait animation at 100 ms per
	 * frame, one second per loop. It is attached after the grid and markers so it covers them when
	 * shown.
	 */
	private void SetLoadingDialog()
	{
		rectLoading = new Rectangle(0, 0, mMain.getEngineManager().getAbsoluteWidth(), mMain.getEngineManager().getAbsoluteHeight(), mMain.getVertexBufferObjectManager());
		rectLoading.setColor(0.2f, 0.2f, 0.2f, 0.5f);
		rectLoading.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		rectLoading.setAlpha(0.6f);
		mBackground.attachChild(rectLoading);
		rectLoading.setVisible(false);

		final AnimatedSprite waitani =new AnimatedSprite(0, 0, ((MainActivity) mMain).getmFRtextureManager().mBGBWaitAniTR,mMain.getVertexBufferObjectManager());

		long[] frames = {100,100,100,100,100,100,100,100,100,100};

		waitani.animate(frames, new int[] {0,1,2,3,4,5,6,7,8,9});
		waitani.setPosition(rectLoading.getWidth()/2 - waitani.getWidth()/2, rectLoading.getHeight()/2 -waitani.getHeight()/2);

		rectLoading.attachChild(waitani);
	}

	private void showLoading()
	{
		rectLoading.setVisible(true);
	}

	private void hideLoading()
	{
		rectLoading.setVisible(false);
	}

	/**
	 * Chooses the AI's column off the UI thread and places it as board id 1 in onPostExecute.
	 */
	class AiAsync extends AsyncTask<String, String, Integer>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			showLoading();
			AIprocessing =true;
		}

		@Override
		protected Integer doInBackground(String... arg0)
		{
			int cpu_intel_Move = 0;

			// Random moves for the first turns, or always when not in difficult mode
			if(android_Turns >=3 && difficult)
			{
				// decideNextMove works from player1's GameLogic, which holds both sides' coins.
				return player1.decideNextMove();

			}
			else
			{
				android_Turns++;

				Random rnd =new Random();
				// Redraws until it hits a column whose top cell is empty; each draw is uniform
				// over all columns.
				cpu_intel_Move = rnd.nextInt(columns);

				while(gameBoard[cpu_intel_Move][0] !=0)
				{
					cpu_intel_Move = rnd.nextInt(columns);
				}
			}
			
			return cpu_intel_Move;
		}

		@Override
		protected void onPostExecute(Integer col)
		{
			super.onPostExecute(col);
			hideLoading();

			// Placement, the GameLogic update and the turn flip happen back on the UI thread after
			// the overlay is hidden; the turn text is not refreshed here.
			if(updateBoard(col, 1,rectangleColumnList.get(col)))
			{
				if(player2!=null)
					player2.insertCoin(col, 1);

				player1.insertCoin(col, 1);
				winner = player1.gameFinished();
				playerTurn = 2;

			}
		}
	}

	private boolean isSmallGrid()
	{
		return rows == 4 && columns == 5;
	}

	public boolean isOnlineMultiplayerRTMActive() {
		return isOnlineMultiplayerRTMActive;
	}

	public void setOnlineMultiplayerRTMActive(boolean isOnlineMultiplayerRTMActive) {
		this.isOnlineMultiplayerRTMActive = isOnlineMultiplayerRTMActive;
	}

	public boolean isGameFinished()
	{
		// True for a win or a draw.
		return (winner != 0) ? true : false;
	}
	
	/**
	 * Refreshes both win counts on every call but builds the dialog only when none is showing. It
	 * then sends FINAL_SCORE_CODE through iRTMdataobj whatever the mode, and unregisters the
	 * column touch areas so the board cannot be played beneath the dialog.
	 */
	public void showResultDialog()
	{
		meWonText.setText(""+meWon);
		oppenentWonText.setText(""+opponentWon);
		if(!isResultDialogShowing)
		{
			isResultDialogShowing =true;
			
			iRTMdataobj.IRTMmessageSent((byte) Constants.FINAL_SCORE_CODE);
			
			for (Rectangle col : touchAreas)
			{
				mMain.getEngine().getScene().unregisterTouchArea(col);
			}

			resultDialogBg =new Sprite(0, 0, ((MainActivity) mMain).getmFRtextureManager().mBGPopUpPanelTR,mMain.getVertexBufferObjectManager());
			resultDialogBg.setPosition(mBackground.getWidth()/2 -resultDialogBg.getWidth()/2, mBackground.getHeight()/2 -resultDialogBg.getHeight()/2);
			
			Rematchinvitationtxt = new Text(0, 0, mMain.getFontGameManager().mFont, "", 30, mMain.getVertexBufferObjectManager());
			Rematchinvitationtxt.setHorizontalAlign(HorizontalAlign.CENTER);
			Rematchinvitationtxt.setScaleCenter(0, 0);
			Rematchinvitationtxt.setScale(0.7f);
			// Starts empty; rematchInvitationReceived fills it in.
			Rematchinvitationtxt.setPosition(resultDialogBg.getWidth()/2 -Rematchinvitationtxt.getWidth()/2, resultDialogBg.getHeight() -Rematchinvitationtxt.getHeight() -20);
			resultDialogBg.attachChild(Rematchinvitationtxt);
			
			reMatchBtn =new AnimatedSprite(0, 0, ((MainActivity) mMain).getmFRtextureManager().mBGButtonAniTR,mMain.getVertexBufferObjectManager()){

				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
						final float pTouchAreaLocalY)
				{
					// Both flags block a second tap until the deferred work ends. Down events are
					// consumed without action; any other event is passed on as unhandled.
					if(pSceneTouchEvent.isActionUp() && !isRemovingBalls && !isClosingDialog)
					{
						isRemovingBalls =true;
						isClosingDialog =true;
						closeResultDialog();
						rematch();
					}
					else if(pSceneTouchEvent.isActionDown())
					{
						
					}
					
					else
						return false;
					
					
					
					return true;
				} 
			};
			reMatchBtn.setScaleCenter(0, 0);
			reMatchBtn.setScale(0.8f);
			reMatchBtn.setPosition(resultDialogBg.getWidth()/2 -reMatchBtn.getWidth()/2 +12, resultDialogBg.getHeight()/2 -reMatchBtn.getHeight()/2 + 20);
			resultDialogBg.attachChild(reMatchBtn);
			GMUtil.addText(mMain, "Re-Match", reMatchBtn, mMain.getFontGameManager().mFont, 0, 0, 0.7f);
			mMain.getEngine().getScene().registerTouchArea(reMatchBtn);
			
			backbtn = new AnimatedSprite(0, 0,((MainActivity) mMain).getmFRtextureManager().mBGCrossButtonAniTR, mMain.getVertexBufferObjectManager()){

				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
						final float pTouchAreaLocalY)
				{
					
					if(pSceneTouchEvent.isActionUp() && !isClosingDialog)
					{
						isClosingDialog =true;
						closeResultDialog();
					}
					else if(pSceneTouchEvent.isActionDown())
					{
						
					}
					
					else
						return false;
					
					return true;
				} 
			};
			backbtn.setPosition(resultDialogBg.getWidth() -backbtn.getWidth(), 0);
			mMain.getEngine().getScene().registerTouchArea(backbtn);
			
			resultDialogBg.attachChild(backbtn);
			
			mBackground.attachChild(resultDialogBg);
		}
	}

	/**
	 * Unregisters both buttons at once so no further tap reaches them, but detaches the dialog on
	 * the engine's update thread, where the scene graph is changed. isClosingDialog is cleared
	 * only inside that runnable. The column touch areas are registered again right away.
	 */
	public void closeResultDialog() 
	{
		mMain.getEngine().getScene().unregisterTouchArea(reMatchBtn);
		mMain.getEngine().getScene().unregisterTouchArea(backbtn);
		
		mMain.runOnUpdateThread(new Runnable() 
		{
			@Override
			public void run() {
				resultDialogBg.detachChildren();
				resultDialogBg.detachSelf();
				
				isClosingDialog =false;
			}
		});
		isResultDialogShowing =false;
		for (Rectangle col : touchAreas)
		{
			mMain.getEngine().getScene().registerTouchArea(col);
		}
	}

	/**
	 * Starts a new game on the same view: balls are detached on the update thread, player1 gets a
	 * new GameLogic and the board is zeroed, while the win counts stay. playerTurn is not reset,
	 * so in two-player games the side that did not make the last move opens; single-player games
	 * draw it again in autoTurn.
	 */
	private void rematch()
	{
		mMain.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				if(isRemovingBalls)
				{
					for(GMSprite ball :ballsList)
					{
						ball.detachSelf();
					}
					isRemovingBalls =false;
				}
			}
		});
		
		try 
		{
			player1 = null;
			player2 = null;
			player1 = new GameLogic();

			player1.initializeGame(columns, rows, 1);
		} catch (Exception e) {
		}
		
		chapi_autoplay =false;
		winner = 0;
		android_Turns =1;
		isGameFinish =false;
		gameBoard = new int[columns][rows];
		
		if(!multiplayer)
		{
			autoTurn();
		}
		
		// Online, the first side to ask sends an invitation and shows a waiting dialog on the UI
		// thread. A side that has already received an invitation answers with an acceptance and
		// clears the flag.
		if(isOnlineMultiplayerRTMActive && !isRematchInvitationReceived)
		{
			iRTMdataobj.IRTMmessageSent((byte) Constants.REMATCH_CODE);
		
			mMain.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					((MainActivity)mMain).showLoading("Re-Match Invitation Sending", "Please wait.!");
					
				}
			});
		}
		else if(isRematchInvitationReceived)
		{
			iRTMdataobj.IRTMmessageSent((byte) Constants.REMATCH_ACCEPTED_CODE);
			isRematchInvitationReceived =false;
		}
	}

	/**
	 * Marks the invitation and shows it in the dialog text, re-centred near the dialog's bottom.
	 * It does nothing until a result dialog has been built at least once, since the text is
	 * created there.
	 */
	public void rematchInvitationReceived() 
	{
		if(Rematchinvitationtxt !=null)
		{
			isRematchInvitationReceived =true;

			if(opponentName.equals(""))
				Rematchinvitationtxt.setText("Player Want a \n Re-Match");
			else
				Rematchinvitationtxt.setText(opponentName+"\n Want a Re-Match");

			Rematchinvitationtxt.setPosition(resultDialogBg.getWidth()/2 -Rematchinvitationtxt.getWidth()/2, resultDialogBg.getHeight() -Rematchinvitationtxt.getHeight() -5);
		}
	}
}
