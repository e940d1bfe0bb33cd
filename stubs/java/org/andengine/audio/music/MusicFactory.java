// Stands in for AndEngine (GLES2): org.andengine.audio.music.MusicFactory.
package org.andengine.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public final class MusicFactory {
    private MusicFactory() {
    }

    /** Throws IOException when the asset cannot be opened or prepared. */
    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
        final MediaPlayer mediaPlayer = new MediaPlayer();
        // Opens the path as given; AndEngine prefixes the base path set by setAssetBasePath.
        try (AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(pAssetPath)) {
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        }
        mediaPlayer.prepare();
        return new Music(pMusicManager, mediaPlayer);
    }
}
