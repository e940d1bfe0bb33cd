package media;

import com.privanex.tanksandrock.MainActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * Looping sound loaded from an asset. play() starts the loop only when it is not already running,
 * so it can be called every frame; stop() ends it.
 */
public class SoundEffect {
    Sound sound;
    boolean playing = false;

    public SoundEffect(MainActivity activity, String assetPath) throws IOException {
        this.sound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, assetPath);
        this.sound.setLooping(true);
    }

    public void play() {
        if (!this.playing) {
            this.sound.play();
            this.playing = true;
        }
    }

    public void stop() {
        if (this.playing) {
            this.sound.stop();
            this.playing = false;
        }
    }

    // Called every frame; the engine's Sound loops and follows the master volume by itself.
    public void update() {
    }

    public void setVolume(float volume) {
        this.sound.setVolume(volume);
    }
}
