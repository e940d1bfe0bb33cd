/*
 * Icon sprite whose kind decides both its touch handling and its drawing. Kind 0 opens an
 * Instagram profile link and kind 1 shares a store link to this app through the system chooser,
 * each on the down event with exceptions swallowed and the touch reported as handled. Kind 2, the
 * one built for LoadingScene, returns Sprite's own touch result and draws with dithering.
 */
package app.scene;

import android.content.Intent;
import android.net.Uri;

import com.privanex.tanksandrock.R;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * owner is a LoadingScene for kind 2 and a StartScene otherwise. Kinds 0 and 1 cast it to
 * StartScene, so the LoadingScene constructor must keep kind 2.
 */
class SocialShareButton extends Sprite {
    /**
     * Fixed at construction: 2 from the LoadingScene constructor, chosen by the caller in the
     * StartScene one.
     */
    public final int kind;
    final Object owner;

    public SocialShareButton(LoadingScene loadingScene, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        this.kind = 2;
        this.owner = loadingScene;
    }

    public SocialShareButton(StartScene owner, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int kind) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        switch (this.kind) {
            default:
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            case 1:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        String referrer = "&referrer=utm_source%3Dapps%26utm_term%3D" + ((StartScene) this.owner).activity.getResources().getString(R.string.app_name) + "%26utm_campaign%3Dshared";
                        String sharedBody = "https://play.google.com/store/apps/details?id=" + ((StartScene) this.owner).activity.getResources().getString(R.string.package_name) + referrer;
                        String sharedSubject = "Share";
                        // The subject and body go in as extras; then menu music is paused and the
                        // scene switches to alertDialogScene before the chooser starts with
                        // request code 672491.
                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, sharedSubject);
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharedBody);
                        ((StartScene) this.owner).activity.menuMusic.pauseCurrent();
                        ((StartScene) this.owner).activity.sceneManager.switchScene("alertDialogScene");
                        ((StartScene) this.owner).activity.startActivityForResult(Intent.createChooser(shareIntent, "Share via"), 672491);
                    } catch (Exception e) {
                    }
                }
                break;
            case 0:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    // Opens the profile link with ACTION_VIEW, swallowing any exception such as no
                    // handler; this case has no break, but it is the last one, so control leaves
                    // the switch and returns true.
                    try {
                        ((StartScene) this.owner).activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/samplestudio")));
                    } catch (Exception e) {
                    }
                }
        }

        return true;
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        switch (this.kind) {
            // Dithering is enabled after Sprite's own preDraw, and only for kind 2; every other
            // kind draws unchanged.
            case 2:
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
                break;
            default:
                super.preDraw(pGLState, pCamera);
                break;
        }

    }
}
