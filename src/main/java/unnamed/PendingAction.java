/*
 * A deferred lifecycle step; its level decides which queued steps onPause and onStop trim.
 */
package unnamed;

interface PendingAction {
    int getLevel();

    void run();
}
