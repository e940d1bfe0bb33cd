// Stand-in for the in-scene ad view (advertising.view.AdView): an engine entity that draws nothing.
// It loads on the main looper after it is made, and reports load, show and dismiss to its listener.
package advertising.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;

public class AdView extends Entity {
    private static final String AD_TYPE = "interstitial";
    private final String placement;
    private final AdListener listener;
    private boolean ready;
    private boolean showing;

    public AdView(Context context, IFont font, ITextureRegion region, String placement, Scene scene, AdListener listener) {
        this.placement = placement;
        this.listener = listener;
        setVisible(false);
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onLoad(placement, AD_TYPE);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (ready && !showing) {
            showing = true;
            setVisible(true);
            listener.onShow(placement, AD_TYPE);
        }
    }

    public void openPromo() {
        show();
    }

    public void hide() {
        showing = false;
        setVisible(false);
    }

    public void close() {
        if (showing) {
            hide();
            listener.onDismiss(placement, AD_TYPE);
        }
    }
}
