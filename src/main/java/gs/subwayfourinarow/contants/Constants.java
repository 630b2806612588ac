/*
 * Holds two char flags and three int codes, named for rematch and final-score exchange.
 */
package gs.subwayfourinarow.contants;

public class Constants {
	public final static char REMATCH_FLAG ='R';
	public final static char REMATCH_ACCEPTED_FLAG ='A';
	public final static int REMATCH_CODE=90;
	public final static int REMATCH_ACCEPTED_CODE=91;
	public final static int FINAL_SCORE_CODE=98;
	
}
