/*
 * Builds the screen once in the constructor, then fills the stat labels for selectedIndex through
 * refreshStats. The backdrop is drawn into one SpriteBatch, submitted once and set to ignore
 * updates, since it never changes. It is made of faint grid lines, four border strips and a
 * rotated square on each corner. Labels stack downward, each placed from the previous one's y plus
 * its scaled height plus a gap. A hidden GameScene is handed to an EnemyPreview, whose items
 * supply every stat shown.
 */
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
	
	TextLabel nameLabel;
	TextLabel powerLabel;
	TextLabel healthLabel;
	TextLabel damageLabel;
	TextLabel speedLabel;
	TextLabel destroyedLabel;
	TextLabel maxLevelLabel;
	
	
	EnemyPreview enemyPreview;
	IconButton prevButton;
	IconButton menuButton;
	IconButton nextButton;
	SpriteBatch batch;

	

	float topMargin = 20f;
	/**
	 * This value and buttonHeight are computed first, but the constructor replaces both with 100
	 * before any button is built.
	 */
	float buttonWidth = ( Screen.cameraWidth - topMargin * 4 ) / 3;
	float buttonHeight = buttonWidth / 2.5f;
	
	float scale = 1f;
	float tileSize = 30f;
	float depth = 0.25f;
	float borderWidth = 5f;
	/**
	 * One shade is used for red, green and blue of the border strips and corner squares, so they
	 * come out grey.
	 */
	float borderShade = ColorParser.parseComponent( "c0" );

	float buttonSize = 75f;
	float buttonY = 0;
	
	/**
	 * Example for a camera width of 800: rightX = 800 - 75 - 25 = 700, centerX = 700 - 400 = 300,
	 * labelX = 700 - 200 = 500, and statX = 500 - 112.5 = 387.5.
	 */
	private float rightX = Screen.cameraWidth - buttonSize - buttonSize / 3;
	private float centerX = rightX - Screen.cameraWidth / 2f;
	private float labelX = rightX - Screen.cameraWidth / 4f;
	/**
	 * Stat labels start 1.5 button sizes left of the name label's x.
	 */
	private float statX = labelX - ( buttonSize * 3 ) / 2;

	
	float labelY = 130;
	
	/**
	 * The index is shared by enemyNames, the preview's items and the tracker's enemy counts.
	 */
	int selectedIndex = 0;
	
	String[] enemyNames;
	
	/**
	 * The list holds the same items the preview reads stats from.
	 */
	ArrayList enemyList;
	
	GameScene battle;
	
	public EnemiesScene(MainActivity mainActivity) {
		super(mainActivity);
		
		selectedIndex = 0;
		
		// The array must have an entry for every preview item, because refreshStats indexes both
		// with selectedIndex.
		enemyNames = activity.getResources().
				getStringArray(R.array.array_weapons);
		
		buttonWidth = 100;
		buttonHeight = 100;
		
		Color backgroundColor = ColorParser.parse("42543f");
		
		setBackground( new Background( backgroundColor ));
				
		batch = new SpriteBatch( activity.textures.gameAtlas, 
				(int)( tileSize * Screen.cameraHeight + 2 + ( Screen.cameraWidth / tileSize + 2 )) + 2,
				activity.textures.vertexBufferObjectManager
		);
		
		// vertical grid lines
		for ( int x = 0; x < Screen.cameraWidth / tileSize + 2; x++ ) {
			
			// Lines are one unit wide and span the full height. They are white, with alpha set to
			// depth (0.25), so the grid is faint. The loop runs two past the tile count so the
			// lines reach beyond the right edge.
			batch.draw( activity.textures.rectangleRegion, x * tileSize,
					0, scale, Screen.cameraHeight, 
					0, 1, 1, 1, depth );
		}
				
		// horizontal grid lines
		for ( int y = 0; y < Screen.cameraHeight / tileSize + 2; y++ ) {
			// Horizontal lines repeat the vertical pattern across the full width, with the same
			// extra rows.
			batch.draw( activity.textures.rectangleRegion, 0, y * tileSize, 
					Screen.cameraWidth, scale,
					0, 1, 1, 1, depth );
		}


		// Border strips are drawn fully opaque, unlike the grid lines.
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
		
		// Each square is delta = 40 wide and starts at -20, so its centre sits exactly on the
		// corner.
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
		
		// Submitting once after all draws fixes the backdrop. Ignoring updates afterwards is
		// possible because nothing in it moves.
		batch.submit();
		
		batch.setPosition( 0, 0 );
		batch.setZIndex( 1 );
		attachChild( batch );
		batch.setIgnoreUpdate(true);
		
		// The menu button's centre sits at one sixth of the width. Its top edge is topMargin plus
		// one button height below the camera height.
		menuButton = new NavButton( this, activity, 
				Screen.cameraWidth * 1f / 6f - buttonWidth / 2,
				Screen.cameraHeight - topMargin - buttonHeight, 
				buttonWidth, buttonHeight,
				activity.textures.homeRegion, "Menu", 0 );
		
		attachChild( menuButton );
		registerTouchArea( menuButton );

		
		// A local copy lets the stacking below move downward without changing the field.
		float labelY = this.labelY;
		
		nameLabel = new TextLabel(labelX, labelY,
				"Machine gun ", activity.textures.font, activity);
		attachChild( nameLabel );
		
		nameLabel.setScale( 0.5f );
		
		// The text is a placeholder; refreshStats rewrites it at the end of the constructor.
		nameLabel.setText( "Machine gun " + String.format( "%.0f", 0f ), 
				1 );

		// The next label goes 40 below the scaled bottom of the name label. The stat labels after
		// it use 45-unit gaps.
		labelY = nameLabel.getY() + nameLabel.getHeightScaled();
		
		labelY += 40;

		powerLabel = new TextLabel(statX, labelY,
				"Level ", activity.textures.font, activity);
		attachChild( powerLabel );
		
		powerLabel.setScale( 0.3f );
		powerLabel.setText( "Level " + String.format( "%.0f", 0f ), 
				1 );
		
		labelY = powerLabel.getY() + powerLabel.getHeightScaled();
		
		labelY += 45;

		healthLabel = new TextLabel(statX, labelY,
				"Reload time ", activity.textures.font, activity);
		attachChild( healthLabel );
		
		healthLabel.setScale( 0.3f );
		healthLabel.setText( "Reload time " + String.format( "%.0f", 0f ), 
				1 );

		labelY = healthLabel.getY() + healthLabel.getHeightScaled();
		
		labelY += 45;

		damageLabel = new TextLabel(statX, labelY,
				"Level ", activity.textures.font, activity);
		attachChild( damageLabel );
		
		damageLabel.setScale( 0.3f );
		damageLabel.setText( "Damage " + String.format( "%.0f", 0f ), 
				1 );

		labelY = damageLabel.getY() + damageLabel.getHeightScaled();
		
		labelY += 45;

		speedLabel = new TextLabel(statX, labelY,
				"Upgrade price ", activity.textures.font, activity);
		attachChild( speedLabel );
		
		speedLabel.setScale( 0.3f );
		speedLabel.setText( "Upgrade price " + String.format( "%.0f", 0f ), 
				1 );

		labelY = speedLabel.getY() + speedLabel.getHeightScaled();
		
		labelY += 45;

		destroyedLabel = new TextLabel(statX, labelY,
				"Destroyed ", activity.textures.font, activity);
		attachChild( destroyedLabel );
		
		destroyedLabel.setScale( 0.3f );
		destroyedLabel.setText( "Destroyed " + String.format( "%.0f", 0f ), 
				1 );
		
		
		labelY = damageLabel.getY() + damageLabel.getHeightScaled();
		
		labelY += 45;

		maxLevelLabel = new TextLabel(rightX, labelY,
				"$ ", activity.textures.font, activity);
		attachChild( maxLevelLabel );
		
		maxLevelLabel.setScale( 0.3f );
		// The text is set only here, so the max level shown is the value when the screen was
		// built.
		maxLevelLabel.setText( "Level " + String.format( "%.1f", 
				activity.progress.getMaxLevel() ), 
				1 );

		
		// The battle scene is built hidden and not updated; it is handed to the EnemyPreview.
		battle = new GameScene( activity );
		
		// The scene is kept out of updates and hidden, so it is used only through the preview.
		battle.setIgnoreUpdate(true);
		battle.setVisible(false);
		
		// The preview's x is the horizontal centre of the menu button.
		enemyPreview = new EnemyPreview( activity,
				battle, menuButton.getX() + buttonWidth / 2, 240 );
		
		enemyPreview.setZIndex( 1 );
		
		attachChild( enemyPreview );
		enemyPreview.setScale( 2f );
		enemyList = enemyPreview.getItems();
		
		// This centres the arrow buttons on the menu button. For example, a menu top at H - 120
		// with height 100 gives a centre of H - 70, and subtracting 37.5 gives H - 107.5.
		buttonY = menuButton.getY() + menuButton.getHeight() / 2 - buttonSize / 2;
		
		prevButton = new ArrowButton( this, activity, 
				centerX - buttonSize / 2,
				buttonY, 
				buttonSize, buttonSize,	activity.textures.arrowRegion, "" );
		
		attachChild( prevButton );
		registerTouchArea( prevButton );

		// This centres the arrow icon vertically inside the button.
		prevButton.getIcon().setY(
				prevButton.getHeight() / 2 - prevButton.getIcon().getHeight() / 2
				);
		
		nextButton = new NavButton( this, activity, 
				rightX - buttonSize / 2,
				buttonY, 
				buttonSize, buttonSize,	activity.textures.arrowRegion, "",
				1 );
		
		attachChild( nextButton );
		registerTouchArea( nextButton );

		// Same arrow region as the previous button, mirrored to point the other way.
		nextButton.getIcon().setFlippedHorizontal( true );
		
		nextButton.getIcon().setY(
				nextButton.getHeight() / 2 - nextButton.getIcon().getHeight() / 2
				);
		
		// Labels are filled for index 0, then children are reordered so the z-indexes set above
		// take effect.
		refreshStats();
        sortChildren();
	}

	/**
	 * Rewrites the labels for selectedIndex, which must be valid in both enemyNames and the
	 * preview's items. Name and power always show; the other stats show "???" unless the enemy
	 * has been reached.
	 */
	public void refreshStats() {
		float maxLevel = activity.progress.getMaxLevel();
		
		nameLabel.setText( enemyNames[ selectedIndex ], 1);
		
		// Power is filled before updateSelection is checked, so it shows even when the other stats
		// are hidden.
		LabelFormatter.formatLabel( 
				"%.0f", 
				new Object[]{ 
						enemyPreview.getItem(selectedIndex).power
				}, 
				new StringBuilder( "Power " ), powerLabel, 0 );
		
		// updateSelection receives the player's max level, and its result decides between real
		// stats and "???".
		if ( enemyPreview.updateSelection( selectedIndex, maxLevel )) {
			
			LabelFormatter.formatLabel( 
					"%.0f", 
					new Object[]{ 
							enemyPreview.getItem( selectedIndex ).getHealth()
					}, 
					new StringBuilder( "Health " ), healthLabel, 0 );
		
			LabelFormatter.formatLabel( 
					"%.0f", 
					new Object[]{ 
							enemyPreview.getItem( selectedIndex ).getMaxSpeed()
					}, 
					new StringBuilder( "Speed " ), speedLabel, 0 );
			
			destroyedLabel.setText( "Destroyed " + 
					Integer.toString( activity.tracker.getEnemyCount(selectedIndex ))
					, 
					0 );

			// The first weapon decides the label. Its damage is shown when positive; otherwise its
			// damage per second is shown under the heading "DPS".
			if ( enemyPreview.getItem( selectedIndex ).getWeapons()
					.getWeapon(0).getDamage() > 0 ) {
				
				LabelFormatter.formatLabel( 
						"%.0f", 
						new Object[]{ 
								enemyPreview.getItem( selectedIndex ).getWeapons()
									.getWeapon(0).getDamage()
						}, 
						new StringBuilder( "Damage " ), damageLabel, 0 );
			} else {
				LabelFormatter.formatLabel( 
						"%.0f", 
						new Object[]{ 
								enemyPreview.getItem( selectedIndex ).getWeapons()
									.getWeapon(0).getDamagePerSecond()
						}, 
						new StringBuilder( "DPS " ), damageLabel, 0 );
			}

		} else {
			healthLabel.setText( "???" , 0 );
			damageLabel.setText( "???" , 0 );
			speedLabel.setText( "???" , 0);
			destroyedLabel.setText( "???" , 0 );
		}
	}

}
