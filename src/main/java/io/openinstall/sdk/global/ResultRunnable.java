/*
 * Delivers a finished task's result to the callback of the BaseTask held by the TaskRunner, on
 * whichever thread runs this Runnable.
 */
package io.openinstall.sdk.global;

@SuppressWarnings("rawtypes")
class ResultRunnable implements Runnable {
    final TaskRunner task;
    final Result result;

    ResultRunnable(TaskRunner task, Result result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.baseTask.callback.onResult(result);
    }
}
