/*
 * Implements R0.c_2 by ignoring every status and the given manager.
 */
package com.privanex.tanksandrock;

class NoOpAdListener implements R0.c_2 {
    NoOpAdListener(AdManager adManager) {
    }

    @Override
    public void a(R0.b_2 status) {
    }
}
