/*
 * Shows one weapon's ammo as a skewed gauge. The constructor draws a weapon-coloured tile, the
 * icon region and a two-tone track into a sprite batch once and submits it. It then lays a
 * separate fill sprite over the inner track. updateFill scales that sprite by current ammo over
 * the max ammo read at construction.
 */
package app.widgets;

import app.scene.GameScene;
import app.util.ColorParser;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class GaugeBar extends Sprite {
	protected GameScene owner;
	private SpriteBatch batch;
	private int index;
	private float posX,posY;
	private final float initialValue;
	private Sprite fill;
	public GaugeBar(GameScene scene, float pX, float pY, float w, float h, ITextureRegion region, int index) {
		super(pX, pY, w, h, scene.activity.textures.rectangleRegion, scene.activity.textures.vertexBufferObjectManager);
		owner = scene;
		setScaleCenter(getWidth() / 2, getHeight() / 2);
		setSkewCenter(getWidth() / 2, getHeight() / 2);
		setColor(ColorParser.parse("3a3a3a"));
		// Capacity 10 leaves room for the four draws made below.
		batch = new SpriteBatch(owner.activity.textures.gameAtlas, 10, owner.activity.textures.vertexBufferObjectManager);
		attachChild(batch);
		batch.setIgnoreUpdate(true);
		batch.setZIndex(1);

		// This tile is scaled to 0.85 and takes the weapon colour at this index, so index must be
		// valid for both the colour list and the weapon list.
		batch.draw(scene.activity.textures.rectangleRegion, 0, 0, w, h, 0, 0.85f, 0.85f,
				owner.getPlayerWeapons().getColors().get(index).getRed(), owner.getPlayerWeapons().getColors().get(index)
						.getGreen(), owner.getPlayerWeapons().getColors().get(index).getBlue(), 0.9f);
		batch.draw(region, 0, 0, w, h, 0, 0.75f, 0.75f, 1, 1, 1, 1);
		
		setSkewX(-20);
		
		this.index = index;
		this.posX=pX;
		this.posY=pY;
		// Captured once, so later changes to the weapon's maxAmmo do not rescale the fill.
		initialValue = owner.getPlayerWeapons().getWeapon(index).getMaxAmmo();
		// The outer strip sits at (5,5) and is w-10 wide and 5 high; the next draw insets a
		// lighter strip one pixel on each side, and fill repeats those bounds.
		batch.draw(scene.activity.textures.rectangleRegion, 5, 5, w - 10, 5, 0, 1, 1,
				ColorParser.parseComponent("3a"), ColorParser.parseComponent("3a"), ColorParser.parseComponent("3a"), 1);
		batch.draw(scene.activity.textures.rectangleRegion, 5 + 1, 5 + 1, w - 10 - 2, 5 - 2, 0, 1, 1,
				ColorParser.parseComponent("90"), ColorParser.parseComponent("90"), ColorParser.parseComponent("90"), 1);
		batch.submit();
		fill = new Sprite(5 + 1, 5 + 1, w - 10 - 2, 5 - 2, scene.activity.textures.rectangleRegion,
				scene.activity.textures.vertexBufferObjectManager);
		attachChild(fill);
		// Scaling from the left edge keeps the bar anchored there as it shrinks.
		fill.setScaleCenter(0, fill.getHeight() / 2);
		fill.setZIndex(5);

		fill.setColor(ColorParser.parse("61b753"));

		fill.setIgnoreUpdate(true);
		setIgnoreUpdate(true);
		sortChildren();
	}
	
	public float getPosX() {
		return posX;
	}
	
	public float getPosY() {
		return posY;
	}
	
	public int getIndex() {
		return index;
	}
	
	// scales the fill bar to the current share of the initial value
	public void updateFill(){
		float p = owner.getPlayerWeapons().getWeapon(index).getAmmo();
		// With a max of 20 and ammo of 5, percent is 0.25, so fill spans a quarter of its width.
		float percent = p/initialValue;
		fill.setScaleX(percent);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
	
		if(pSceneTouchEvent.isActionDown())
			owner.activity.sounds.playUiSound();
		return true;
	}

}
