package app.scene;

import com.privanex.tanksandrock.MainActivity;
import com.privanex.tanksandrock.R;

import java.util.ArrayList;

import app.util.ColorParser;
import app.util.Screen;
import app.util.TextLabel;
import app.widgets.EnemyPreview;
import app.widgets.IconButton;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.util.color.Color;

/**
 * Enemies screen: a static grid-and-border backdrop in one SpriteBatch, a column of stat
 * labels for the selected enemy, and menu, previous and next buttons.
 */
public class EnemiesScene extends BaseScene {
	
	TextLabel gunLabel;
	TextLabel levelLabel;
	TextLabel reloadLabel;
	TextLabel damageLabel;
	TextLabel priceLabel;
	TextLabel destroyedLabel;
	TextLabel costLabel;
	
	
	EnemyPreview weapons;
	IconButton upgradeButton;
	IconButton menuButton;
	IconButton closeButton;
	SpriteBatch batch;

	

	float topMargin = 20f;
	float buttonWidth = ( Screen.cameraWidth - topMargin * 4 ) / 3;
	float buttonHeight = buttonWidth / 2.5f;
	
	float scale = 1f;
	float tileSize = 30f;
	float depth = 0.25f;
	float borderWidth = 5f;
	float borderShade = ColorParser.parseComponent( "c0" );

	float buttonSize = 75f;
	float buttonY = 0;
	
	/**
	 * Columns are measured back from the right edge; e.g. width 800, buttonSize 75: rightX 700,
	 * centerX 300, labelX 500, statX 387.5.
	 */
	private float rightX = Screen.cameraWidth - buttonSize - buttonSize / 3;
	private float centerX = rightX - Screen.cameraWidth / 2f;
	private float labelX = rightX - Screen.cameraWidth / 4f;
	private float statX = labelX - ( buttonSize * 3 ) / 2;

	
	float labelY = 130;
	
	int selectedIndex = 0;
	
	String[] weaponNames;
	
	ArrayList weaponList;
	
	GameScene battle;
	
