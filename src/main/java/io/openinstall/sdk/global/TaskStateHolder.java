/*
 * Shares the request state between the reporting thread and callers waiting on it. A one-shot
 * latch, released by markReady, lets waitReady block until the result is in. A one-slot queue
 * carries a signal that ends the retry wait in pollResult early.
 */
package io.openinstall.sdk.global;

import com.SigL360;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 请求与等待结果管理
 */
public class TaskStateHolder {
	private volatile TaskState state = null;
	private final CountDownLatch readyLatch = new CountDownLatch(1);
	/**
	 * Capacity is 1, so offers made while a signal is already pending are dropped, and at most one
	 * early wake-up is queued.
	 */
	private final LinkedBlockingQueue<Object> resultQueue = new LinkedBlockingQueue<>(1);
	private final Object signal = new Object();

	/**
	 * 限时获取结果
	 */
	public Object pollResult(long timeoutSeconds) throws InterruptedException {
		return resultQueue.poll(timeoutSeconds, TimeUnit.SECONDS);
	}

	/**
	 * 数据就绪提醒
	 */
	public void notifyWaiter() {
		// Signals only while no final result exists, that is, when the state is null, ready or
		// loading.
		if (state == null || state == TaskState.STATE_READY || state == TaskState.STATE_LOADING) {
			resultQueue.offer(signal);
		}
	}

	/**
	 * 设置状态
	 */
	public synchronized void setState(TaskState update) {
		this.state = update;
	}

	/**
	 * 等待接口数据
	 */
	public void waitReady(String message, long timeoutSeconds) {
		// In the idle, error or cancelled states it returns at once. Otherwise it wakes the retry
		// loop and waits up to the timeout, returning silently on timeout. Once markReady has run,
		// the wait returns immediately.
		if (state == null || state == TaskState.STATE_READY || state == TaskState.STATE_LOADING) {
			resultQueue.offer(signal);
			try {
				readyLatch.await(timeoutSeconds, TimeUnit.SECONDS);
			} catch (InterruptedException ignored) {
				if (Logger2.enabled) {
					Logger2.warn(SigL360.d(15442), message);
				}
			}
		}
	}

	public boolean isCompleted() {
		return state == TaskState.STATE_IDLE;
	}

	/**
	 * True for either server outcome: success, stored as idle, or a non-zero code, stored as
	 * cancelled.
	 */
	public boolean hasResult() {
		return state == TaskState.STATE_CANCELLED || state == TaskState.STATE_IDLE;
	}

	public synchronized TaskState getState() {
		return state;
	}

	public void markReady() {
		readyLatch.countDown();
	}
}
