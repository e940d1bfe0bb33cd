/*
 * Builds the upgrade shop screen and keeps it in step with PlayerProgress. The constructor draws a
 * static grid and border into one SpriteBatch, stacks the stat labels, and adds a tank preview
 * backed by a hidden GameScene. It then wires the buttons and calls refresh once everything
 * exists. selectedIndex is shared state: ArrowButton and UpgradeNavButton move it through options
 * and call refresh, and the buy button calls buySelected. refresh reads the selected option's
 * level and price and the hidden scene's weapon stats, then sets label text, visibility and tints.
 */
package app.scene;

import com.privanex.tanksandrock.MainActivity;
import com.privanex.tanksandrock.R;

import java.util.ArrayList;

import app.util.ColorParser;
import app.util.Screen;
import app.util.TextLabel;
import app.sprite.PooledSprite;
import app.widgets.IconButton;
import app.widgets.TankPreview;
import game.settings.PlayerProgress;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.util.color.Color;

public class UpgradeScene  extends BaseScene {

	float margin=20;
	/**
	 * These two are derived from the margin, but the constructor overwrites both with 100 before
	 * any use.
	 */
	float buttonWidth=(Screen.cameraWidth-margin*4)/3;
	float buttonHeight=buttonWidth/2.5f;
	float lineThickness=1;
	float tileSize=30;
	float tileAlpha=1f/4;
	float borderThickness=5;
	/**
	 * Grey level for the border strips and corner squares, used for all three colour channels.
	 */
	float borderScale=ColorParser.parseComponent("c0");
	float buttonSize=75;
	float buttonY=0;
	/**
	 * Three button columns: right sits 100 px (75 + 25) from the right edge, left is half a screen
	 * width further left, and center lies midway between them.
	 */
	private float columnRight=Screen.cameraWidth-buttonSize-25;
	private float columnLeft=columnRight-Screen.cameraWidth/2f;
	private float columnCenter=columnRight-Screen.cameraWidth/4f;
	/**
	 * Left edge of a 225-wide block centred on columnCenter, so the stat labels line up with the
	 * buy button's left edge.
	 */
	private float labelX=columnCenter-buttonSize*3/2;
	float labelYValue=130;
	SpriteBatch batch;
	
	/**
	 * Position in options, not an option value; the arrow buttons keep it in 0..options.size()-1
	 * by wrapping at both ends.
	 */
	int selectedIndex=0;
	
	protected ArrayList<Integer> options;
	
	{
		
		// Codes 0 to 7 go to the weapon branch of refresh when below the weapon count, and each
		// equals its own position, so selectedIndex can serve for weapon lookups; -2 and -4 pick
		// the HP and speed branches.
		options=new ArrayList<Integer>();
		options.add(0);
		options.add(1);
		options.add(2);
		options.add(3);
		options.add(4);
		options.add(5);
		options.add(6);
		options.add(7);
		options.add(-2);
		options.add(-4);
	}
	
	/**
	 * Instance initializers run after super(activity), so activity is already set here.
	 */
	String[] optionNames=activity.getResources().getStringArray(R.array.weapon_array);
	
	IconButton menuButton;
	TextLabel moneyLabel;
	TextLabel nameLabel;
	TextLabel levelLabel;
	TextLabel damageLabel;
	TextLabel reloadLabel;
	TextLabel upgradePriceLabel;
	GameScene bufferScene;
	TankPreview tankPreview;
	IconButton prevButton;
	IconButton nextButton;
	IconButton buyButton;
	Sprite costIcon;


