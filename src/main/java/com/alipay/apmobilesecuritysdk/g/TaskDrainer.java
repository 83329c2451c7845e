package com.alipay.apmobilesecuritysdk.g;

final class TaskDrainer implements Runnable {
	final b owner;

	TaskDrainer(b bVar) {
		this.owner = bVar;
	}

	// Runs queued tasks until the queue is empty, then notifies the owner.
	@Override
	public final void run() {
		try {
			// Priority 0 puts this thread back to the default priority before any task runs.
			android.os.Process.setThreadPriority(0);
			while (!this.owner.c.isEmpty()) {
				Runnable runnable = (Runnable) this.owner.c.pollFirst();
				if (runnable != null) {
					runnable.run();
				}
			}
		} catch (Exception e) {
			// A throwing task ends the loop early, but the finally block still runs.
			return;
		} finally {
			b.access$6600(this.owner);
		}
	}
}
