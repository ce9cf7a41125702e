/*
 * Stand-in for the ad service, which can't be reached here. It fetches nothing: load() only marks
 * an ad as ready, so isReady() answers true from then on.
 */
package ads;

public final class Ads {
	private static Ads instance = null;
	private boolean ready = false;

	private Ads() {
	}

	public static Ads get() {
		if (instance == null) {
			instance = new Ads();
		}
		return instance;
	}

	public boolean isReady() {
		return ready;
	}

	public void load() {
		ready = true;
	}
}
