/*
 * Text button on the start screen that sends the player to store pages when pressed. On the down
 * event it reads the activity's moreButtonMode: 1 opens a developer page and 2 opens a collection
 * page, both pinned to the Play Store app package, while any other value opens a publisher search
 * through a market link. The touch is reported as handled whatever the mode.
 */
package app.scene;

import android.content.Intent;
import android.net.Uri;

import app.widgets.FramePanel;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

class MoreGamesButton extends FramePanel {
    final StartScene owner;

    MoreGamesButton(StartScene owner, float pX, float pY, CharSequence pText, IFont pFont, MainActivity activity) {
        super(pX, pY, pText, pFont, activity);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // The touch is forwarded to FramePanel before any action is taken.
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.isActionDown()) {
            // The activity's mode picks the developer page, a collection or a publisher search
            if (this.owner.activity.moreButtonMode == 1) {
                final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                // setPackage limits resolution to the Play Store app, so the https link opens
                // there rather than in a browser.
                marketIntent.setPackage("com.android.vending");
                owner.activity.startActivity(marketIntent);
            } else {
                if (owner.activity.moreButtonMode == 2) {
                    final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("https://play.google.com/store/apps/collection/cluster?clp=igM4ChkKEzczODM4ODQ4MjAxMjY4OTc2NjMQCBgDEhkKEzczODM4ODQ4MjAxMjY4OTc2NjMQCBgDGAA%3D:S:ANO1ljIrGCw&gsr=CjuKAzgKGQoTNzM4Mzg4NDgyMDEyNjg5NzY2MxAIGAMSGQoTNzM4Mzg4NDgyMDEyNjg5NzY2MxAIGAMYAA%3D%3D:S:ANO1ljK_kqc"));
                    marketIntent.setPackage("com.android.vending");
                    owner.activity.startActivity(marketIntent);
                }else {
                    final Uri marketUri = Uri.parse("market://search?q=pub:SampleStudio");
                    Intent pendingMarketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

                    // Only this branch checks for a handler first; when none exists the tap does
                    // nothing.
                    if (owner.activity.getPackageManager().queryIntentActivities(pendingMarketIntent, 0).size() > 0) {
                        owner.activity.startActivity(pendingMarketIntent);
                    }
                }
            }
        }
        return true;
    }
}
