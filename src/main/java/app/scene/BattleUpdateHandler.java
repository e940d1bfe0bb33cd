/*
 * Runs every frame for one GameScene and keeps all its state on that shared battle object. It
 * turns the two HUD joysticks into player movement, aim and fire state, then steps physics, sound
 * cooldowns, boundaries and particles. It redraws every particle into the batch for its z-index.
 * It then decays camera roll, runs the end-of-battle sequence, spawns snowflakes and starts a
 * periodic ad-readiness check.
 */
package app.scene;

import org.andengine.engine.handler.IUpdateHandler;

import app.sprite.PooledSprite;
import app.sprite.ScaledSprite;
import app.util.ColorParser;

class BattleUpdateHandler implements IUpdateHandler {

	final GameScene battle;

	BattleUpdateHandler( GameScene battle ) {
		this.battle = battle;
	}

	@Override
	public void onUpdate(float elapsed) {

		// Only joystick state 3 drives movement, using the stick's angle for direction and its
		// power for speed. Any other state sets speed to 0, but the raw state still reaches
		// setMoveState below.
		if ( battle.hud.getJoystick( 0 ).getState() == 3 ) {
			battle.player.setDirection( battle.hud.getJoystick( 0 ).getAngle() );
			battle.player.setSpeed( battle.hud.getJoystick( 0 ).getPower() );
		} else {
			battle.player.setSpeed( 0 );
		}

		battle.player.setMoveState( battle.hud.getJoystick( 0 ).getState() );

		// Aim follows the right stick in states 3 and 1; in any other state the last aim is kept.
		if ( battle.hud.getJoystick( 1 ).getState() == 3 
				|| battle.hud.getJoystick( 1 ).getState() == 1 ) {
			battle.player.setAim( battle.hud.getJoystick( 1 ).getAngle() );
		}

		battle.player.setFireState( battle.hud.getJoystick( 1 ).getState() );
		battle.physicsWorld.onUpdate( elapsed );
		battle.activity.sounds.updateCooldowns( elapsed  );
		
		for ( int i = battle.boundaries.size() - 1; i >= 0; i-- ) {
			// A shot that destroys enemies also removes them, so the list may have shrunk below i.
			if ( i < battle.boundaries.size() ) {
				((PooledSprite) battle.boundaries.get( i )).update( elapsed );
			}
		}
		
		for ( int i = battle.particles.size() - 1; i >= 0; i-- ) {
			((ScaledSprite) battle.particles.get( i )).onUpdate( elapsed );
		}
		
		// The count and the draw loops both use this size, taken after the particle updates.
		int targetCount = battle.particles.size();

		int spriteCounts[] = new int[ battle.slotCount ];
		
		for ( int i = 0; i < battle.slotCount; i++ ) {
			spriteCounts[ i ] = 0;
		}
		
		for (int i = targetCount - 1; i >= 0; i--) {
			
			// getZIndex() must lie in [0, slotCount) or this index throws.
			spriteCounts[ ((ScaledSprite) battle.particles.get(i)).getZIndex() ]++;
			
		}
		
		// A slot whose particle count has reached its batch capacity goes to respawnSlot before
		// anything is drawn into it.
		for ( int i = 0; i < battle.slotCount; i++ ) {
			if ( spriteCounts[ i] >= battle.particleBatches[ i ].getSlotCapacity() ) {
				battle.respawnSlot( i );
			}
		}
		
		int enemyCount = 0;

		for (int i = targetCount - 1; i >= 0; i--) {
			
			ScaledSprite sprite = 
					(ScaledSprite) battle.particles.get(i);
			
			battle.particleBatches[ sprite.getZIndex() ].draw( 
					sprite.getTextureRegion(), 
					sprite.getTransformedX(), sprite.getTransformedY(), 
					sprite.getScaledWidth(), sprite.getScaledHeight(),
					sprite.getRotation(), 
					1, 1, 
					sprite.getRed(), sprite.getGreen(), sprite.getBlue(), sprite.getScale() 
					);
			
			// The slot-9 count caps snowflake spawning below.
			if ( sprite.getZIndex() == 9 ) {
				enemyCount++;
			}
		}

		for ( int i = 0; i < battle.slotCount; i++ ) {
			battle.particleBatches[ i ].submit();
		}
		
		battle.hud.updateHud( elapsed );
		
		GameScene.checkSpawn( battle );

		float rotation = battle.activity.getCamera().getRotation();
		
		if ( rotation != 0 ) {
			// Roll shrinks by 15% per frame and snaps to 0 below 0.1: 1.0 becomes 0.85, then
			// 0.7225.
			rotation *= 0.85f;

			if ( rotation < 0.1f ) {
				rotation = 0;
			}
			
			battle.activity.getCamera().setRotation( rotation );
		}

		
		// win or fail
		if (!this.battle. playerDown) {
			// Runs once, because playerDown stays set after this. Game over comes at once if
			// repair was used or no ad is ready; otherwise zoom-in starts.
			if ( !battle.player.isAlive()) {
				this.battle.playerDown = true;
				battle.hud.getJoystick( 0).reset();
				battle.hud.getJoystick( 1 ).reset();

				if ( battle.repairUsed || !this.battle.adReady ) {
					this.battle.showGameOver();
				} else {
					this.battle.startZoomIn();
				}

			}
			
		} else if ( !battle.resultsRecorded ) {
			battle.repairOfferDelay -= elapsed;
			// True only on the frame the delay crosses zero. From 0.01 with elapsed 0.016 it
			// reaches -0.006, and -0.006 + 0.016 > 0; on the next frame -0.022 + 0.016 is not.
			if ( (battle.repairOfferDelay <= 0f) && 
					(battle.repairOfferDelay + elapsed > 0f) ) {
					battle.hud.setRepairVisible( true );
				}
		} else {
			
			battle.resultDelay -= elapsed;

			if ( ( battle.resultDelay <= 0f) 
					&& ( battle.resultDelay + elapsed > 0f )) {
				
				if ( battle.adReady ) {
					battle.hud.setGoodJobVisible( true );
				} else  {
					battle.hud.setPerfectVisible( true );
				}
			}
		}
		
		// Each coordinate is randomFloat of the grid span in 50-unit cells plus 200, minus 100.
		// For example, 10 columns gives randomFloat(700) - 100.
		if ( battle.backgroundIndex == 2 
			&& enemyCount < battle.enemyBudget ) {
			
			battle.spawner.spawnSnowflake(
					ColorParser.randomFloat( battle.columns * 50f + 200 ) 
						- 100,
					ColorParser.randomFloat( battle.rows * 50f + 200 )
						- 100, battle.floorTextureIndex
			);
			
			battle.spawner.spawnSnowflake(
					ColorParser.randomFloat( battle.columns * 50f + 200 )
						- 100,
					ColorParser.randomFloat( battle.rows * 50f + 200 )
						- 100, battle.floorTextureIndex
					
					);
						
		}
		
		// At zero the countdown restarts from adCheckInterval, and a worker thread sets
		// battle.adReady from ad readiness on the UI thread.
		battle.adCheckTimer -= elapsed;
			
		if ( battle.adCheckTimer <= 0 ) {
			battle.adCheckTimer = battle.adCheckInterval;
			WorkerThread worker 
				= new WorkerThread( this );
			worker.start();
		}
		

	}

	@Override
	public void reset() {
	}

}
