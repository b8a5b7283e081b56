package app.callbacks;

/**
 * Run when an input the screen watches changes.
 */
public interface InputCallback extends Runnable {
}