	public EnemiesScene(MainActivity mainActivity) {
		super(mainActivity);
		
		selectedIndex = 0;
		
		weaponNames = activity.getResources().
				getStringArray(R.array.array_weapons);
		
		// Field initializers run before this body, so these fixed 100x100 values replace the
		// screen-derived ones before any button uses them.
		buttonWidth = 100;
		buttonHeight = 100;
		
		Color backgroundColor = ColorParser.parse("42543f");
		
		setBackground( new Background( backgroundColor ));
				
		// Capacity must cover every draw() below (grid lines, 4 borders, 4 corner squares) issued
		// before submit().
		batch = new SpriteBatch( activity.textures.gameAtlas, 
				(int)( tileSize * Screen.cameraHeight + 2 + ( Screen.cameraWidth / tileSize + 2 )) + 2,
				activity.textures.vertexBufferObjectManager
		);
		
		// vertical grid lines
		for ( int x = 0; x < Screen.cameraWidth / tileSize + 2; x++ ) {
			
			// A scale-wide white line with alpha depth (0.25); the loop runs two past
			// width/tileSize so lines still reach the right edge when the width is not a multiple
			// of 30.
			batch.draw( activity.textures.rectangleRegion, x * tileSize,
					0, scale, Screen.cameraHeight, 
					0, 1, 1, 1, depth );
		}
				
		// horizontal grid lines
		for ( int y = 0; y < Screen.cameraHeight / tileSize + 2; y++ ) {
			batch.draw( activity.textures.rectangleRegion, 0, y * tileSize, 
					Screen.cameraWidth, scale,
					0, 1, 1, 1, depth );
		}


		// Four opaque grey strips, borderWidth thick, one along each screen edge.
		batch.draw( activity.textures.rectangleRegion, 0, 0, Screen.cameraWidth, borderWidth,
				0, borderShade,  borderShade,  borderShade, 1 );
		
		batch.draw( activity.textures.rectangleRegion, 
				0, Screen.cameraHeight - borderWidth,
				Screen.cameraWidth, borderWidth,
				0, borderShade,  borderShade,  borderShade, 1 );	

		batch.draw( activity.textures.rectangleRegion, 0, 0,
				borderWidth, Screen.cameraHeight,
				0, borderShade,  borderShade,  borderShade, 1 );
		
		batch.draw( activity.textures.rectangleRegion, Screen.cameraWidth - borderWidth, 0,
				borderWidth, Screen.cameraHeight,
				0, borderShade,  borderShade,  borderShade, 1 );

		// rotated squares on the corners
		float delta = borderWidth * 8;
		
		// A 40x40 square (borderWidth * 8) centred on each corner and turned 45 degrees; only the
		// part inside the screen shows.
		batch.draw( activity.textures.rectangleRegion,
				-delta/2, -delta/2, delta, delta,
				45, borderShade,  borderShade,  borderShade, 1 );
		
		batch.draw( activity.textures.rectangleRegion,
				Screen.cameraWidth - delta/2, -delta/2, delta, delta, 
				45, borderShade,  borderShade,  borderShade, 1 );
		
		batch.draw( activity.textures.rectangleRegion, 
				-delta/2, Screen.cameraHeight - delta/2, delta, delta,
				45, borderShade,  borderShade,  borderShade, 1 );
		
		batch.draw( activity.textures.rectangleRegion,
				Screen.cameraWidth - delta/2, Screen.cameraHeight - delta/2, delta, delta,
				45, borderShade,  borderShade,  borderShade, 1 );
		
		// Nothing drawn into the batch shows until submit(); the backdrop is built once here.
		batch.submit();
		
		batch.setPosition( 0, 0 );
		batch.setZIndex( 1 );
		attachChild( batch );
		// The backdrop never changes, so per-frame updates are skipped.
		batch.setIgnoreUpdate(true);
		
		menuButton = new NavButton( this, activity, 
				Screen.cameraWidth * 1f / 6f - buttonWidth / 2,
				Screen.cameraHeight - topMargin - buttonHeight, 
				buttonWidth, buttonHeight,
				activity.textures.homeRegion, "Menu", 0 );
		
		attachChild( menuButton );
		registerTouchArea( menuButton );

		
		// Local copy: the label column advances this value while the field keeps 130.
		float labelY = this.labelY;
		
		gunLabel = new TextLabel(labelX, labelY,
				"Machine gun ", activity.textures.font, activity);
		attachChild( gunLabel );
		
		gunLabel.setScale( 0.5f );
		
		gunLabel.setText( "Machine gun " + String.format( "%.0f", 0f ), 
				1 );

		// Each label sits below the previous one: its y plus scaled height plus a fixed gap.
		labelY = gunLabel.getY() + gunLabel.getHeightScaled();
		
		labelY += 40;

		levelLabel = new TextLabel(statX, labelY,
				"Level ", activity.textures.font, activity);
		attachChild( levelLabel );
		
		levelLabel.setScale( 0.3f );
		levelLabel.setText( "Level " + String.format( "%.0f", 0f ), 
				1 );
		
		labelY = levelLabel.getY() + levelLabel.getHeightScaled();
		
		labelY += 45;

		reloadLabel = new TextLabel(statX, labelY,
				"Reload time ", activity.textures.font, activity);
		attachChild( reloadLabel );
		
		reloadLabel.setScale( 0.3f );
		reloadLabel.setText( "Reload time " + String.format( "%.0f", 0f ), 
				1 );

		labelY = reloadLabel.getY() + reloadLabel.getHeightScaled();
		
		labelY += 45;

		damageLabel = new TextLabel(statX, labelY,
				"Level ", activity.textures.font, activity);
		attachChild( damageLabel );
		
		damageLabel.setScale( 0.3f );
		damageLabel.setText( "Damage " + String.format( "%.0f", 0f ), 
				1 );

		labelY = damageLabel.getY() + damageLabel.getHeightScaled();
		
		labelY += 45;

		priceLabel = new TextLabel(statX, labelY,
				"Upgrade price ", activity.textures.font, activity);
		attachChild( priceLabel );
		
		priceLabel.setScale( 0.3f );
		priceLabel.setText( "Upgrade price " + String.format( "%.0f", 0f ), 
				1 );

		labelY = priceLabel.getY() + priceLabel.getHeightScaled();
		
		labelY += 45;

		destroyedLabel = new TextLabel(statX, labelY,
				"Destroyed ", activity.textures.font, activity);
		attachChild( destroyedLabel );
		
		destroyedLabel.setScale( 0.3f );
		destroyedLabel.setText( "Destroyed " + String.format( "%.0f", 0f ), 
				1 );
		
		
		labelY = damageLabel.getY() + damageLabel.getHeightScaled();
		
		labelY += 45;

		costLabel = new TextLabel(rightX, labelY,
				"$ ", activity.textures.font, activity);
		attachChild( costLabel );
		
		costLabel.setScale( 0.3f );
		costLabel.setText( "Level " + String.format( "%.1f", 
				activity.progress.getMaxLevel() ), 
				1 );

		
		// The battle scene is built hidden and not updated; it is handed to the EnemyPreview.
		battle = new GameScene( activity );
		
		battle.setIgnoreUpdate(true);
		battle.setVisible(false);
		
		weapons = new EnemyPreview( activity,
				battle, menuButton.getX() + buttonWidth / 2, 240 );
		
		weapons.setZIndex( 1 );
		
		attachChild( weapons );
		weapons.setScale( 2f );
		weaponList = weapons.getItems();
		
		// Centres the 75-high arrow buttons on the 100-high menu button: menu y + 50 - 37.5.
		buttonY = menuButton.getY() + menuButton.getHeight() / 2 - buttonSize / 2;
		
		upgradeButton = new ArrowButton( this, activity, 
				centerX - buttonSize / 2,
				buttonY, 
				buttonSize, buttonSize,	activity.textures.arrowRegion, "" );
		
		attachChild( upgradeButton );
		registerTouchArea( upgradeButton );

		// Centres the icon vertically inside the button.
		upgradeButton.getIcon().setY(
				upgradeButton.getHeight() / 2 - upgradeButton.getIcon().getHeight() / 2
				);
		
		closeButton = new NavButton( this, activity, 
				rightX - buttonSize / 2,
				buttonY, 
				buttonSize, buttonSize,	activity.textures.arrowRegion, "",
				1 );
		
		attachChild( closeButton );
		registerTouchArea( closeButton );

		// Same arrow region as the upgrade button, mirrored to point the other way.
		closeButton.getIcon().setFlippedHorizontal( true );
		
		closeButton.getIcon().setY(
				closeButton.getHeight() / 2 - closeButton.getIcon().getHeight() / 2
				);
		
		// Labels get real values before sortChildren() applies the z indexes set above.
		refreshStats();
        sortChildren();
	}

