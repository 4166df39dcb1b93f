/*
 * Supplies RxJava schedulers for computation, IO and UI work behind one interface, so code that
 * takes a BaseSchedulerProvider runs on real threads in the app or under test control.
 */
package de.rennetra.dalnevia.network.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler

class SchedulerProvider {

     interface BaseSchedulerProvider {

        fun computation(): Scheduler

        fun io(): Scheduler

        fun ui(): Scheduler
    }

    /**
     * All three methods return the same TestScheduler, so queued work runs only when the test
     * advances it.
     */
    class TestSchedulerProvider(private val scheduler: TestScheduler) : BaseSchedulerProvider {

        override fun computation(): Scheduler {
            return this.scheduler
        }

        override fun io(): Scheduler {
            return this.scheduler
        }

        override fun ui(): Scheduler {
            return this.scheduler
        }
    }

     class DefaultSchedulerProvider : BaseSchedulerProvider {

        override fun computation(): Scheduler {
            return Schedulers.computation()
        }

        override fun io(): Scheduler {
            return Schedulers.io()
        }

        override fun ui(): Scheduler {
            return AndroidSchedulers.mainThread()
        }
    }

     /**
      * Trampoline runs each task on the calling thread after the current task finishes, which
      * makes chains synchronous.
      */
     class TrampolineSchedulerProvider : BaseSchedulerProvider {

        override fun computation(): Scheduler {
            return Schedulers.trampoline()
        }

        override fun io(): Scheduler {
            return Schedulers.trampoline()
        }

        override fun ui(): Scheduler {
            return Schedulers.trampoline()
        }
    }
}
