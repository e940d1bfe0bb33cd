/*
 * Builds and runs the in-game HUD. It holds weapon tiles, a health bar, money, level and FPS
 * labels, pause and zoom buttons, two virtual joysticks, and a dark full-screen overlay that
 * carries the pause, result and repair panels. The constructor creates every entity once. It
 * attaches the always-present elements to one SpriteBatch and the panel elements to the overlay,
 * then hides all panels. The panel setters never create or remove entities; they move shared
 * labels and buttons on-screen or far off-screen. titleText, videoText, menuButton and
 * restartButton are shared between panels, so whichever setter runs last decides their text and
 * place.
 */
package app.game.hud;

import com.privanex.tanksandrock.MainActivity;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;

import app.scene.GameScene;

import app.util.Screen;
import app.util.TextLabel;

import game.Loot;

import app.widgets.GaugeBar;
import app.widgets.HealthBar;
import app.widgets.HudIconButton;
import app.widgets.VirtualJoystick;

import game.effect.WeaponSet;

public class GameHud extends HUD{
	/**
	 * Opacity applied once, in the constructor, to the money and level labels.
	 */
	private float hudAlpha=.8f;
	/**
	 * X of the right-most weapon slot, 10 px margin plus a 50 px tile; a camera width of 800 gives
	 * 740.
	 */
	private final float slotStartX=Screen.cameraWidth-10-50;
	/**
	 * Filled in constructor order, so entry 0 is the right-most tile and later entries sit further
	 * left.
	 */
	protected ArrayList<GaugeBar> weaponTiles=new ArrayList<GaugeBar> ();
	/**
	 * Set true by expandTiles and false by selectWeapon and selectTile.
	 */
	boolean tilesExpanded=false;
	/**
	 * Pause-panel button geometry: side buttons sit buttonSpacing from the centre, all at height
	 * buttonY.
	 */
	float buttonSize=80;
	float buttonSpacing=100;
	float buttonY=260;
	MainActivity activity;
	GameScene game;
	/**
	 * Batch with capacity 2002 and static draw type; holds the health bar, labels, tiles and top
	 * buttons, drawn under the overlay (z 1 versus 10).
	 */
	private SpriteBatch container; 
	
	
	
	/**
	 * Registered with the engine in the constructor, so getFPS reflects engine frames and feeds
	 * fpsText in updateHud.
	 */
	final FPSCounter fpsCounter;
	
	/**
	 * Created with index 0 for moveStick and 1 for aimStick; getJoystick maps 0 to moveStick and
	 * any other value to aimStick.
	 */
	VirtualJoystick moveStick;
	VirtualJoystick aimStick;
	
	private HealthBar healthBar;
	private TextLabel moneyText;
	private TextLabel levelText;
	private HudIconButton pauseButton;
	private HudIconButton zoomButton;

	private TextLabel fpsText;
	
	/**
	 * Full-camera black sprite at alpha 0.6 and z 10 that parents every panel element; it is
	 * hidden by moving it to -100000, not only by setVisible.
	 */
	private Sprite overlay;
	private TextLabel titleText;
	private TextLabel earnedText;
	private TextLabel videoText;
	private TextLabel multiplierText;
	
	private HudIconButton menuButton;
	private HudIconButton restartButton;
	private HudIconButton resumeButton;
	
	HudIconButton doubleButton;
	HudIconButton videoRepairButton;
	private HudIconButton skipRepairButton;
	/**
	 * Three Loot entities shown only by the repair panel.
	 */
	private Loot[]choiceButtons;
	
