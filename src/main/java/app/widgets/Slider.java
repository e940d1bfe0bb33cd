/*
 * Horizontal slider whose value is the thumb centre's x as a fraction of track width; touches move
 * the thumb, clamped to 0..1, while setValue does not clamp.
 */
package app.widgets;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

	public class Slider extends Sprite {
		Sprite thumb;
		float thumbSize;

		public Slider(MainActivity activity, float px, float py, float w, float h,
				ITextureRegion region) {
			super(px, py, w, h, region, activity.textures.vertexBufferObjectManager);
			// The thumb is four times the track height, centred vertically, and as wide as the
			// track is high.
			float th = h*4;
			thumbSize = h;

			thumb = new Sprite(0, h/2-th/2, h, th, region,activity.textures.vertexBufferObjectManager);
			thumb.setColor(0.8f,0.8f,0.8f);
			attachChild(thumb);
		}

		public float getValue() {
			// With width 200 and a thumb 10 wide at x 95, (95+5)/200 gives 0.5.
			return (thumb.getX() + thumbSize / 2) / getWidth();
		}
		
		public void setValue(float value){
			thumb.setX(getWidth()*value - thumbSize / 2);
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
			if(pSceneTouchEvent.isActionDown()||pSceneTouchEvent.isActionMove()){
				float value = pTouchAreaLocalX / getWidth();	
				if(value<0)
					value =0;
				else if(value>1)
					value =1;
				thumb.setX(getWidth()*value - thumbSize / 2);
			}
			return true;
		}

		
	}
