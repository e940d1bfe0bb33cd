/*
 * Starts off the UI thread and posts exactly one TaskRunnable to the activity reached through its
 * owner. The kind chosen by the constructor decides which TaskRunnable constructor is used, so the
 * owner's type always matches the cast made in run(). For kinds other than 1 the thread then
 * sleeps 10 ms before ending. An interrupt during that sleep is caught and its stack trace
 * printed.
 */
package app.scene;

class WorkerThread extends Thread {

	final Object owner;
	public final int kind;

	public WorkerThread(BattleUpdateHandler battleUpdateHandler) // #0
	{
		this.kind = 0;
		this.owner = battleUpdateHandler;
	}

	public WorkerThread(AdsScene adsScene) // #1
	{
		this.kind = 1;
		this.owner = adsScene;
	}

	public WorkerThread(SceneButton sceneButton) // #2
	{
		this.kind = 2;
		this.owner = sceneButton;
	}

	public WorkerThread(ActionButton actionButton) // #3
	{
		this.kind = 3;
		this.owner = actionButton;
	}
	
	@Override
	public void run() {
		
		try {
		
		switch (this.kind) {

		case 0:
			((BattleUpdateHandler) owner).battle.
				activity.runOnUiThread(new TaskRunnable( this )) ;
			Thread.sleep( 10 );
			break;

		case 1:
			((AdsScene) owner).activity.runOnUiThread(
					new TaskRunnable( this, 
					(androidx.core.view.D_2) null )) ;
			break;

		case 2:
			((SceneButton) owner).scene.activity.runOnUiThread(
					new TaskRunnable(this, 
							(androidx.core.view.E_2) null ));
			Thread.sleep( 10 );
			break;

		default:
			((ActionButton) owner).owner.activity.runOnUiThread(
				new TaskRunnable( 
						this, (androidx.core.view.F_2) null ) 
				);
				Thread.sleep( 10 );
				
			break;

		};
		
		} catch ( InterruptedException e ) {
			e.printStackTrace();
		}
		
		
	}
	
}