	/**
	 * Order matters: the tiles must exist before selectTile, and the health bar and labels before
	 * the widgets whose positions are measured from them.
	 */
	public GameHud(GameScene game) {
		this.activity=game.activity;
		this.game=game;
		
		container=new SpriteBatch(activity.textures.gameAtlas,2002,activity.textures.vertexBufferObjectManager, DrawType.STATIC);
		attachChild(container);
		container.setZIndex(1);
		// Touch areas are tested front to back, so entities drawn on top, such as the overlay
		// buttons, get a touch first.
		setOnAreaTouchTraversalFrontToBack();
		
		fpsCounter = new FPSCounter(); 
		activity.getEngine().registerUpdateHandler(fpsCounter);
		moveStick=new VirtualJoystick(this, activity, 0);
		aimStick=new VirtualJoystick(this, activity, 1);
		setOnSceneTouchListener(new SplitTouchListener(this));
		
		
		
		
		WeaponSet pb=game.getPlayerWeapons();
		int index=0;
		
		// one tile per weapon that occupies a slot, laid out right to left
		for (int i=0;i<pb.getWeaponCount();i++){
			if(pb.getWeapon(i).getLevel()>=0){
				SelectableTile gb =new SelectableTile(this,game,
						slotStartX-6*index-index*50, 10, 50, 50,(ITextureRegion)activity.textures.weaponIconRegions.get(  i),i);
				container.attachChild(gb);
				registerTouchArea(gb);
				weaponTiles.add(gb);
				index++;
			}
		}
		// At least one weapon must hold a slot >= 0, otherwise weaponTiles.get(0) throws.
		this.selectTile(weaponTiles.get(0));
		healthBar=new HealthBar(this.game,10,10,150,15);
		container.attachChild(healthBar);
		
		// 20 px right of the health bar and 1 px higher: 10+150+20 gives x 180, y 9.
		float mx=healthBar.getX()+healthBar.getWidth()+20;
		float my=healthBar.getY()-1;
		
		moneyText=new TextLabel(mx,my,"$ ",activity.textures.font,activity);
		container.attachChild(moneyText);
		moneyText.setScale(0.15f);
		moneyText.setText("$ "+String.format( "%.0f", 0.0f ),0);
		moneyText.setAlpha(hudAlpha);
		
		// Uses the money label's width after its first text, so the level label starts 50 px past
		// it.
		float lx=moneyText.getX()+moneyText.getWidth()+50;
		float ly=healthBar.getY()-1;
		
		levelText=new TextLabel(lx,ly,"Level ",activity.textures.font,activity);
		container.attachChild(levelText);
		levelText.setScale(0.15f);
		levelText.setText("Level "+String.format( "%.1f", 1.0f),0);
		levelText.setAlpha(hudAlpha);
		
		// Placed 5 px under the health bar: 10+15+5 gives y 30.
		pauseButton=new SceneMenuButton(this,game,10,
				healthBar.getY()+healthBar.getHeight()+5,40,40,
				activity.textures.homeRegion,0.5f, 1);
		container.attachChild(pauseButton);
		registerTouchArea(pauseButton);
		
		// Right of the pause button with a 10 px gap: 10+40+10 gives x 60.
		zoomButton=new GameMenuButton(this,game,
				pauseButton.getX()+pauseButton.getWidth()+10,
				healthBar.getY()+healthBar.getHeight()+5,40,40,
				activity.textures.zoomRegion,0.5f, 1);
		container.attachChild(zoomButton);
		registerTouchArea(zoomButton);
		
		
		float fpsx=10;
		// Under the pause button: 30+40+5 gives y 75.
		float fpsy=pauseButton.getY()+pauseButton.getHeight()+5;
		
		fpsText=new TextLabel(fpsx,fpsy,"FPS: ",activity.textures.font,activity);
		container.attachChild(fpsText);
		fpsText.setScale(.15f);
		fpsText.setText("fps " +  String.format("%.1f",1.0f),0);
		
		overlay=new InertSprite(this, 0, 0,
			Screen.cameraWidth,Screen.cameraHeight,   activity.textures.rectangleRegion, activity.textures.vertexBufferObjectManager);
		attachChild(overlay);
		overlay.setColor(0,0,0);  
		overlay.setAlpha(.6f);       
		overlay.setZIndex(10); 
		registerTouchArea(overlay);  
		// Update is skipped on the overlay, and on each panel label and button below as well.
		overlay.setIgnoreUpdate(true);

		float px=Screen.cameraWidth/2;
		float py=140;
		  
		titleText=new TextLabel(px,py,"Level ",activity.textures.font,activity);
		overlay.attachChild(titleText);
		titleText.setScale(.6f);
		titleText.setText("Game paused",1);
		titleText.setZIndex(1);
		titleText.setIgnoreUpdate(true);

		float ex=Screen.cameraWidth/2;
		float ey=140;
  
		earnedText=new TextLabel(ex,ey,"You earned 0 $ ",activity.textures.font,activity);
		overlay.attachChild(earnedText);
		
		earnedText.setScale(.4f);
		earnedText.setText("You earned 0 $",1);
		earnedText.setZIndex(1);
		earnedText.setIgnoreUpdate(true);


		float vx=Screen.cameraWidth/2;
		float vy=140;
 
		videoText=new TextLabel(vx,vy,"Watch the video and get x2 $",activity.textures.font,activity);
		overlay.attachChild(videoText);
		
		videoText.setScale(.3f);
		videoText.setText("Watch the video and get",1);
		videoText.setZIndex(1);
		videoText.setIgnoreUpdate(true);


		// multiplierText is a child of videoText, so its coordinates are relative: x equal to the
		// parent's width puts it right after the text.
		float mamx=videoText.getWidth();
		float mamy=0;
 
		multiplierText=new TextLabel(mamx,mamy," x2",activity.textures.font,activity);
		videoText.attachChild(multiplierText);
		
		multiplierText.setText(" x2",0);
		multiplierText.setZIndex(1);
		multiplierText.setIgnoreUpdate(true);
		multiplierText.setColor(Screen.highlightColor);
		 
		// With buttonSpacing 100 and buttonSize 80, the menu, restart and resume buttons sit at
		// centre-140, centre-40 and centre+60.
		menuButton=new GameMenuButton(this, game, Screen.cameraWidth/2-buttonSpacing-buttonSize/2, 
				buttonY, buttonSize, buttonSize, 
				activity.textures.homeRegion, 1f,2);
		overlay.attachChild(menuButton);
		registerTouchArea(menuButton);
		menuButton.setZIndex(1);

		restartButton=new SceneMenuButton(this, game, Screen.cameraWidth/2-buttonSize/2, 
				buttonY, buttonSize, buttonSize, 
				activity.textures.restartRegion, 1f,2);
		overlay.attachChild(restartButton);
		registerTouchArea(restartButton);
		restartButton.setZIndex(1); 
		
		resumeButton=new GameMenuButton(this, game, Screen.cameraWidth/2+buttonSpacing-buttonSize/2, 
				buttonY, buttonSize, buttonSize, 
				activity.textures.continueRegion, 1f,3);
		overlay.attachChild(resumeButton);
		registerTouchArea(resumeButton);
		resumeButton.setZIndex(1); 
		
		// doubleButton and videoRepairButton share one rectangle (centre-70, 380, 140 wide); each
		// panel moves only its own button on-screen.
		doubleButton=new SceneMenuButton(this, game, Screen.cameraWidth/2-70, 
				380, 140, 105.10264f, 
				activity.textures.uiRectangleRegion, 1f,.9f, .8f,3);
		overlay.attachChild(doubleButton);
		registerTouchArea(doubleButton);
		doubleButton.setZIndex(1); 
		doubleButton.setIgnoreUpdate(true);
		

		// Local coordinates inside doubleButton.
		TextLabel doubleText=new TextLabel(44,15,"x2",activity.textures.font,activity);
		doubleButton.attachChild(doubleText);
		doubleText.setScale(.18f);
		doubleText.setText("x2",0);
		doubleText.setZIndex(1);
		doubleText.setIgnoreUpdate(true);
		doubleText.setColor(Screen.highlightColor);
		
		
		videoRepairButton=new SceneMenuButton(this, game,  Screen.cameraWidth/2-70, 
				380, 140, 105.10264f, 
				activity.textures.uiRectangleRegion, 1f,.9f, .8f,0);
		overlay.attachChild(videoRepairButton);
		registerTouchArea(videoRepairButton);
		videoRepairButton.setZIndex(1);
		videoRepairButton.setIgnoreUpdate(true);
		 
		// Video icon drawn inside videoRepairButton at local coordinates.
		Sprite videoIcon=new Sprite(43,19,15,15,activity.textures.videoAdRegion,activity.textures.vertexBufferObjectManager);
		videoRepairButton.attachChild(videoIcon);
		 
 
		// Start position only; setRepairVisible moves it to camera width minus 100, y 380.
		skipRepairButton=new GameMenuButton(this, game, Screen.cameraWidth-buttonSize/2-buttonSpacing-50, 
				buttonY, buttonSize, buttonSize, 
				activity.textures.continueRegion, 1f,0);
		overlay.attachChild(skipRepairButton);
		registerTouchArea(skipRepairButton);
		skipRepairButton.setZIndex(1);  
		 
		 
		choiceButtons=new Loot[3];
		for(int i=0;i<choiceButtons.length;i++){
			// x equals centre-(i-1)*60-20: i 0, 1, 2 give centre+40, centre-20 and centre-80, laid
			// out right to left.
			float cbx=Screen.cameraWidth/2-(i-1)*60-20;
			float cby=200;
	
			choiceButtons[i]= new Loot(game, cbx, cby);
			overlay.attachChild(choiceButtons[i]);
			choiceButtons[i].setBonusType(0);
			choiceButtons[i].setZIndex(1);
			choiceButtons[i].setIgnoreUpdate(true);
		}


		// Each setter here hides its own elements and moves the overlay off-screen. The sorts then
		// apply the z-indices set above.
		setPausedVisible(false);
		setGoodJobVisible(false);
		setPerfectVisible(false);
		setRepairVisible(false);
		overlay.sortChildren();
		this.container.sortChildren();
		this.sortChildren();
	}
	// shows only the tile with the given index, the others are moved off-screen
	public void selectWeapon(int id){
		for(int i=this.weaponTiles.size()-1;i>=0;i--){
			if(this.weaponTiles.get(i).getIndex()!=id){
				this.weaponTiles.get(i).setY(-5000);
				this.weaponTiles.get(i).setAlpha(0.25f);
			}
			else {
				this.weaponTiles.get(i).setPosition(slotStartX, 10);
				this.weaponTiles.get(i).setAlpha(1);
			}
		}this.tilesExpanded=false;
	}
	/**
	 * Same as selectWeapon but matches by object identity.
	 */
	public void selectTile(GaugeBar e){
		for(int i=this.weaponTiles.size()-1;i>=0;i--){
			if(this.weaponTiles.get(i)!=e){
				this.weaponTiles.get(i).setY(-5000);
				this.weaponTiles.get(i).setAlpha(0.25f);
			}
			else {
				this.weaponTiles.get(i).setPosition(slotStartX, 10);
				this.weaponTiles.get(i).setAlpha(1);
			}
		}this.tilesExpanded=false;
	}

