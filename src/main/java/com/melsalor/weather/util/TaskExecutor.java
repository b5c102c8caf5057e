/*
 * Runs tasks on one shared pool of 25 core and up to 50 threads with a 100-slot work queue; a task
 * the pool rejects goes into the unbounded pendingTasks queue instead of failing. A one-thread
 * scheduler runs QueueDrainTask every second from start. Each tick hands the pool one waiting
 * task, so overflow drains at about one task a second.
 */
package com.melsalor.weather.util;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
	
	private static final TaskExecutor instance = new TaskExecutor();
	final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();
	
	/**
	 * A task that is rejected again after draining is offered back to the tail of pendingTasks.
	 */
	private final RejectedExecutionHandler rejectionHandler = (runnable, executor)  -> {
		enqueue(runnable, executor);
	};
			
	private final Runnable drainTask = new QueueDrainTask(this);
		
	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	protected final ScheduledFuture scheduledDrain = scheduler.scheduleAtFixedRate(drainTask, 0, 1000, TimeUnit.MILLISECONDS);
	final ThreadPoolExecutor pool = new ThreadPoolExecutor(25, 50, 120L, TimeUnit. SECONDS, new ArrayBlockingQueue(100), rejectionHandler);
	
	private TaskExecutor() {
	}
	
	public static TaskExecutor getInstance() {
		return instance;
	}
	
	final boolean hasPending() {
		return !pendingTasks.isEmpty();
	}
	
	public static void execute(Runnable runnable) {
		if(runnable != null) {
			instance.pool.execute(runnable);
		}
	}
	
	public void submit(FutureTask task) {
		if(task != null) {
			pool.submit(task);
		}
	}
	
	void enqueue(Runnable runnable, ThreadPoolExecutor executor) {
		pendingTasks.offer(runnable);
	}
	
}
