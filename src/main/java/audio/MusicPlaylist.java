/*
 * Loads music assets from one folder and plays them in a random order that repeats. loadFolder
 * must run first: it fills tracks and builds shuffleOrder, a permutation of track indexes.
 * playNext walks that permutation with playIndex, wrapping at the end, and records the list index
 * in currentTrack for pauseCurrent. Each track that playNext starts gets a
 * MusicCompletionListener, which calls playNext again, so playback chains from one track to the
 * next.
 */
package audio;

import com.privanex.tanksandrock.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.util.ColorParser;

public class MusicPlaylist {
    /**
     * Index into tracks, not into shuffleOrder. It stays 0 until playNext first runs.
     */
    int currentTrack = 0;
    /**
     * playNext advances this before reading it, so the first call plays shuffleOrder[1], not
     * shuffleOrder[0]. With a single track it wraps straight back to 0.
     */
    int playIndex = 0;
    public ArrayList tracks = new ArrayList();
    /**
     * Null until loadFolder gets past its asset loading, and playNext indexes it, so loadFolder
     * has to come first.
     */
    int[] shuffleOrder = null;
    MainActivity activity = null;

    public MusicPlaylist(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Linear search that ignores case and returns the first match, or null when none matches.
     * Names are the asset file names with their extension, for example "theme.mp3".
     */
    public MusicTrack findTrack(String trackName) {
        Iterator it = this.tracks.iterator();
        while (it.hasNext()) {
            MusicTrack musicTrack = (MusicTrack) it.next();
            if (musicTrack.name.equalsIgnoreCase(trackName)) {
                return musicTrack;
            }
        }
        return null;
    }

    public void loadFolder(String path) {
        try {
            // The folder listed is the part of path before its last slash, and each file name is
            // appended to the full path. So path is expected to end in '/': for example, "music/"
            // lists "music" and builds "music/a.ogg".
            String[] list = this.activity.getAssets().list(path.substring(0, path.lastIndexOf("/")));
            for (String fileName : list) {
                String assetPath = path + fileName;
                String extension = assetPath.substring(assetPath.lastIndexOf("."));
                // Only .mp3 and .ogg files, in any letter case, become tracks. Every other file in
                // the folder is skipped.
                if (extension.equalsIgnoreCase(".mp3") || extension.equalsIgnoreCase(".ogg")) {
                    // The MusicTrack constructor can throw IOException while loading, which the
                    // catch below handles.
                    this.tracks.add(new MusicTrack(this, fileName, assetPath));
                }
            }
        } catch (IOException e) {
            // An IOException from listing or from loading any track ends the call. Tracks added so
            // far stay in the list, but shuffleOrder is not built.
            return;
        }
        // Starting from the identity order 0..n-1 means the swaps below keep a permutation, so
        // every track appears once per cycle.
        this.shuffleOrder = new int[this.tracks.size()];
        for (int i = 0; i < this.tracks.size(); i++) {
            this.shuffleOrder[i] = i;
        }
        // Shuffle the play order by swapping each slot with a random one.
        int position = 0;
        while (true) {
            if (position >= this.shuffleOrder.length) {
                return;
            }
            // Each position trades places with a randomly picked slot. Swaps never lose or
            // duplicate an index.
            int other = ColorParser.randomInt(this.shuffleOrder.length);
            int value = this.shuffleOrder[other];
            this.shuffleOrder[other] = this.shuffleOrder[position];
            this.shuffleOrder[position] = value;
            position++;
        }
    }

    public void pauseCurrent() {
        // Acts only on the track at currentTrack, and only if its music is loaded and currently
        // playing.
        if (((MusicTrack) this.tracks.get(this.currentTrack)).music != null && ((MusicTrack) this.tracks.get(this.currentTrack)).music.isPlaying()) {
            ((MusicTrack) this.tracks.get(this.currentTrack)).music.pause();
        }
    }

    public void playNext() {
        int nextIndex = this.playIndex + 1;
        this.playIndex = nextIndex;
        // Wrapping to 0 replays the same shuffled order. It is never reshuffled after loadFolder.
        if (nextIndex >= this.tracks.size()) {
            this.playIndex = 0;
        }
        int trackIndex = this.shuffleOrder[this.playIndex];
        this.currentTrack = trackIndex;
        if (((MusicTrack) this.tracks.get(trackIndex)).music != null) {
            ((MusicTrack) this.tracks.get(this.currentTrack)).music.setOnCompletionListener(new MusicCompletionListener(this));
            if (((MusicTrack) this.tracks.get(this.currentTrack)).music != null) {
                ((MusicTrack) this.tracks.get(this.currentTrack)).music.seekTo(0);
                ((MusicTrack) this.tracks.get(this.currentTrack)).music.play();
            }
        }
    }

    public void setVolume(float level) {
        // Applies to every loaded track, not just the current one, scaled by each track's own
        // factor. For example, volume 1.0 with level 0.5 gives 0.5.
        for (int i = 0; i < this.tracks.size(); i++) {
            if (((MusicTrack) this.tracks.get(i)).music != null) {
                ((MusicTrack) this.tracks.get(i)).music.setVolume(((MusicTrack) this.tracks.get(i)).volume * level);
            }
        }
    }
}