	public VirtualJoystick getJoystick(int direction) {
		if(direction==0) return moveStick;
		return aimStick;
	}
	/**
	 * The repair panel is hidden first because both panels share titleText and videoText. With an ad
	 * ready the game shows "Good job!", otherwise "Perfect!".
	 */
	public void showResult(){
		setRepairVisible(false);
		// The game-over call runs before the result panel is chosen from game.isAdReady.
		game.showGameOver();
		if(game.isAdReady()){
			setGoodJobVisible(true);
		} else {
			setPerfectVisible(true);
		}
	}
	// puts every tile back at its own position
	public void expandTiles(){
		// Each tile goes back to its own getPosX/getPosY; alpha is left as the last select call
		// set it.
		for(int i=this.weaponTiles.size()-1;i>=0;i--){
			this.weaponTiles.get(i).setPosition(this.weaponTiles.get(i).getPosX(),
					this.weaponTiles.get(i).getPosY() );
		}this.tilesExpanded=true;
	}
	public void setLevel(float level) {
		// One decimal: a level of 3 shows "Level 3.0".
		levelText.setText("Level "+String.format( "%.1f", level),0);
	
	}
	public void setMoney(float money) {
		// Rounded to a whole number: 12.6 shows "$ 13".
		moneyText.setText("$ "+String.format( "%.0f", money ),0);
	}
	/**
	 * Showing sets alpha 0, so the overlay is on-screen and touchable but transparent; hiding
	 * restores 0.6 and moves it away.
	 */
	public void setOverlayVisible(boolean visible){
		overlay.setVisible(visible);
		if(visible){
			overlay.setAlpha(0);
			overlay.setPosition(0, 0);
		}else {
			overlay.setAlpha(.6f);
			overlay.setPosition(-100000f, -100000f);
		}
	}
	/**
	 * Shows only the menu and restart buttons, 60 px either side of the centre at y 290;
	 * resumeButton is not moved here.
	 */
	public void setPerfectVisible(boolean visible){
		overlay.setVisible(visible );
		if(visible){
			menuButton.setPosition( 
					Screen.cameraWidth/2-60-buttonSize/2, 290);
			restartButton.setPosition(
					Screen.cameraWidth/2+60-buttonSize/2, 290);
	 
			
			titleText.moveTo(Screen.cameraWidth/2, 140);
			titleText.setText("Perfect!",1);
			earnedText.moveTo(Screen.cameraWidth/2, 220);
			// When the reward is doubled, the score is scaled by rewardMultiplier and highlighted.
			// Score 120 with multiplier 2 shows "You earned 240 $".
			float v=(float)game.getScore();
			if(game.isRewardDoubled()) {
				v=(float)(v*game.rewardMultiplier);
				earnedText.setColor(Screen.highlightColor);
			}
			earnedText.setText("You earned "+String.format( "%.0f", v)+" $",1);
		
			overlay.setAlpha(.6f);
			overlay.setPosition(0, 0);
		}else {
			menuButton.setPosition( 
					Screen.cameraWidth/2-buttonSpacing-buttonSize/2, -10000);
			restartButton.setPosition(
					Screen.cameraWidth/2-buttonSize/2, -10000);
	 
			titleText.moveTo(Screen.cameraWidth/2, -10000);
			earnedText.moveTo(Screen.cameraWidth/2, -10000);
			// Reset here, since only the doubled-reward branch changes the colour.
			earnedText.setColor(Screen.defaultColor);
		

			overlay.setAlpha(.6f);
			overlay.setPosition(-100000f, -100000f);
		
		}
	}

