package com.privanex.tanksandrock;

/**
 * Run by UiTask mode 1, which nothing in the game opens; its action is unknown.
 */
class ActivityAction {
    ActivityAction(MainActivity activity, int kind) {
    }

    void execute() {
    }
}
