/*
 * The one holder GameConstants keeps for the classes that share it; it holds nothing yet.
 */
package state;

public final class StateHolder {
}
