// Stands in for AndEngine (GLES2): org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder, binary-tree packing, largest first.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<S extends TextureRegion, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
    private final int mTextureAtlasBorderSpacing;
    private final int mTextureAtlasSourceSpacing;
    private final int mTextureAtlasSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
        this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
        this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
        this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
    }

    /** Each source takes its size plus padding on every side plus the spacing to its right and bottom neighbours. */
    @Override
    public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
        final List<S> sources = new ArrayList<S>(pTextureAtlasSources);
        // This stub orders sources by their larger side, descending, while AndEngine's builder
        // sorts by width, then by height, both descending, so packings can differ.
        sources.sort(Comparator.comparingDouble((S source) -> Math.max(source.getWidth(), source.getHeight())).reversed());
        final int extra = 2 * this.mTextureAtlasSourcePadding + this.mTextureAtlasSourceSpacing;
        final Node root = new Node(this.mTextureAtlasBorderSpacing, this.mTextureAtlasBorderSpacing,
                pTextureAtlas.getWidth() - 2 * this.mTextureAtlasBorderSpacing + this.mTextureAtlasSourceSpacing,
                pTextureAtlas.getHeight() - 2 * this.mTextureAtlasBorderSpacing + this.mTextureAtlasSourceSpacing);
        for (final S source : sources) {
            final Node node = root.insert((int) Math.ceil(source.getWidth()) + extra, (int) Math.ceil(source.getHeight()) + extra);
            if (node == null) {
                throw new TextureAtlasBuilderException("Could not place a " + source.getWidth() + "x" + source.getHeight() + " source in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
            }
            source.setTexturePosition(node.mX + this.mTextureAtlasSourcePadding, node.mY + this.mTextureAtlasSourcePadding);
        }
    }

    private static final class Node {
        private final int mX;
        private final int mY;
        private final int mWidth;
        private final int mHeight;
        private Node mChildA;
        private Node mChildB;
        private boolean mUsed;

        Node(final int pX, final int pY, final int pWidth, final int pHeight) {
            this.mX = pX;
            this.mY = pY;
            this.mWidth = pWidth;
            this.mHeight = pHeight;
        }

        /** The free rectangle taken for a pWidth x pHeight block, splitting along the longer leftover; null if none fits. */
        Node insert(final int pWidth, final int pHeight) {
            if (this.mChildA != null) {
                final Node node = this.mChildA.insert(pWidth, pHeight);
                return (node != null) ? node : this.mChildB.insert(pWidth, pHeight);
            }
            if (this.mUsed || pWidth > this.mWidth || pHeight > this.mHeight) {
                return null;
            }
            if (pWidth == this.mWidth && pHeight == this.mHeight) {
                this.mUsed = true;
                return this;
            }
            if (this.mWidth - pWidth > this.mHeight - pHeight) {
                this.mChildA = new Node(this.mX, this.mY, pWidth, this.mHeight);
                this.mChildB = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
            } else {
                this.mChildA = new Node(this.mX, this.mY, this.mWidth, pHeight);
                this.mChildB = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
            }
            return this.mChildA.insert(pWidth, pHeight);
        }
    }
}
