/*
 * A fixed set of five states, each a singleton with an integer code and a label, so states are
 * compared by reference.
 */
package io.openinstall.sdk.global;

import com.SigL360;

/**
 * 任务主流程状态
 */
public final class TaskState {

	public static final TaskState STATE_READY = new TaskState(1, SigL360.d(15443));
	public static final TaskState STATE_LOADING = new TaskState(2, SigL360.d(15444));
	public static final TaskState STATE_ERROR = new TaskState(-1, SigL360.d(15445));
	public static final TaskState STATE_IDLE = new TaskState(0, SigL360.d(15446));
	public static final TaskState STATE_CANCELLED = new TaskState(-2, SigL360.d(15447));

	private final int code;
	private final String label;

	public int getCode() {
		return code;
	}

	/**
	 * Maps stored codes back to the singletons. Code 1 and every unrecognised code map to
	 * STATE_READY, so an unknown code is treated as ready.
	 */
	public static TaskState fromCode(int code) {
		switch (code) {
			case -2: return STATE_CANCELLED;
			case -1: return STATE_ERROR;
			case 0: return STATE_IDLE;
			case 2: return STATE_LOADING;
			default: return STATE_READY;
		}
	}

	TaskState(int code, String label) {
		this.code = code;
		this.label = label;
	}
}
