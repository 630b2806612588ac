/*
 * Holds app-wide constants: numeric identifiers, a preferences file name, two hour bounds, layer
 * index sets and a preference key.
 */
package com.game.engine.constants;

public class GMConstants {

	public static final int gm_text_cons=1;
	public static final int gm_text1_cons=2;
	public static final int splash_screen=3;
	public static final int main_backgorund_Image=4;
	
	public static String PREFS_NAME = "MW_PREF";
	public static int MORNING_TIMING_RANGE = 6;
	public static int EVENING_TIMING_RANGE = 18;
	
	public static class Layers
	{
		//game management layer defined here
		public static int BACKGORUND_LAYER=0;
		public static int MIDDLE_LAYER=1;
		public static int HUD_LAYER=2;
		
		/**
		 * Matches the number of layer indices above (0 to 2), so adding a layer means raising this
		 * count.
		 */
		public static int LAYER_COUNT=3;
	}
	
	public static class Layers_GamePlay
	{
		public static int WIND_LAYER=0;
		public static int STAR_LAYER=1;
		public static int KITE_LAYER=2;

		/**
		 * Likewise counts the three gameplay layers, indices 0 to 2.
		 */
		public static int LAYER_COUNT=3;

	}
	
	public static class Sounds
	{
		public static final int gm_sound_cons=-1;
	}
	
	public static class Preferences
	{
		public static final String BG_MUSIC_STATUS="BGMusicStatus";
	}
	
}
