package com.privanex.tanksandrock;

/**
 * Owner of a DelayedUiThread in mode 1. Nothing in the game creates one.
 */
class ButtonHandler {
    Object owner;
}
