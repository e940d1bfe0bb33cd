/*
 * Carries out the UI-thread part of a WorkerThread. It keeps the WorkerThread and a kind number
 * fixed by which constructor ran, and run() casts that thread's owner to the type that kind
 * expects. The marker parameters only pick a constructor and are never read. Kind 1 finishes the
 * activity. Kind 2 opens ad 0 only when the scene's videoReady flag is set and the ad manager is
 * ready. Kind 3 reaches the default branch and calls onAction.
 */
package app.scene;

class TaskRunnable implements Runnable {

	final Object owner;
	public final int kind;

	public TaskRunnable(WorkerThread workerThread) // #0
	{
		this.kind = 0;
		this.owner = workerThread;
	}

	public TaskRunnable(WorkerThread workerThread, androidx.core.view.D_2 marker) // #1
	{
		this.kind = 1;
		this.owner = workerThread;
	}

	public TaskRunnable(WorkerThread workerThread, androidx.core.view.E_2 marker) // #2
	{
		this.kind = 2;
		this.owner = workerThread;
	}

	public TaskRunnable(WorkerThread workerThread, androidx.core.view.F_2 marker) // #3
	{
		this.kind = 3;
		this.owner = workerThread;
	}

	@Override
	public void run() {
		switch (this.kind) {
		// Sets battle.adReady to whether an ad is ready at the moment this runs.
		case 0:
			if ( ((BattleUpdateHandler) ((WorkerThread)owner).owner)
					.battle.activity.adManager.isReady() == true ) {
				((BattleUpdateHandler) ((WorkerThread)owner).owner)
				.battle.adReady = true;
			} else {
				((BattleUpdateHandler) ((WorkerThread)owner).owner)
				.battle.adReady = false;
			};
			break;

		case 1:
			((AdsScene) ((WorkerThread)owner).owner)
			.activity.finish();
			break;

		case 2:
			if ( ((SceneButton) ((WorkerThread)owner).owner)
					.scene.videoReady 
					==  true                 &&
					((SceneButton) ((WorkerThread)owner).owner)
                    .scene.activity.adManager.isReady() == true ) {
				((SceneButton) ((WorkerThread)owner).owner)
					.scene.activity.adManager.open(0);
			}
			break;

		default:
			((ActionButton) ((WorkerThread)owner).owner)
				.owner.activity.onAction();
			break;
			
		};
	}	

}
