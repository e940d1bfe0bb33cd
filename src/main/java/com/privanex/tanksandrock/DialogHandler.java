package com.privanex.tanksandrock;

import app.scene.BaseScene;

/**
 * Owner of a DelayedUiThread in mode 2 (the "off" dialog). Nothing in the game creates one.
 */
class DialogHandler {
    BaseScene owner;
}
