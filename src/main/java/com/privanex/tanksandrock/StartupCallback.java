/*
 * Runs the game's startup work and answers two asynchronous events, all from one class whose
 * constructor picks the role. A timer callback reads saved preferences into the activity, loads
 * fonts, textures, sounds and music into the shared texture holder, builds the scenes, and then
 * decides whether consent, feedback or an ad comes first. A completion callback copies ad-related
 * remote settings onto the activity that owns the config thread. A third callback marks a reward
 * as earned on the ad manager reached through its task's owners. Each callback casts the stored
 * host to the type its role needs, so an instance must only be registered for the event that
 * matches the constructor used.
 */
package com.privanex.tanksandrock;

import android.content.Context;

import ads.AdCallback;
import async.CompletionListener;
import async.TaskResult;
import com.google.android.gms.internal.ads.x1_2;
import game.Loot;
import audio.SceneManager;
import app.util.Screen;
import media.SoundEffect;
import media.SoundSpawner;

import java.io.IOException;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Implements three unrelated callback interfaces; which one is valid depends on which constructor
 * filled the host field.
 */
class StartupCallback implements AdCallback, CompletionListener, ITimerCallback {
    /**
     * Holds a MainActivity, RemoteConfigThread or UiTask. Each callback casts it without checking,
     * so calling a callback on an instance built for a different role throws ClassCastException.
     */
    final Object host;

    /**
     * Use this form only when registering as the startup timer callback, because onTimePassed
     * casts host to MainActivity.
     */
    public StartupCallback(MainActivity activity) {
        host = activity;
    }

    /**
     * Use this form only for the config completion listener, because onComplete reads host as a
     * RemoteConfigThread.
     */
    public StartupCallback(RemoteConfigThread thread) {
        host = thread;
    }

    /**
     * Use this form only for the ad callback, because onAdResult reads host as a UiTask.
     */
    public StartupCallback(UiTask task) {
        host = task;
    }

    /**
     * Ignores the ad argument and only raises the reward flag. It reaches the ad manager by going
     * from the task's owner (a DelayedUiThread) to that thread's owner, so both owners must be of
     * those exact types.
     */
    @Override
    public void onAdResult(x1_2 ad) {
        ((AdManager) ((DelayedUiThread) ((UiTask) host).owner).owner).rewardEarned = true;
    }

