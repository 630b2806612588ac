/*
 * Loads every image the game draws into GPU textures and keeps a handle to each one as a public
 * field. loadAllTextures first sets the asset folder. Then, for each image, it builds a separate
 * BitmapTextureAtlas, places the image at the atlas origin, stores the returned region in a field
 * and uploads the atlas with load(). Plain images become TextureRegion fields, and strip images
 * become TiledTextureRegion fields cut into frames. File names come from FRImagesNames, while the
 * texture manager and asset context come from the inherited Mmain. Every region field stays null
 * until loadAllTextures has run.
 */
package gs.subwayfourinarow.managers;

import com.game.engine.managers.GMTextureManager;

import gs.subwayfourinarow.contants.FRImagesNames;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class FRTextureManager extends GMTextureManager{

	//User panel layout
	public TextureRegion mBGUSERONE_PanelTR,mBGUSERONETR,mBGUERTWO_PanelTR,mBGUERTWOTR;
	/**
	 * Background regions for the sub menu and game play screens, each read from its own 512 by 512
	 * atlas.
	 */
	public TextureRegion mBGSubMenuBGTR,mBGGamePlayBGTR;
	public TextureRegion mBGPanlMainTR,mBGBoardTR,mBGNotificationPanelTR,mBGLogoMainTR,mBGPopUpPanelTR,mBGPanelSubMenuTR,mBGGameBoardSmallTR,mREB_BallTR,mYELLOW_BallTR,mBGGameBoardBigTR;
	/**
	 * Frame-sliced regions: all but one are cut 2 columns by 1 row, so each yields two frames,
	 * index 0 and 1; the wait strip is cut 3 by 4 into 12 frames.
	 */
	public TiledTextureRegion mBGacceptButtonAniTR,mBGBackButtonAniTR,mBGBWaitAniTR,mBGCrossButtonAniTR,mBGButtonAniTR,mBGButtonBlackAniTR,mBGPlayOnlineAniTR,mBGPlayeroneAniTR,mBGPlayertwoAniTR;
	
	/**
	 * Only hands the activity to GMTextureManager; nothing is loaded until loadAllTextures is
	 * called.
	 */
	public FRTextureManager(BaseGameActivity pGameActivity) {
		super(pGameActivity);
	}

	@Override
	public  void loadAllTextures() {
		
		// The factory's base path is static and is prefixed to every asset name, so it must be set
		// before the first createFromAsset call. With it set, yellowball.png is read from
		// gfx/yellowball.png in the assets folder. The path also stays set for any later caller of
		// the factory.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// Each image gets a separate atlas with power-of-two sides at least as large as the image.
		// The image is placed at 0,0, and AndEngine rejects a source that exceeds the atlas
		// bounds. BILINEAR smooths the texture when it is scaled.
		BitmapTextureAtlas mBGGYELLOWBall = new BitmapTextureAtlas(Mmain.getTextureManager(),64,64, TextureOptions.BILINEAR);
		// The region only records where the image sits inside the atlas; load() on the next line
		// hands the atlas to the texture manager so it is actually uploaded.
		mYELLOW_BallTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGGYELLOWBall, Mmain,FRImagesNames.YELLOW_BALL, 0,0);
		mBGGYELLOWBall.load();
		
		BitmapTextureAtlas mBGGRedBall = new BitmapTextureAtlas(Mmain.getTextureManager(),64,64, TextureOptions.BILINEAR);
		mREB_BallTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGGRedBall, Mmain,FRImagesNames.RED_BALL, 0,0);
		mBGGRedBall.load();

		BitmapTextureAtlas mBGGameBoardsmall = new BitmapTextureAtlas(Mmain.getTextureManager(),512,512, TextureOptions.BILINEAR);		
		mBGGameBoardSmallTR  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGGameBoardsmall,Mmain, FRImagesNames.GAMEPBOARD_SMALL, 0,0);
		mBGGameBoardsmall.load();
		
		BitmapTextureAtlas mBGpanelsub = new BitmapTextureAtlas(Mmain.getTextureManager(),512,512, TextureOptions.BILINEAR);
		mBGPanelSubMenuTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGpanelsub,Mmain, FRImagesNames.PANELSUBMENU, 0,0);
		mBGpanelsub.load();
		
		BitmapTextureAtlas mBGBoardBig = new BitmapTextureAtlas(Mmain.getTextureManager(),512,512, TextureOptions.BILINEAR);
		mBGBoardTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGBoardBig,Mmain, FRImagesNames.BOARFBG, 0,0);
		mBGBoardBig.load();
		
		BitmapTextureAtlas mBGGameBoardBig = new BitmapTextureAtlas(Mmain.getTextureManager(),512,512, TextureOptions.BILINEAR);		
		mBGGameBoardBigTR  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGGameBoardBig,Mmain, FRImagesNames.GAMEPBOARD_BIG, 0,0);
		mBGGameBoardBig.load();
		
		
		BitmapTextureAtlas mBGsubmenuBg = new BitmapTextureAtlas(Mmain.getTextureManager(),512,512, TextureOptions.BILINEAR);
		mBGSubMenuBGTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGsubmenuBg,Mmain, FRImagesNames.SUBMENUBG, 0,0);
		mBGsubmenuBg.load();
		
		BitmapTextureAtlas mBGGamePlayBg = new BitmapTextureAtlas(Mmain.getTextureManager(),512,512, TextureOptions.BILINEAR);
		mBGGamePlayBGTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGGamePlayBg,Mmain, FRImagesNames.GAMEPLAYBG, 0,0);
		mBGGamePlayBg.load();
		
		// The main panel atlas is 1024 by 256, so the panel image may be up to 1024 wide but only
		// 256 tall.
		BitmapTextureAtlas mBGHpanelmainbt = new BitmapTextureAtlas(Mmain.getTextureManager(),1024,256, TextureOptions.BILINEAR);
		mBGPanlMainTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGHpanelmainbt,Mmain,FRImagesNames.PANELMAIN, 0,0);
		mBGHpanelmainbt.load();
		
		BitmapTextureAtlas mBGHpanelnotification = new BitmapTextureAtlas(Mmain.getTextureManager(),256,256, TextureOptions.BILINEAR);
		mBGNotificationPanelTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGHpanelnotification,Mmain,FRImagesNames.PANELNOTIFICATION, 0,0);
		mBGHpanelnotification.load();
		
		BitmapTextureAtlas mBGHlogoButton = new BitmapTextureAtlas(Mmain.getTextureManager(),256,128, TextureOptions.BILINEAR);
		mBGLogoMainTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGHlogoButton,Mmain,FRImagesNames.MAINLOGO, 0,0);
		mBGHlogoButton.load();		
		
		BitmapTextureAtlas mBGHpanelpoup = new BitmapTextureAtlas(Mmain.getTextureManager(),512,256, TextureOptions.BILINEAR);
		mBGPopUpPanelTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBGHpanelpoup,Mmain,FRImagesNames.PANEL_POPUP, 0,0);
		mBGHpanelpoup.load();
		
		// User panel atlases are 128 by 64, while the user images get 128 by 128, which limits the
		// panel images to half the height.
		BitmapTextureAtlas mUserOnePanel = new BitmapTextureAtlas(Mmain.getTextureManager(),128,64, TextureOptions.BILINEAR);
		mBGUSERONE_PanelTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mUserOnePanel, Mmain,FRImagesNames.USERONE_PANEL, 0,0);
		mUserOnePanel.load();

		BitmapTextureAtlas mUserOne = new BitmapTextureAtlas(Mmain.getTextureManager(),128,128, TextureOptions.BILINEAR);
		mBGUSERONETR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mUserOne, Mmain,FRImagesNames.USERONE, 0,0);
		mUserOne.load();		
		
		BitmapTextureAtlas mUserTwo_panel = new BitmapTextureAtlas(Mmain.getTextureManager(),128,64, TextureOptions.BILINEAR);
		mBGUERTWO_PanelTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mUserTwo_panel, Mmain,FRImagesNames.USERTWO_PANEL, 0,0);
		mUserTwo_panel.load();
		
		BitmapTextureAtlas mUserTwo = new BitmapTextureAtlas(Mmain.getTextureManager(),128,128, TextureOptions.BILINEAR);
		mBGUERTWOTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mUserTwo, Mmain,FRImagesNames.USERTWO, 0,0);
		mUserTwo.load();
		
		BitmapTextureAtlas mbgacceptbuttonbit = new BitmapTextureAtlas(Mmain.getTextureManager(),256,64, TextureOptions.BILINEAR);
		// The last two arguments are columns and rows: 2 by 1 splits the image into two equal
		// frames side by side, so a 256-wide strip gives two 128-wide frames.
		mBGacceptButtonAniTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbgacceptbuttonbit,Mmain, FRImagesNames.ACCEPTBUTTON_ANI, 0,0,2,1);
		mbgacceptbuttonbit.load();
				
		BitmapTextureAtlas mbgbackbuttonbit = new BitmapTextureAtlas(Mmain.getTextureManager(),128,64, TextureOptions.BILINEAR);
		mBGBackButtonAniTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbgbackbuttonbit,Mmain, FRImagesNames.BACKBUTTON_ANI, 0,0,2,1);
		mbgbackbuttonbit.load();
				
		BitmapTextureAtlas mbgwaitbit = new BitmapTextureAtlas(Mmain.getTextureManager(),1024,1024, TextureOptions.BILINEAR);
		// Cut 3 columns by 4 rows, this strip gives 12 frames, and its 1024 by 1024 atlas is the
		// largest loaded here; a 768 by 1024 image would give frames of 256 by 256.
		mBGBWaitAniTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbgwaitbit,Mmain,FRImagesNames.WAITANI, 0,0,3,4);
		mbgwaitbit.load();
		
		BitmapTextureAtlas mbgbuttoncblack = new BitmapTextureAtlas(Mmain.getTextureManager(),256,64, TextureOptions.BILINEAR);
		mBGButtonBlackAniTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbgbuttoncblack,Mmain, FRImagesNames.BLACK_ANI_BTN, 0,0,2,1);
		mbgbuttoncblack.load();
		
		BitmapTextureAtlas mbgbuttoncross = new BitmapTextureAtlas(Mmain.getTextureManager(),128,64, TextureOptions.BILINEAR);
		mBGCrossButtonAniTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbgbuttoncross,Mmain, FRImagesNames.CROSS_ANI_BTN, 0,0,2,1);
		mbgbuttoncross.load();
		
		BitmapTextureAtlas mbgbuttonbit = new BitmapTextureAtlas(Mmain.getTextureManager(),512,128, TextureOptions.BILINEAR);
		mBGButtonAniTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbgbuttonbit,Mmain, FRImagesNames.BUTTON_ANI, 0,0,2,1);
		mbgbuttonbit.load();
		
		BitmapTextureAtlas mbgPlayonline = new BitmapTextureAtlas(Mmain.getTextureManager(),256,128, TextureOptions.BILINEAR);
		mBGPlayOnlineAniTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbgPlayonline,Mmain, FRImagesNames.PLAYONLINE, 0,0,2,1);
		mbgPlayonline.load();
		
		BitmapTextureAtlas mbgPlayer1bit = new BitmapTextureAtlas(Mmain.getTextureManager(),256,128, TextureOptions.BILINEAR);
		mBGPlayeroneAniTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbgPlayer1bit,Mmain, FRImagesNames.PLAYONE, 0,0,2,1);
		mbgPlayer1bit.load();
		
		BitmapTextureAtlas mbgPlayer2bit = new BitmapTextureAtlas(Mmain.getTextureManager(),256,128, TextureOptions.BILINEAR);
		mBGPlayertwoAniTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbgPlayer2bit,Mmain, FRImagesNames.PLAYTWO, 0,0,2,1);
		// This is the last upload; once it is issued, all 25 region fields declared above have
		// been assigned.
		mbgPlayer2bit.load();
	}

}
