/*
 * Holds one music asset loaded through the engine's music manager, the name that findTrack
 * matches, and a volume factor that setVolume multiplies.
 */
package audio;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;

public class MusicTrack {
    public Music music;
    public String name;
    public float volume = 1.0f;

    public MusicTrack(MusicPlaylist musicPlaylist, String trackName, String assetPath) throws IOException {
        this.music = MusicFactory.createMusicFromAsset(musicPlaylist.activity.getEngine().getMusicManager(), musicPlaylist.activity, assetPath);
        this.name = trackName;
    }
}