	public UpgradeScene(MainActivity activity) {
		super(activity);
		// Buttons created below therefore use a 100 by 100 size.
		buttonWidth=100;
		buttonHeight=100;
		
		Color backgroundColor=ColorParser.parse( "42543f");
		this.setBackground(new Background(backgroundColor));
     	 
		// Capacity has to cover every draw below: one per vertical line, one per horizontal line,
		// four border strips and four corner squares.
		batch=new SpriteBatch(activity.textures.gameAtlas ,(int)(tileSize*Screen.cameraHeight+2+(Screen.cameraWidth/tileSize+2))+2,activity.textures.vertexBufferObjectManager);
		// Grid lines every 30 px, 1 px thick, white at quarter alpha; the +2 overshoots the edge
		// so a partial last tile still gets a line, e.g. width 800 runs i from 0 to 28.
		for(int i=0;i<Screen.cameraWidth/tileSize+2;i++)
		{
			batch.draw(activity.textures.rectangleRegion, i*tileSize, 0, lineThickness, Screen.cameraHeight, 0, 1, 1, 1, tileAlpha);

		}
		for(int i=0;i<Screen.cameraHeight/tileSize+2;i++)
		{
			batch.draw(activity.textures.rectangleRegion,  0,i*tileSize, Screen.cameraWidth, lineThickness, 0, 1, 1, 1, tileAlpha);

		}
		
		// Opaque 5 px strips along all four screen edges.
		batch.draw(activity.textures.rectangleRegion, 0,0,Screen.cameraWidth, borderThickness, 0,borderScale,borderScale,borderScale,  1);
		batch.draw(activity.textures.rectangleRegion, 0,Screen.cameraHeight-borderThickness,Screen.cameraWidth, borderThickness, 0,borderScale,borderScale,borderScale,  1);

		batch.draw(activity.textures.rectangleRegion,0, 0, borderThickness, Screen.cameraHeight,  0,borderScale,borderScale,borderScale,  1-0f);
		batch.draw(activity.textures.rectangleRegion,Screen.cameraWidth-borderThickness, 0, borderThickness, Screen.cameraHeight,  0,borderScale,borderScale,borderScale,  1-0f);

		// Squares 40 px wide, rotated 45 degrees, placed with their unrotated centres on each
		// screen corner.
		float borderJointSize=borderThickness*8;
		batch.draw(activity.textures.rectangleRegion, -borderJointSize/2, -borderJointSize/2, borderJointSize, borderJointSize, 45, borderScale,borderScale,borderScale,  1);
		batch.draw(activity.textures.rectangleRegion, Screen.cameraWidth+-borderJointSize/2, -borderJointSize/2, borderJointSize, borderJointSize, 45, borderScale,borderScale,borderScale,  1);
		batch.draw(activity.textures.rectangleRegion, -borderJointSize/2, Screen.cameraHeight-borderJointSize/2, borderJointSize, borderJointSize, 45, borderScale,borderScale,borderScale,  1);
		batch.draw(activity.textures.rectangleRegion, Screen.cameraWidth+-borderJointSize/2, Screen.cameraHeight-borderJointSize/2, borderJointSize, borderJointSize, 45, borderScale,borderScale,borderScale,  1);

		
		// The batch is never redrawn after submit, so its updates are switched off.
		batch.submit();
		batch.setPosition(0,0);
		batch.setZIndex(1);
		attachChild(batch);
		batch.setIgnoreUpdate(true);
		// Action 0 returns to the main menu; y is screen height minus margin minus height, leaving
		// a 20 px gap at that edge.
		menuButton=new UpgradeNavButton(this, activity,Screen.cameraWidth*1f/6-buttonWidth/2,Screen.cameraHeight-margin-buttonHeight, buttonWidth, buttonHeight, activity.textures.homeRegion,"Menu",0);
		attachChild(menuButton);
		registerTouchArea(menuButton);
		// Each label's y is the previous label's y plus its scaled height plus a gap (40 after the
		// name, 45 after the others).
		float labelY=labelYValue;
		nameLabel=new TextLabel(columnCenter,labelY, "Machine gun ", activity.textures.font, activity);
		attachChild(nameLabel);
		nameLabel.setScale(0.5f);
		nameLabel.setText("Machine gun "+ String.format("%.0f", 0f),1 );
		labelY=nameLabel.getY()+nameLabel.getHeightScaled()+40;

		levelLabel=new TextLabel(labelX,labelY, "Level ", activity.textures.font, activity);
		attachChild(levelLabel);
		levelLabel.setScale(0.3f);
		levelLabel.setText("Level "+String.format("%.0f", 0f),1 );
		labelY=levelLabel.getY()+levelLabel.getHeightScaled()+45;
		
		
		damageLabel=new TextLabel(labelX,labelY, "Level ", activity.textures.font, activity);
		attachChild(damageLabel);
		damageLabel.setScale(0.3f);
		damageLabel.setText("Damage "+String.format("%.0f", 0f),1 );
		labelY=damageLabel.getY()+damageLabel.getHeightScaled()+45;
		
		reloadLabel=new TextLabel(labelX,labelY, "Reload time ", activity.textures.font, activity);
		attachChild(reloadLabel);
		reloadLabel.setScale(0.3f);
		reloadLabel.setText("Reload time "+String.format("%.0f", 0f),1 );
		labelY=reloadLabel.getY()+reloadLabel.getHeightScaled()+45;
		
		upgradePriceLabel=new TextLabel(labelX,labelY, "Upgrade price ", activity.textures.font, activity);
		attachChild(upgradePriceLabel);
		upgradePriceLabel.setScale(0.3f);
		upgradePriceLabel.setText("Upgrade price "+String.format("%.0f", 0f),1 );

		// Same y as upgradePriceLabel, computed from reloadLabel the same way, but in the right
		// column.
		moneyLabel=new TextLabel(columnRight-buttonSize/2,reloadLabel.getY()+reloadLabel.getHeightScaled()+45, "$ ", activity.textures.font, activity);
		attachChild(moneyLabel);
		moneyLabel.setScale(0.3f);
		moneyLabel.setText("$ "+String.format("%.0f", activity.progress.getMoney()), 0);
		
		/// hidden scene used to read weapon stats
		bufferScene=new GameScene(activity);
		// Never attached to this scene; it only supplies weapons for stats and for the preview, so
		// updating and drawing are off.
		bufferScene.setIgnoreUpdate(true);
		bufferScene.setVisible(false);
		
		
		///TankPreview
		tankPreview= new TankPreview( activity, bufferScene, menuButton.getX()+buttonWidth/2,240);
		// The preview's x is the menu button's x plus 50, its horizontal centre now that
		// buttonWidth is 100.
		tankPreview.setZIndex(1);
		attachChild(tankPreview);
		tankPreview.setScale(2);
		///////////ARROWS////////////////
		buttonY=menuButton.getY()+menuButton.getHeight()/2-buttonSize/2;
		//prev button
		prevButton=new ArrowButton(this,activity, columnLeft-buttonSize/2,buttonY, buttonSize, buttonSize, activity.textures.arrowRegion,"",0);
		// buttonY centres the 75 px arrows on the menu button's middle; ArrowButton action 0 steps
		// back and wraps to the last option.
		attachChild(prevButton);
		registerTouchArea(prevButton);
		prevButton.getIcon().setY(prevButton.getHeight()/2-prevButton.getIcon().getHeight()/2);
		
		//next button
		nextButton=new UpgradeNavButton(this,activity, columnRight-buttonSize/2,buttonY, buttonSize, buttonSize, activity.textures.arrowRegion,"",1);
		// UpgradeNavButton action 1 goes to its default branch, stepping forward and wrapping to
		// 0.
		attachChild(nextButton);
		registerTouchArea(nextButton);
		// Flipping the shared arrow texture makes it point the other way.
		nextButton.getIcon().setFlippedHorizontal(true);
		nextButton.getIcon().setY(nextButton.getHeight()/2-nextButton.getIcon().getHeight()/2);
		
		//upgrade button
		buyButton=new ArrowButton(this,activity, columnCenter-buttonSize*3/2,buttonY, buttonSize*3, buttonSize, activity.textures.upgradePointRegion,"Upgrade",1);
		// ArrowButton action 1 calls buySelected on touch down.
		attachChild(buyButton);
		registerTouchArea(buyButton);
		buyButton.getIcon().setFlippedHorizontal(true);

		// Cost marker inside the buy button, tinted by refresh by affordability.
		costIcon=new Sprite(15,15,12,12,activity.textures.circleRegion, activity.textures.vertexBufferObjectManager);
		buyButton.attachChild(costIcon);

		
		// refresh needs every label, the preview and costIcon, so it must run after they all
		// exist.
		refresh();
		

		// Applies the z-indexes set on the batch and the preview.
		sortChildren();
		
	}
	
