/*
 * Contract for hiding and showing a progress bar; implementers supply both calls.
 */
package app.ui.listeners2;

public interface ProgressbarController {
    void hideProgressbar();

    void showProgressbar();
}
