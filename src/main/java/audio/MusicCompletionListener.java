/*
 * Connects the end of a music track to the playlist, so each finished track asks the shared
 * MusicPlaylist to start the next one.
 */
package audio;

import android.media.MediaPlayer;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final MusicPlaylist playlist;

    MusicCompletionListener(MusicPlaylist musicPlaylist) {
        this.playlist = musicPlaylist;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.playlist.playNext();
    }
}