	public void refresh(){

		// Below 0 shows a purchase price; 0 to 9 can still be upgraded; at 10 or more buying is
		// blocked.
		int level= activity.progress.getLevel(( options.get(selectedIndex)));
		////TANK PREVIEW/////
		PooledSprite tower= tankPreview.getTank().getTower();
		
		  // Entities gathered from the turret sprite so they can be dimmed along with it.
		  ArrayList<IEntity> spList = new ArrayList<IEntity>();
		  tower.collectChildren(tower, spList);
		
		if (level<0)
		{
			levelLabel.setText("Purchase price "+Integer.toString(activity.progress.getPrice(options.get(selectedIndex)))+" $", 0);
		} else
		{
			levelLabel.setText("Level "+Integer.toString(activity.progress.getLevel(options.get(selectedIndex)))+" / "+10, 0);
		}
		
		// Weapon branch; since these options equal their positions, showWeapon and getWeapon get
		// selectedIndex and still pick the same weapon.
		if (options.get(selectedIndex)>=0&&options.get(selectedIndex)<bufferScene.getPlayerWeapons().getWeaponCount())
		{
		
		tankPreview.getTank().setAlpha(1f);
		tankPreview.marker.setAlpha(1f);
		for (IEntity sprite : spList) {
			sprite.setAlpha(1f);

		  }

		tankPreview.showWeapon(selectedIndex);
		
		
		if (level<0)
		{
			damageLabel.setVisible(false);
			reloadLabel.setVisible(false);
		}
		else
		{
			 
			bufferScene.getPlayerWeapons().reset();
			// Damage prints with no decimals and reload with two, e.g. an interval of 0.5 shows
			// "Reload time 0.50 s".
			LabelFormatter.formatLabel("%.0f", new Object[]{bufferScene.getPlayerWeapons().getWeapon(selectedIndex).getDamage()}, new StringBuilder("Damage "), damageLabel, 0);
			reloadLabel.setText("Reload time "+String.format("%.2f", bufferScene.getPlayerWeapons().getWeapon(selectedIndex).getFireInterval())+" s",0); 
			damageLabel.setVisible(true);
			reloadLabel.setVisible(true);
		}
		
		}
		else if (options.get(selectedIndex)==-2)
		{
			// HP option reuses damageLabel for the health value and dims marker and turret to 0.2
			// while the body stays opaque.
			reloadLabel.setVisible(false);
			LabelFormatter.formatLabel("%.0f", new Object[]{activity.progress.getHealthCapacity()}, new StringBuilder("HP "), damageLabel, 0);
			damageLabel.setVisible(true);
			tankPreview.getTank().setAlpha(1f);
			tankPreview.marker.setAlpha(0.2f);
			for (IEntity sprite : spList) {
				sprite.setAlpha(0.2f);

			  }
			
		}
		
		else if (options.get(selectedIndex)==-4)
		{
			// Speed option dims body and turret to 0.2 and leaves the marker opaque.
			reloadLabel.setVisible(false);
			LabelFormatter.formatLabel("%.0f", new Object[]{activity.progress.getSpeedValue()}, new StringBuilder("Speed "), damageLabel, 0);
			damageLabel.setVisible(true);
			tankPreview.getTank().setAlpha(0.2f);
			tankPreview.marker.setAlpha(1);
			for (IEntity sprite : spList) {
				sprite.setAlpha(0.2f);

			  }
		}
	
		// Looked up by position, so optionNames needs an entry for each of the ten options.
		nameLabel.setText(optionNames[selectedIndex],1);
		PlayerProgress progress=activity.progress;
		
		// The price row shows only while an upgrade step remains (0 to 9); otherwise it hides and
		// the button reads Purchase.
		if (level<10&&level>=0) 
		{
			upgradePriceLabel.setText("Upgrade price "+Integer.toString(activity.progress.getPrice(options.get(selectedIndex)))+" $",0);
			upgradePriceLabel.setVisible(true);
			buyButton.getLabel().setText("Upgrade",1);
		}
		else
			{
			upgradePriceLabel.setVisible(false);
			buyButton.getLabel().setText("Purchase",1);
			}
		
		// Example: level 3, price 500, money 600 leaves the button white with a green cost tint;
		// money 400 greys both.
		if (level<10&&progress.getMoney()>= activity.progress.getPrice(options.get(selectedIndex)))
		{
			buyButton.getIcon().setColor(1,1,1);
			buyButton.getLabel().setColor(1,1,1);
			costIcon.setColor(0.7f,0.9f,0.6f);
		} else
		{
			buyButton.getIcon().setColor(0.85f,0.85f,0.85f);
			buyButton.getLabel().setColor(0.85f,0.85f,0.85f);
			costIcon.setColor(0.6f,0.6f,0.6f);
		}
	}
	
/**
 * Uses the same affordability test as refresh. Money is spent before the upgrade, and moneyLabel
 * is updated here because refresh never touches it.
 */
public void buySelected(){
	int level= activity.progress.getLevel(( options.get(selectedIndex)));
	if (level<10&&activity.progress.getMoney()>= activity.progress.getPrice(options.get(selectedIndex)))
	{
		activity.progress.spendMoney(activity.progress.getPrice(options.get(selectedIndex)));
		
		 
		activity.progress.upgrade(options.get(selectedIndex));
		moneyLabel.setText("$ "+String.format("%.0f",activity.progress.getMoney() ), 0);
		
		// Re-reads level and price so labels and tints match the new state.
		refresh();
		  // Plays only after a successful purchase; a failed attempt does nothing.
		  activity.sounds.playRepair();
		
	}
}
	
	
	
	
}
