/*
 * A shared holder for the game's textures, regions, atlases, font and sounds, built with only the
 * activity and its vertex buffer object manager set. Every other field stays null, and the two
 * maps stay empty, until code outside this class assigns them, so readers must run after loading.
 * The stream openers reach the asset folder through activity.
 */
package com.privanex.tanksandrock;

import java.util.HashMap;
import java.util.Map;

import media.SoundEffect;
import media.SoundSpawner;

import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TextureResources {

    /**
     * An ITextureRegion only names an area of an ITexture, so drawing a region cut from one of
     * these textures needs that texture loaded in the texture manager.
     */
    public ITexture facebookIconTexture;
    public ITexture instagramIconTexture;
    public ITexture rateIconTexture;
    public ITexture infoIconTexture;
    public ITexture shareIconTexture;
    public ITexture thirdHudIconTexture;
    public ITexture fourthMenuIconTexture;
    public ITexture fourthHudIconTexture;
    /**
     * Regions are assigned after construction; reading one before that yields null.
     */
    public ITextureRegion facebookIconRegion;
    public ITextureRegion instagramIconRegion;
    public ITextureRegion rateIconRegion;
    public ITextureRegion infoIconRegion;
    public ITextureRegion shareIconRegion;
    public ITextureRegion thirdHudIconRegion;
    public ITextureRegion fourthMenuIconRegion;
    public ITextureRegion fourthHudIconRegion;
    public ITextureRegion rectangleRegion;
    public ITextureRegion circleRegion;
    public ITextureRegion carBodyRegion;
    public ITextureRegion carTowerRegion;
    public ITextureRegion playerBodyRegion;
    public ITextureRegion playerBodyCrackRegion;
    public ITextureRegion playerTowerRegion;
    public ITextureRegion playerTrackRegion;
    public ITextureRegion machineGunBarrelRegion;
    public ITextureRegion shotgunBarrelRegion;
    public ITextureRegion cannonBulletRegion;
    public ITextureRegion sparkRegion;
    public ITextureRegion smokeRegion;
    public ITextureRegion explosionRegion;
    public ITextureRegion flashlightRegion;
    public ITextureRegion minigunBarrelRegion;
    public ITextureRegion cannonBarrelRegion;
    public ITextureRegion blasterBarrelRegion;
    public ITextureRegion blasterBulletRegion;
    public ITextureRegion rocketBarrelRegion;
    public ITextureRegion rocketBulletRegion;
    public ITextureRegion clusterGunBarrelRegion;
    public ITextureRegion clusterGunBulletRegion;
    public ITextureRegion laserBarrelRegion;
    public ITextureRegion carWindowRegion;
    public ITextureRegion quadBodyRegion;
    public ITextureRegion quadWindowRegion;
    public ITextureRegion tankBodyRegion;
    public ITextureRegion tankTowerRegion;
    public ITextureRegion tankBulletRegion;
    public ITextureRegion heavyTankBodyRegion;
    public ITextureRegion heavyTankTowerRegion;
    public ITextureRegion explosiveTankBodyRegion;
    public ITextureRegion sawTankBodyRegion;
    public ITextureRegion sawTankDiscRegion;
    public ITextureRegion rocketTankBodyRegion;
    public ITextureRegion rocketTankTowerRegion;
    public ITextureRegion rocketTankAntennaRegion;
    public ITextureRegion rocketTankBulletRegion;
    public ITextureRegion rocketTankBulletExplosionRegion;
    public ITextureRegion laserTankBodyRegion;
    public ITextureRegion laserTankTowerRegion;
    public ITextureRegion laserBulletRegion;
    public ITextureRegion roundedRectangleRegion;
    public ITextureRegion healthLootRegion;
    public ITextureRegion bigHealthLootRegion;
    public ITextureRegion shotgunLootRegion;
    public ITextureRegion minigunLootRegion;
    public ITextureRegion cannonLootRegion;
    public ITextureRegion blasterLootRegion;
    public ITextureRegion rocketLootRegion;
    public ITextureRegion clusterGunLootRegion;
    public ITextureRegion laserLootRegion;
    public ITextureRegion uiRectangleRegion;
    public ITextureRegion swordRegion;
    public ITextureRegion upgradePointRegion;
    public ITextureRegion enemyTankRegion;
    public ITextureRegion arrowRegion;
    public ITextureRegion homeRegion;
    public ITextureRegion zoomRegion;
    public ITextureRegion restartRegion;
    public ITextureRegion continueRegion;
    public ITextureRegion videoAdRegion;
    public ITextureRegion presentRegion;
    /**
     * Regions added to a BuildableBitmapTextureAtlas get their positions only when build runs, and
     * their pixels only once the atlas is loaded.
     */
    public BuildableBitmapTextureAtlas backgroundAtlas;
    /**
     * A tiled region divides its texture into equal tiles that are addressed by index.
     */
    public ITiledTextureRegion backgroundRegion;
    /**
     * The font must be loaded before any text uses it.
     */
    public IFont font;
    public BuildableBitmapTextureAtlas gameAtlas;
    public BuildableBitmapTextureAtlas uiAtlas;
    public ITextureRegion machineGunIconRegion;
    public ITextureRegion shotgunIconRegion;
    public ITextureRegion minigunIconRegion;
    public ITextureRegion cannonIconRegion;
    public ITextureRegion blasterIconRegion;
    public ITextureRegion rocketIconRegion;
    public ITextureRegion clusterGunIconRegion;
    public ITextureRegion laserIconRegion;
    /**
     * Raw maps leave keys and values untyped, so each get needs a cast, and a wrong type shows up
     * only at that cast as ClassCastException.
     */
    public Map lootRegions = new HashMap();
    public Map weaponIconRegions = new HashMap();
    public SoundSpawner explosionSound;
    public SoundSpawner pistolSound;
    public SoundSpawner shotgunSound;
    public SoundSpawner minigunSound;
    public SoundSpawner cannonShotSound;
    public SoundSpawner cannonExplosionSound;
    public SoundSpawner blasterSound;
    public SoundSpawner rocketShotSound;
    public SoundSpawner rocketExplosionSound;
    public SoundSpawner clusterGunShotSound;
    public SoundSpawner carShotSound;
    public SoundSpawner quadShotSound;
    public SoundSpawner tankShotSound;
    public SoundSpawner tankExplosionSound;
    public SoundSpawner explosion2Sound;
    public SoundSpawner rocketTankShotSound;
    public SoundSpawner rocketTankBulletExplosionSound;
    public SoundSpawner uiSound;
    public SoundSpawner collectItemSound;
    public SoundSpawner playerExplosion1Sound;
    public SoundSpawner playerExplosion2Sound;
    public SoundSpawner repairSound;
    public SoundEffect laserSound;
    public SoundEffect secondLaserSound;
    public SoundEffect sawSound;
    public SoundEffect secondSawSound;
    public SoundEffect laserShotSound;
    /**
     * It is read through the activity's engine, so this object must be built after the engine
     * exists, as onCreateResources does.
     */
    public VertexBufferObjectManager vertexBufferObjectManager;

    /**
     * Package-private so that the stream openers in this package can open assets through it.
     */
    MainActivity activity;
    public TextureResources(MainActivity mainActivity) {
        activity = mainActivity;
        vertexBufferObjectManager = activity.getVertexBufferObjectManager();
    }

}