	/**
	 * Buttons sit higher than in the Perfect panel (y 220) to leave room for the video offer and
	 * doubleButton at y 360.
	 */
	public void setGoodJobVisible(boolean visible){
		overlay.setVisible(visible );
		if(visible){
			menuButton.setPosition( 
					Screen.cameraWidth/2-60-buttonSize/2, 220);
			restartButton.setPosition(
					Screen.cameraWidth/2+60-buttonSize/2, 220);
	 
			
			titleText.moveTo(Screen.cameraWidth/2, 80);
			titleText.setText("Good job!",1);
			earnedText.moveTo(Screen.cameraWidth/2, 160);
			earnedText.setText("You earned "+String.format( "%.0f", (float)game.getScore())+" $",1);
		
			// Shifted 30 px left of centre so the appended multiplier stays in view.
			videoText.moveTo(Screen.cameraWidth/2-30, 310);
			videoText.setText("Watch video and get",1 );
			// Set after the text changes so the multiplier follows the new width. A
			// rewardMultiplier of 2.0 shows " x2 $".
			multiplierText.moveTo(videoText.getWidth(), 0);
			float xf=(float)game.rewardMultiplier;
			multiplierText.setText(" x"+String.format( "%.0f", xf)+" $",0);
			
			doubleButton.setY(360);
			
			overlay.setAlpha(.6f);
			overlay.setPosition(0, 0);
		}else {
			// Hiding also moves resumeButton away, which setPerfectVisible does not do.
			menuButton.setPosition( 
					Screen.cameraWidth/2-buttonSpacing-buttonSize/2, -10000);
			restartButton.setPosition(
					Screen.cameraWidth/2-buttonSize/2, -10000);
			resumeButton.setPosition(
					Screen.cameraWidth/2+buttonSpacing-buttonSize/2, -10000);
			titleText.moveTo(Screen.cameraWidth/2, -10000);
			earnedText.moveTo(Screen.cameraWidth/2, -10000);
			videoText.moveTo(Screen.cameraWidth/2, -10000);
			
			doubleButton.setY(-10000);
			overlay.setAlpha(.6f);
			overlay.setPosition(-100000f, -100000f);
		
		}
	} 
	/**
	 * The 100 px offsets equal buttonSpacing. Overlay alpha is not set here, so it keeps the value
	 * the last setter left.
	 */
	public void setPausedVisible(boolean visible){
		overlay.setVisible(visible );
		if(visible){
			menuButton.setPosition( 
					Screen.cameraWidth/2-100-buttonSize/2, buttonY);
			restartButton.setPosition(
					Screen.cameraWidth/2-buttonSize/2, buttonY);
			resumeButton.setPosition(
					Screen.cameraWidth/2+100-buttonSize/2, buttonY);
			
			titleText.moveTo(Screen.cameraWidth/2, 140);
			titleText.setText("Game paused",1);
			
			overlay.setPosition(0, 0);
		}else {
			menuButton.setPosition( 
					Screen.cameraWidth/2-buttonSpacing-buttonSize/2, -10000);
			restartButton.setPosition(
					Screen.cameraWidth/2-buttonSize/2, -10000);
			resumeButton.setPosition(
					Screen.cameraWidth/2+buttonSpacing-buttonSize/2, -10000);
			titleText.moveTo(Screen.cameraWidth/2, -10000);
			
			overlay.setPosition(-100000f, -100000f);
		
		}
	}

