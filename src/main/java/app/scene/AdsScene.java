/*
 * A loading screen with an ad view layered on top. It reports the view's ready and showing state
 * and turns home and promo clicks into scene switches; SceneListener receives the view's
 * callbacks.
 */
package app.scene;

import com.privanex.tanksandrock.MainActivity;
import com.privanex.tanksandrock.R;

import advertising.view.AdView;

public class AdsScene extends LoadingScene {
    AdView adView;

    public AdsScene(MainActivity activity) {
        super(activity);
        adView = new AdView(activity, this.activity.textures.font, this.activity.textures.rectangleRegion,
                            this.activity.getResources().getString(R.string.bigoSceneId), AdsScene.this, new SceneListener(AdsScene.this));
        attachChild(adView);
        // Z 20 keeps the ad above the label and bars at 10 and 11, and sortChildren applies the
        // new order.
        adView.setZIndex(20);
        sortChildren();
    }

    @Override
    public void animateProgress() {
        progressBar.unregisterEntityModifier(progressAnimation);
        // The bar starts at 0.7777778 width and empties in 2.8 s. That is the same rate as
        // LoadingScene's 3.6 s run, joined 0.8 s in.
        progressAnimation.reset(2.8F, 0.7777778F, 0f, 1f, 1f);
        progressBar.registerEntityModifier(progressAnimation);
    }

    public boolean isAdReady() {
        return adView.isReady();
    }

    public boolean isAdShowing() {
        return adView.isShowing();
    }

    public boolean isBannerVisible() {
        return false;
    }

    public void hideAd() {
        adView.hide();
    }

    public void onHomeClicked() {
        adView.close();
        activity.sceneManager.switchScene("homeAdsScene");
        // The ad is closed before the switch, and the home click counter starts again from 0.
        activity.analytics.homeClicks = 0;
    }

    public void onPromoClicked() {
        adView.openPromo();
        activity.sceneManager.switchScene("promoScene");
    }
}
