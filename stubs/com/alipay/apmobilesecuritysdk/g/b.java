// Stand-in for the Alipay security SDK's task owner com.alipay.apmobilesecuritysdk.g.b, only what the first
// commit's TaskDrainer (same package) reads: the task queue `c` it drains and access$6600, called when it is done.
package com.alipay.apmobilesecuritysdk.g;

import java.util.ArrayDeque;
import java.util.Deque;

final class b {
    final Deque<Runnable> c = new ArrayDeque<>();

    // 队列排空后 TaskDrainer 回调；此替身没有要收尾的
    static void access$6600(b owner) {
    }
}