	/**
	 * Rewrites the labels for selectedIndex, which must be valid in both weaponNames and the
	 * selector's items. Name and power always show; the other stats show "???" unless the weapon
	 * is unlocked.
	 */
	public void refreshStats() {
		float maxLevel = activity.progress.getMaxLevel();
		
		gunLabel.setText( weaponNames[ selectedIndex ], 1);
		
		LabelFormatter.formatLabel( 
				"%.0f", 
				new Object[]{ 
						weapons.getItem(selectedIndex).power
				}, 
				new StringBuilder( "Power " ), levelLabel, 0 );
		
		if ( weapons.updateSelection( selectedIndex, maxLevel )) {
			
			// In this scene reloadLabel carries health and priceLabel carries speed.
			LabelFormatter.formatLabel( 
					"%.0f", 
					new Object[]{ 
							weapons.getItem( selectedIndex ).getHealth()
					}, 
					new StringBuilder( "Health " ), reloadLabel, 0 );
		
			LabelFormatter.formatLabel( 
					"%.0f", 
					new Object[]{ 
							weapons.getItem( selectedIndex ).getRadius()
					}, 
					new StringBuilder( "Speed " ), priceLabel, 0 );
			
			destroyedLabel.setText( "Destroyed " + 
					Integer.toString( activity.tracker.getEnemyCount(selectedIndex ))
					, 
					0 );

			// Needs at least one weapon; damage is shown when positive, otherwise DPS.
			if ( weapons.getItem( selectedIndex ).getController()
					.getChild(0).getX() > 0 ) {
				
				LabelFormatter.formatLabel( 
						"%.0f", 
						new Object[]{ 
								weapons.getItem( selectedIndex ).getController()
									.getChild(0).getX()
						}, 
						new StringBuilder( "Damage " ), damageLabel, 0 );
			} else {
				LabelFormatter.formatLabel( 
						"%.0f", 
						new Object[]{ 
								weapons.getItem( selectedIndex ).getController()
									.getChild(0).getY()
						}, 
						new StringBuilder( "DPS " ), damageLabel, 0 );
			}

		} else {
			reloadLabel.setText( "???" , 0 );
			damageLabel.setText( "???" , 0 );
			priceLabel.setText( "???" , 0);
			destroyedLabel.setText( "???" , 0 );
		}
	}

}
