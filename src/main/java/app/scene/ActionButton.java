/*
 * Icon sprite for the start screen whose touch behavior depends on kind: kind 0 opens a Facebook
 * page, kind 1 opens this app's store listing through a market link, and any other kind starts a
 * WorkerThread with the button. Each branch first forwards the touch to Sprite and acts only on
 * the down event, and the method returns true in every case so the touch counts as handled. All
 * actions reach the activity through the owning StartScene.
 */
package app.scene;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.privanex.tanksandrock.R;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ActionButton extends Sprite {
    /**
     * Selects the branch in onAreaTouched; StartScene builds this class with kinds 0, 1 and 2.
     */
    public final int kind;
    final StartScene owner;

    public ActionButton(StartScene owner, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, final int kind) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        switch (this.kind) {
            case 1:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    // The store link is built from the package_name string resource and started
                    // only when queryIntentActivities finds a handler, so with none the tap does
                    // nothing; after launching, the activity sets feedbackShown and saves its
                    // preferences.
                    final Uri marketUri = Uri.parse("market://details?id=" + owner.activity.getResources().getString(R.string.package_name));
                    Intent pendingMarketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

                    if (owner.activity.getPackageManager().queryIntentActivities(pendingMarketIntent, 0).size() > 0) {
                        owner.activity.startActivity(pendingMarketIntent);
                        owner.activity.feedbackShown = true;
                        owner.activity.savePreferences();
                    }
                }
                break;
            // Reached for every kind other than 0 and 1; its position before case 0 does not
            // change which case matches.
            default:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    new WorkerThread(this).start();
                }
                break;
            case 0:
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    try {
                        // getPackageInfo throws NameNotFoundException when the Facebook app is
                        // absent, sending control to the browser fallback below; otherwise its
                        // version code compared against 3002850 chooses between the faceweb link
                        // and the older profile link.
                        int versionCode = this.owner.activity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                        if (versionCode >= 3002850) {
                            // Newer Facebook apps open pages through the faceweb link
                            Uri uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/pages/SampleStudio/FACEBOOK_PAGE_ID");
                            this.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } else {
                            try {
                                // Any failure here, including no activity for the profile link,
                                // falls back to the browser URL; an exception from that fallback
                                // is swallowed by the outer catch.
                                this.owner.activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                                this.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/FACEBOOK_PAGE_ID")));
                            } catch (Exception profileError) {
                                this.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/SampleStudio/FACEBOOK_PAGE_ID")));
                            }
                        }
                    } catch (PackageManager.NameNotFoundException notInstalled) {
                        // Facebook app missing: open the page in the browser
                        try {
                            this.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/SampleStudio/FACEBOOK_PAGE_ID")));
                        } catch (Exception browserError) {
                        }
                    } catch (Exception e) {
                    }
                }
                break;
        }
        return true;
    }
}
