/*
 * Moves at most one task per run from its owner's pending queue into the owner's thread pool.
 */
package com.melsalor.weather.util;

final class QueueDrainTask implements Runnable {

	final TaskExecutor owner;
	
	QueueDrainTask(TaskExecutor owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if(owner.hasPending()) {
			owner.pool.execute(owner.pendingTasks.poll());
		}
	}

}