	/**
	 * Uses a darker overlay (alpha 0.75). The shared videoText gets the repair wording and
	 * multiplierText is moved out of view.
	 */
	public void setRepairVisible(boolean visible){
		overlay.setVisible(visible );
		if(visible){
		 	for(Loot cb:choiceButtons){
				cb.setY(210);
			}
			skipRepairButton.setPosition( 
					Screen.cameraWidth-100, 380);
	 
			
			titleText.moveTo(Screen.cameraWidth/2, 120);
			titleText.setText("Repair the tank?",1);
		
			videoText.setText("Watch the video and repair the tank",1 );
			videoText.moveTo(Screen.cameraWidth/2, 275);
			// Relative to videoText; the hide branch puts it back at y 0 for the result panel.
			multiplierText.setY(-10000);
			
			videoRepairButton.setY(335);
			
			overlay.setAlpha(.75f);
			overlay.setPosition(0, 0);
		}else {
			for(Loot cb:choiceButtons){
				cb.setY(-10000);
			}
			skipRepairButton.setPosition(Screen.cameraWidth/2-buttonSpacing-buttonSize/2, -10000);
			titleText.moveTo(Screen.cameraWidth/2, -10000);
			videoText.moveTo(Screen.cameraWidth/2, -10000);
			multiplierText.setY(0);
			videoRepairButton.setY(-10000);
			overlay.setAlpha(.6f);
			overlay.setPosition(-100000f, -100000f);
		
		}
	} 

	/**
	 * Refreshes every tile gauge and the health bar, then the FPS label with one decimal.
	 */
	public void updateHud(float pSecondsElapsed) {
		for(int i=this.weaponTiles.size()-1;i>=0;i--){
			this.weaponTiles.get(i).updateFill();
		}
		healthBar.updateFill();
		fpsText.setText("fps " +  String.format("%.1f",fpsCounter.getFPS()),0);
	}
  

}
