package com.game.engine.constants;

/**
 * File names used to load textures; each must match the resource file name exactly, extension
 * included.
 */
public class GMImagesNames {

	//splash and menu
	public static final String BG_MENU_BACKGROUND = "background.png";
	public static final String BG_SPLASH = "splash.png";
	
	public static final String BG_HUD_BUTTON="button.png";
	public static final String BG_CROSS="cross.png";
	
	public static final String BG_SKY = "skybg.jpg";
	
	//some labels for extracting the texture from resource file
	public static final String BG_PANEL1="panel1.png";
	
	//KITES
	public static final String BG_KITE="face_box_tiled.png";
	//STAR
	public static final String BG_STAR="face_hexagon_tiled.png";
	//LEAF
	public static final String BG_Leaf="leaf.png";
	//Wind
	public static final String BG_WIND="fan.png";

	public static final String ICON_BG = "bg.png";
}
