package com.privanex.tanksandrock;

import java.util.HashMap;
import java.util.Map;

import common.ResourceEntry;
import common.ResourceSet;

import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Public holder for the game's textures, regions, atlases, font and resource entries, all filled
 * in from outside. Construction sets only the two maps and the vertex buffer manager; every other
 * field stays null until assigned.
 */
public class TextureResources {

    public ITexture texture1;
    public ITexture texture2;
    public ITexture texture3;
    public ITexture texture4;
    public ITexture texture5;
    public ITexture texture6;
    public ITexture texture7;
    public ITexture texture8;
    public ITextureRegion region1;
    public ITextureRegion region2;
    public ITextureRegion region3;
    public ITextureRegion region4;
    public ITextureRegion region5;
    public ITextureRegion region6;
    public ITextureRegion region7;
    public ITextureRegion region8;
    public ITextureRegion region9;
    public ITextureRegion region10;
    public ITextureRegion region11;
    public ITextureRegion region12;
    public ITextureRegion region13;
    public ITextureRegion region14;
    public ITextureRegion region15;
    public ITextureRegion region16;
    public ITextureRegion region17;
    public ITextureRegion region18;
    public ITextureRegion region19;
    public ITextureRegion region20;
    public ITextureRegion region21;
    public ITextureRegion region22;
    public ITextureRegion region23;
    public ITextureRegion region24;
    public ITextureRegion region25;
    public ITextureRegion region26;
    public ITextureRegion region27;
    public ITextureRegion region28;
    public ITextureRegion region29;
    public ITextureRegion region30;
    public ITextureRegion region31;
    public ITextureRegion region32;
    public ITextureRegion region33;
    public ITextureRegion region34;
    public ITextureRegion region35;
    public ITextureRegion region36;
    public ITextureRegion region37;
    public ITextureRegion region38;
    public ITextureRegion region39;
    public ITextureRegion region40;
    public ITextureRegion region41;
    public ITextureRegion region42;
    public ITextureRegion region43;
    public ITextureRegion region44;
    public ITextureRegion region45;
    public ITextureRegion region46;
    public ITextureRegion region47;
    public ITextureRegion region48;
    public ITextureRegion region49;
    public ITextureRegion region50;
    public ITextureRegion region51;
    public ITextureRegion region52;
    public ITextureRegion region53;
    public ITextureRegion region54;
    public ITextureRegion region55;
    public ITextureRegion region56;
    public ITextureRegion region57;
    public ITextureRegion region58;
    public ITextureRegion region59;
    public ITextureRegion region60;
    public ITextureRegion region61;
    public ITextureRegion region62;
    public ITextureRegion region63;
    public ITextureRegion region64;
    public ITextureRegion region65;
    public ITextureRegion region66;
    public ITextureRegion region67;
    public ITextureRegion region68;
    public ITextureRegion region69;
    public ITextureRegion region70;
    public ITextureRegion region71;
    public ITextureRegion region72;
    /**
     * Buildable atlases have to be built and loaded before regions placed on them can be drawn.
     */
    public BuildableBitmapTextureAtlas atlas1;
    public ITiledTextureRegion tiledRegion;
    public IFont font;
    public BuildableBitmapTextureAtlas atlas2;
    public BuildableBitmapTextureAtlas atlas3;
    public ITextureRegion region73;
    public ITextureRegion region74;
    public ITextureRegion region75;
    public ITextureRegion region76;
    public ITextureRegion region77;
    public ITextureRegion region78;
    public ITextureRegion region79;
    public ITextureRegion region80;
    /**
     * Raw maps: keys and values are unchecked, so every read returns Object and needs a cast.
     */
    public Map regionMap = new HashMap();
    public Map textureMap = new HashMap();
    public ResourceEntry entry1;
    public ResourceEntry entry2;
    public ResourceEntry entry3;
    public ResourceEntry entry4;
    public ResourceEntry entry5;
    public ResourceEntry entry6;
    public ResourceEntry entry7;
    public ResourceEntry entry8;
    public ResourceEntry entry9;
    public ResourceEntry entry10;
    public ResourceEntry entry11;
    public ResourceEntry entry12;
    public ResourceEntry entry13;
    public ResourceEntry entry14;
    public ResourceEntry entry15;
    public ResourceEntry entry16;
    public ResourceEntry entry17;
    public ResourceEntry entry18;
    public ResourceEntry entry19;
    public ResourceEntry entry20;
    public ResourceEntry entry21;
    public ResourceEntry entry22;
    public ResourceSet set1;
    public ResourceSet set2;
    public ResourceSet set3;
    public ResourceSet set4;
    public ResourceSet set5;
    public VertexBufferObjectManager vertexBufferObjectManager;

    /**
     * Package-private so the stream openers in this package can reach the activity's assets.
     */
    MainActivity activity;
    /**
     * The activity must already be able to supply its vertex buffer object manager, because the
     * constructor reads it once.
     */
    public TextureResources(MainActivity mainActivity) {
        activity = mainActivity;
        // Every reader of this field shares the single manager taken here; a later change on the
        // activity is not seen.
        vertexBufferObjectManager = activity.getVertexBufferObjectManager();
    }

}
