package com.privanex.tanksandrock;

import app.scene.BaseScene;

/**
 * Read by UiTask mode 1 for its scene. Nothing in the game creates one.
 */
class ButtonPanel {
    BaseScene screen;
}