    /**
     * Does nothing when the fetch failed, so every activity setting below keeps its earlier value.
     * The steps share one outer try: an exception from any read that lacks its own inner try skips
     * every later step.
     */
    @Override
    public void onComplete(TaskResult config) {
        if (config.isSuccessful()) {
            try {
                // The rating is read even when it will not be used, so a failing read here skips
                // all the other settings as well.
                String rating = ((RemoteConfigThread) host).owner.remoteConfig.getString("max_ad_content_rating");
                // The remote rating applies only while consentMode is below 3; at 3 or above,
                // maxAdContentRating keeps whatever value it already had.
                if (((RemoteConfigThread) host).owner.consentMode < 3) {
                    int hash = -1;
                    // Matches the string by its String.hashCode and then confirms with equals,
                    // which guards against another string that has the same hash. For example,
                    // "MA" hashes to 77*31+65 = 2452, which selects index 3. An unknown string
                    // such as "X" leaves index -1.
                    switch (rating.hashCode()) {
                        case 71:
                            if (rating.equals("G")) {
                                hash = 0;
                            }
                            break;
                        case 84:
                            if (rating.equals("T")) {
                                hash = 2;
                            }
                            break;
                        case 2452:
                            if (rating.equals("MA")) {
                                hash = 3;
                            }
                            break;
                        case 2551:
                            if (rating.equals("PG")) {
                                hash = 1;
                            }
                            break;
                    }
                    // Turns the index back into the rating string. Index -1 matches no case, so an
                    // unknown or empty rating leaves the current value untouched.
                    switch (hash) {
                        case 0:
                            ((RemoteConfigThread) host).owner.maxAdContentRating = "G";
                            break;
                        case 1:
                            ((RemoteConfigThread) host).owner.maxAdContentRating = "PG";
                            break;
                        case 2:
                            ((RemoteConfigThread) host).owner.maxAdContentRating = "T";
                            break;
                        case 3:
                            ((RemoteConfigThread) host).owner.maxAdContentRating = "MA";
                            break;
                    }
                }
                try {
                    // The key is built from the current period. For example, if interstitialPeriod
                    // is 90, the key is "interstitial_period_90", so the remote value can differ
                    // for each starting period. This read has its own try, so a failure here does
                    // not stop the later settings.
                    long i = ((RemoteConfigThread) host).owner.remoteConfig.getLong("interstitial_period_" + Long.toString(((RemoteConfigThread) host).owner.interstitialPeriod));
                    // Accepts only values from 1 to 300000. A value of 0, a negative value or a
                    // larger value keeps the existing period.
                    if (i > 0 && i <= 300000) {
                        ((RemoteConfigThread) host).owner.interstitialPeriod = i;
                    }
                } catch (Exception ignored) {
                }
                // This can only enable the exit ad. A remote false leaves exitAdEnabled as it was.
                if (((RemoteConfigThread) host).owner.remoteConfig.getBoolean("show_ad_on_exit")) {
                    ((RemoteConfigThread) host).owner.exitAdEnabled = true;
                }
                // This can only disable the children's banner. In that case, when consentMode is
                // exactly 3, an interstitial is shown at once from this callback.
                if (!((RemoteConfigThread) host).owner.remoteConfig.getBoolean("show_banner_for_children")) {
                    ((RemoteConfigThread) host).owner.showBannerForChildren = false;
                    if (((RemoteConfigThread) host).owner.consentMode == 3) {
                        ((RemoteConfigThread) host).owner.adManager.showInterstitial();
                    }
                }
                try {
                    // Any value below 3 is taken, including negative ones, and narrowed to int.
                    // For example, 2 sets mode 2, while 3 or 7 keeps the current mode.
                    long l = ((RemoteConfigThread) host).owner.remoteConfig.getLong("more_button_mode");
                    if (l < 3) {
                        ((RemoteConfigThread) host).owner.moreButtonMode = (int) l;
                    }
                } catch (Exception ignored) {
                }
                try {
                    ((RemoteConfigThread) host).owner.remoteConfig.getLong("home_interstitial_button_mode");
                } catch (Exception ignored) {
                }
                try {
                    ((RemoteConfigThread) host).owner.remoteConfig.getLong("home_interstitial_offline_mode");
                } catch (Exception ignored) {
                }
                ((RemoteConfigThread) host).owner.remoteConfig.getLong("home_banner_offline_mode");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Runs once at startup. The order matters: preferences first, then graphics, sounds and music,
     * then colours, then scenes, and last the choice of which dialog or ad comes first.
     */
    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        MainActivity activity = (MainActivity) host;
        // Unregisters its own timer first, so the handler does not fire again and repeat all of
        // the loading below.
        activity.getEngine().unregisterUpdateHandler(timerHandler);
        // Preferences are private to the activity. The defaults below apply on first launch, when
        // no keys have been stored yet.
        activity.preferences = activity.getPreferences(Context.MODE_PRIVATE);
        activity.alertCountdown = activity.preferences.getInt("alertShowen", 0);
        activity.feedbackShown = activity.preferences.getBoolean("feedbackShown", false);
        activity.soundEnabled = activity.preferences.getBoolean("soundEnabled", true);
        // A stored consentMode of 0, which is also the first-launch default, sends startup down
        // the consent branch at the end of this method.
        activity.consentMode = activity.preferences.getInt("consentMode", 0);
        activity.dailyLivesBonusLevel = activity.preferences.getInt("dailyLivesBonusLevel", 1);
        activity.lastDayOfYear = activity.preferences.getInt("lastDayOfYear", 1);
        TextureResources textures = activity.textures;

        BitmapTextureAtlas fontTexture;
        // Load icon textures and font
        try {
            // Creates eight stand-alone textures, switching between the two opener classes with
            // indexes 0 to 3. Each opener receives the texture holder, so the index is what tells
            // the four textures of each class apart.
            textures.facebookIconTexture = new BitmapTexture(textures.activity.getTextureManager(), new MenuIconStreamOpener(textures, 0));
            textures.instagramIconTexture = new BitmapTexture(textures.activity.getTextureManager(), new HudIconStreamOpener(textures, 0));
            textures.rateIconTexture = new BitmapTexture(textures.activity.getTextureManager(), new MenuIconStreamOpener(textures, 1));
            textures.infoIconTexture = new BitmapTexture(textures.activity.getTextureManager(), new HudIconStreamOpener(textures, 1));
            textures.shareIconTexture = new BitmapTexture(textures.activity.getTextureManager(), new MenuIconStreamOpener(textures, 2));
            textures.thirdHudIconTexture = new BitmapTexture(textures.activity.getTextureManager(), new HudIconStreamOpener(textures, 2));
            textures.fourthMenuIconTexture = new BitmapTexture(textures.activity.getTextureManager(), new MenuIconStreamOpener(textures, 3));
            textures.fourthHudIconTexture = new BitmapTexture(textures.activity.getTextureManager(), new HudIconStreamOpener(textures, 3));

            // Each texture is loaded before its region is extracted, and the region then covers
            // the whole texture.
            textures.facebookIconTexture.load();
            textures.instagramIconTexture.load();
            textures.rateIconTexture.load();
            textures.infoIconTexture.load();
            textures.shareIconTexture.load();
            textures.thirdHudIconTexture.load();
            textures.fourthMenuIconTexture.load();
            textures.fourthHudIconTexture.load();

            textures.facebookIconRegion = TextureRegionFactory.extractFromTexture(textures.facebookIconTexture);
            textures.instagramIconRegion = TextureRegionFactory.extractFromTexture(textures.instagramIconTexture);
            textures.rateIconRegion = TextureRegionFactory.extractFromTexture(textures.rateIconTexture);
            textures.infoIconRegion = TextureRegionFactory.extractFromTexture(textures.infoIconTexture);
            textures.shareIconRegion = TextureRegionFactory.extractFromTexture(textures.shareIconTexture);
            textures.thirdHudIconRegion = TextureRegionFactory.extractFromTexture(textures.thirdHudIconTexture);
            textures.fourthMenuIconRegion = TextureRegionFactory.extractFromTexture(textures.fourthMenuIconTexture);
            textures.fourthHudIconRegion = TextureRegionFactory.extractFromTexture(textures.fourthHudIconTexture);

            // A 1024x1024 bilinear atlas holds the glyphs of the font, which is drawn at size 100,
            // antialiased and white.
            fontTexture = new BitmapTextureAtlas(textures.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
            textures.font = FontFactory.createFromAsset(textures.activity.getFontManager(), fontTexture, textures.activity.getAssets(), "gfx/IMPACT.TTF", 100, true, Color.WHITE_ABGR_PACKED_INT);
            textures.font.load();
        } catch (IOException e) {
            Debug.e(e);
        }

        // Load background texture
        textures.backgroundAtlas = new BuildableBitmapTextureAtlas(textures.activity.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
        try {
            // Cuts the image into a 2x2 grid, which gives four tiles in the tiled region.
            textures.backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textures.backgroundAtlas, textures.activity.getAssets(), "gfx/animatedbackground.png", 2, 2);
            // The builder arguments, in order, are the border spacing, the spacing between sources
            // and the padding of each source, so images sit one pixel apart in the atlas.
            textures.backgroundAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            textures.backgroundAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // First texture atlas
        textures.gameAtlas = new BuildableBitmapTextureAtlas(textures.activity.getTextureManager(), 4000, 4000, TextureOptions.DEFAULT);
        textures.rectangleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/rectangle.png");
        textures.circleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/circle.png");

        textures.carBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/car/body.png");
        textures.carTowerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/car/tower.png");
        textures.playerBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/body.png");
        textures.playerBodyCrackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/bodycrack.png");
        textures.playerTowerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/tower.png");
        textures.playerTrackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/track.png");
        textures.machineGunBarrelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/machinegunburrel.png");
        textures.shotgunBarrelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/shotgunburrel.png");
        textures.cannonBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/cannonbullet.png");
        textures.sparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/effects/spark.png");
        textures.smokeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/effects/smoke.png");
        textures.explosionRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/effects/explosion.png");
        textures.flashlightRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/effects/flashlight.png");

        textures.minigunBarrelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/minigunburrel.png");
        textures.cannonBarrelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/cannonburrel.png");

        textures.blasterBarrelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/blasterburrel.png");
        textures.blasterBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/blasterbullet.png");

        textures.rocketBarrelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/rocketburrel.png");
        textures.rocketBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/rocketbullet.png");

        textures.clusterGunBarrelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/clustergunbarrel.png");
        textures.clusterGunBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/clustergunbullet.png");
        textures.laserBarrelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/laserburrel.png");

        textures.carWindowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/car/window.png");
        textures.quadBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/quad/body.png");
        textures.quadWindowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/quad/window.png");

        textures.tankBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/tank/body.png");
        textures.tankTowerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/tank/tower.png");
        textures.tankBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/tank/tankbullet.png");

        textures.heavyTankBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/heavy_tank/body.png");
        textures.heavyTankTowerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/heavy_tank/tower.png");

        textures.explosiveTankBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/explosive_tank/body.png");

        textures.sawTankBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/saw_tank/body.png");
        textures.sawTankDiscRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/saw_tank/disc.png");

        textures.rocketTankBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/rocket_tank/body.png");
        textures.rocketTankTowerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/rocket_tank/tower.png");
        textures.rocketTankAntennaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/rocket_tank/antenna.png");
        textures.rocketTankBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/rocket_tank/bullet.png");
        textures.rocketTankBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/rocket_tank/rockettankbulletexplosion.png");

        textures.laserTankBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/laser_tank/body.png");
        textures.laserTankTowerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/laser_tank/tower.png");
        textures.laserBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/player/laserbullet.png");

        // Icons
        textures.roundedRectangleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/loot/roundedrectangle.png");

        textures.healthLootRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/loot/healthloot.png");
        textures.bigHealthLootRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/loot/bighealthloot.png");

        textures.shotgunLootRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/loot/shotgunicon.png");
        textures.minigunLootRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/loot/minigunicon.png");
        textures.cannonLootRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/loot/cannonicon.png");
        textures.blasterLootRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/loot/blastericon.png");
        textures.rocketLootRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/loot/rocketicon.png");
        textures.clusterGunLootRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/loot/clustergunicon.png");
        textures.laserLootRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/loot/lasericon.png");

        int lootType = Loot.currentType;
        // Keys -1 and 0 are the two health pickups, and keys 1 to 7 are weapons. Each weapon key
        // matches the same key in weaponIconRegions: for example, key 1 is the shotgun in both
        // maps, while key 0 there is the machine gun, which has no loot entry.
        textures.lootRegions.put(-1, textures.healthLootRegion);
        textures.lootRegions.put(0, textures.bigHealthLootRegion);
        textures.lootRegions.put(1, textures.shotgunLootRegion);
        textures.lootRegions.put(2, textures.minigunLootRegion);
        textures.lootRegions.put(3, textures.cannonLootRegion);
        textures.lootRegions.put(4, textures.blasterLootRegion);
        textures.lootRegions.put(5, textures.rocketLootRegion);
        textures.lootRegions.put(6, textures.clusterGunLootRegion);
        textures.lootRegions.put(7, textures.laserLootRegion);

        // Second texture atlas
        textures.uiAtlas = new BuildableBitmapTextureAtlas(textures.activity.getTextureManager(), 4000, 4000, TextureOptions.DEFAULT);

        textures.uiRectangleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/rectangle.png");
        textures.swordRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/ui/sword.png");
        textures.upgradePointRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/upgradepoint.png");
        textures.enemyTankRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/ui/enemytank.png");
        textures.arrowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/ui/arrow.png");
        textures.homeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/ui/home.png");
        textures.zoomRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/ui/zoom.png");
        textures.restartRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/ui/restart.png");
        textures.continueRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/ui/continue.png");
        textures.videoAdRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/ui/videoad.png");
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/ui/close.png");
        textures.presentRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.uiAtlas, textures.activity.getAssets(), "gfx/ui/present.png");

        // These weapon icons are added to gameAtlas, not uiAtlas, so they are placed when
        // gameAtlas is built below.
        textures.machineGunIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/weapon_icon/machinegunicon.png");
        textures.shotgunIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/weapon_icon/shotgunicon.png");
        textures.minigunIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/weapon_icon/minigunicon.png");
        textures.cannonIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/weapon_icon/cannonicon.png");
        textures.blasterIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/weapon_icon/blastericon.png");
        textures.rocketIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/weapon_icon/rocketicon.png");
        textures.clusterGunIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/weapon_icon/clustergunicon.png");
        textures.laserIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures.gameAtlas, textures.activity.getAssets(), "gfx/weapon_icon/lasericon.png");

        // Keys 0 to 7 give the weapon order used for icons. The machine gun is 0 and the laser is
        // 7.
        textures.weaponIconRegions.put(0, textures.machineGunIconRegion);
        textures.weaponIconRegions.put(1, textures.shotgunIconRegion);
        textures.weaponIconRegions.put(2, textures.minigunIconRegion);
        textures.weaponIconRegions.put(3, textures.cannonIconRegion);
        textures.weaponIconRegions.put(4, textures.blasterIconRegion);
        textures.weaponIconRegions.put(5, textures.rocketIconRegion);
        textures.weaponIconRegions.put(6, textures.clusterGunIconRegion);
        textures.weaponIconRegions.put(7, textures.laserIconRegion);

        // Both atlases share one try. If building gameAtlas throws, uiAtlas is neither built nor
        // loaded, and the error is only logged.
        try {
            textures.gameAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            textures.gameAtlas.load();

            textures.uiAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            textures.uiAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // Volumes are set right after each sound is created. The sounds without a setVolume call
        // keep whatever default their class gives them.
        try {
            textures.explosionSound = new SoundSpawner(textures.activity, "mfx/explosion_9.ogg");
            textures.pistolSound = new SoundSpawner(textures.activity, "mfx/pistol.ogg");
            textures.shotgunSound = new SoundSpawner(textures.activity, "mfx/shotgun.ogg");
            textures.minigunSound = new SoundSpawner(textures.activity, "mfx/minigun.ogg");
            textures.cannonShotSound = new SoundSpawner(textures.activity, "mfx/cannonshot.ogg");
            textures.cannonExplosionSound = new SoundSpawner(textures.activity, "mfx/cannonexplosion.ogg");
            textures.blasterSound = new SoundSpawner(textures.activity, "mfx/blaster.ogg");
            textures.rocketShotSound = new SoundSpawner(textures.activity, "mfx/rocketshot.ogg");
            textures.rocketExplosionSound = new SoundSpawner(textures.activity, "mfx/rocketexplosion.ogg");
            textures.clusterGunShotSound = new SoundSpawner(textures.activity, "mfx/clustergunshot.ogg");
            textures.carShotSound = new SoundSpawner(textures.activity, "mfx/carshot.ogg");
            textures.carShotSound.setVolume(0.9f);
            textures.quadShotSound = new SoundSpawner(textures.activity, "mfx/quadshot.ogg");
            textures.tankShotSound = new SoundSpawner(textures.activity, "mfx/tankshot.ogg");
            textures.tankExplosionSound = new SoundSpawner(textures.activity, "mfx/tankexplosion.ogg");
            textures.explosion2Sound = new SoundSpawner(textures.activity, "mfx/explosion2.ogg");
            textures.rocketTankShotSound = new SoundSpawner(textures.activity, "mfx/rockettankshot.ogg");
            textures.rocketTankBulletExplosionSound = new SoundSpawner(textures.activity, "mfx/rockettankbulletexplosion.ogg");
            textures.uiSound = new SoundSpawner(textures.activity, "mfx/uisound1.ogg");
            new SoundSpawner(textures.activity, "mfx/uisound2.ogg");
            textures.collectItemSound = new SoundSpawner(textures.activity, "mfx/collectitem.ogg");
            textures.collectItemSound.setVolume(0.8f);
            textures.playerExplosion1Sound = new SoundSpawner(textures.activity, "mfx/playerexplosion1.ogg");
            textures.playerExplosion2Sound = new SoundSpawner(textures.activity, "mfx/playerexplosion2.ogg");
            textures.repairSound = new SoundSpawner(textures.activity, "mfx/repair.ogg");

            // The laser and saw sounds each get two separate SoundEffect instances made from the
            // same asset. The two laser instances are set to the same volume.
            textures.laserSound = new SoundEffect(textures.activity, "mfx/laser.ogg");
            textures.laserSound.setVolume(0.7f);
            textures.secondLaserSound = new SoundEffect(textures.activity, "mfx/laser.ogg");
            textures.secondLaserSound.setVolume(0.7f);
            textures.sawSound = new SoundEffect(textures.activity, "mfx/circularsaw.ogg");
            textures.secondSawSound = new SoundEffect(textures.activity, "mfx/circularsaw.ogg");
            textures.laserShotSound = new SoundEffect(textures.activity, "mfx/lasershot.ogg");

            // After each folder is loaded, five fight tracks are looked up by file name and given
            // their own volume. If a name is not found, the field access throws and the rest of
            // this block is skipped.
            textures.activity.menuMusic.loadFolder("mfx/menu_music/");
            textures.activity.fightMusic.loadFolder("mfx/fight_music/");
            textures.activity.fightMusic.findTrack("bet-you-can-ver-2-by-kevin-macleod-from-filmmusic-io.mp3").volume = 0.45f;
            textures.activity.fightMusic.findTrack("ready-aim-fire-by-kevin-macleod-from-filmmusic-io.mp3").volume = 0.7f;
            textures.activity.fightMusic.findTrack("what-you-want-version-2-by-kevin-macleod-from-filmmusic-io.mp3").volume = 0.3f;
            textures.activity.fightMusic.findTrack("neolith-by-kevin-macleod-from-filmmusic-io.mp3").volume = 0.45f;
            textures.activity.fightMusic.findTrack("the-whip-extended-version-by-kevin-macleod-from-filmmusic-io.mp3").volume = 0.95f;
            // Both players then get the music volume from the settings. That volume is set
            // separately from the track volumes assigned above.
            textures.activity.menuMusic.setVolume(textures.activity.settings.getMusicVolume());
            textures.activity.fightMusic.setVolume(textures.activity.settings.getMusicVolume());
            // Pauses whatever track is current and moves to the next one, which starts the menu
            // music.
            textures.activity.menuMusic.pauseCurrent();
            textures.activity.menuMusic.playNext();

        } catch (Exception e) {
        }

        // Nine colours fill indices 0..8, taken in order from Screen.
        activity.colors = new Color[9];
        activity.colors[0] = Screen.firstColor;
        activity.colors[1] = Screen.secondColor;
        activity.colors[2] = Screen.thirdColor;
        activity.colors[3] = Screen.fourthColor;
        activity.colors[4] = Screen.fifthColor;
        activity.colors[5] = Screen.sixthColor;
        activity.colors[6] = Screen.seventhColor;
        activity.colors[7] = Screen.eighthColor;
        activity.colors[8] = Screen.ninthColor;

        // Runs only after every texture, sound and colour above has been assigned, including any
        // that were left unset by a swallowed error.
        activity.createScenesAndLoadAds();

        // A consentMode of 0 starts the helper thread in mode 0 and does not switch to the start
        // scene here. Any other value shows the start scene at once.
        if (activity.consentMode == 0) {
            new UiPostThread(this, 0).start();
        } else {
            SceneManager sceneManager = activity.sceneManager;
            sceneManager.switchScene("startScene");
            // Once feedback has been shown, each later launch only tries an ad. Until then the
            // stored countdown decides: for example, a stored 1 becomes 0 and an ad is tried, and
            // on the next launch, if 0 was saved and canAskFeedback agrees, the mode 1 thread
            // starts instead.
            if (!activity.feedbackShown) {
                if (activity.alertCountdown <= 0 && activity.canAskFeedback()) {
                    new UiPostThread(this, 1).start();
                } else {
                    // Otherwise the countdown drops by one; savePreferences stores it. If
                    // canAskFeedback refuses, it keeps falling below zero.
                    activity.alertCountdown -= 1;
                    // Both branches that do not ask for feedback try to show an ad once the start
                    // scene is up.
                    activity.adManager.showAdIfReady();
                }
            } else {
                activity.adManager.showAdIfReady();
            }
        }
    }
}
