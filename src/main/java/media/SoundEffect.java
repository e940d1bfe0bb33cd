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
    float volume = 1.0f;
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

    // Re-applies the volume to the running loop, so a changed master volume reaches it too.
    public void update() {
        if (this.playing) {
            this.sound.setVolume(this.volume);
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        this.sound.setVolume(volume);
    }
}
