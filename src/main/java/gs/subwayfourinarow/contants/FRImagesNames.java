/*
 * Asset file names for every image the game loads, kept as string constants that FRTextureManager
 * passes to the bitmap factory, which prefixes each with the gfx/ base path.
 */
package gs.subwayfourinarow.contants;

public class FRImagesNames 
{
	public static final String USERONE = "user1.png"; 
	public static final String USERONE_PANEL  = "user1_panel.png";
	public static final String USERTWO="user2.png";
	public static final String USERTWO_PANEL="user2_panel.png";

	/**
	 * Each name must match a file in the assets folder exactly, so a mixed-case name such as
	 * mbgMainlogo.png must match the file on disk letter for letter.
	 */
	public static final String MAINLOGO = "mbgMainlogo.png";
	public static final String PANELMAIN = "mbgPanelMain.png";
	public static final String PANELSUBMENU = "bgpanelSubmenu.png";
	public static final String PANEL_POPUP = "panelpopup.png";
	public static final String ACCEPTBUTTON_ANI ="acceptbtn.png";
	public static final String BACKBUTTON_ANI = "backbtn.png";
	public static final String WAITANI ="waiting.png";
	public static final String CROSS_ANI_BTN = "crossani.png";
	public static final String SUBMENUBG = "submenu_bg.png";
	/**
	 * These three play backgrounds are loaded as two-frame strips rather than as single images.
	 */
	public static final String PLAYONLINE = "playonline_bg.png"; 
	public static final String PLAYONE = "playerone_bg.png"; 
	public static final String PLAYTWO = "playertwo_bg.png"; 
	public static final String GAMEPLAYBG = "gameplaybackground.png"; 
	public static final String BUTTON_ANI = "buttonani.png"; 
	public static final String BLACK_ANI_BTN = "button_black.png"; 

	public static final String BOARFBG = "boardBG.png"; 
	public static final String GAMEPBOARD_BIG = "boardbig.png"; 
	public static final String GAMEPBOARD_SMALL = "boardsmall.png"; 
	public static final String YELLOW_BALL = "yellowball.png"; 
	public static final String RED_BALL = "redball.png"; 

	public static final String PANELNOTIFICATION = "panel_notification.png";
	

}
