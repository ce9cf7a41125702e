/*
 * Waits 200 ms, then calls notifyDestroyed on the app; an interrupt skips the call.
 */
package com.garlevel.baseballvszombi;

final class ExitAppTask implements Runnable {

    private final BaseballVsZombi2 app;

    ExitAppTask(BaseballVsZombi2 aApp) {
		app = aApp;
	}

    public void run() {
		try {
			Thread.sleep(200);
			app.notifyDestroyed();
		} catch (Exception e) {
		}
	}
}
