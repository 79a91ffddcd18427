/*
 * Runs a threading demo: a coroutine launched on the main dispatcher starts two background async
 * jobs, awaits both, and logs their sums. Each log line records the current thread so you can see
 * where each block runs. Both jobs call the same shared Node, whose synchronized counter gains
 * 1000 per job on each call to test().
 */
package com.allemex.dividendrising._test

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object TestCoroutine {
    private val node = Node()

    private const val LOG_TAG = "TestCoroutine"

    fun test() {
        Log.d(LOG_TAG, "onCreate, Thread: ${Thread.currentThread().name} ${Thread.currentThread().id}")

        Log.d(LOG_TAG, "Coroutine Begins")
        // launch returns without waiting, so the log line after this block runs before the jobs
        // finish.
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main) {
            Log.d(LOG_TAG, "launch, Thread: ${Thread.currentThread().name} ${Thread.currentThread().id}")

            val job1 = async(Dispatchers.Default) {
                Log.d(LOG_TAG, "job1 Begins, Thread: ${Thread.currentThread().name} ${Thread.currentThread().id}")
                var result = 0
                var index = 1
                // Adds 1 through 1000, so the loop runs 1000 times and the result is 500500.
                while (true) {
                    result += index++
                    node.print(1, result)
                    if (index > 1000) break
                }
                Log.d(LOG_TAG, "job1 Ends")
                return@async result
            }

            val job2 = async(Dispatchers.Default) {
                Log.d(LOG_TAG, "job2 Begins, Thread: ${Thread.currentThread().name} ${Thread.currentThread().id}")
                var result = 0
                var index = 1
                while (true) {
                    result += index++
                    node.print(2, result)
                    if (index > 1000) break
                }
                Log.d(LOG_TAG, "job2 Ends")
                return@async result
            }

            // Both jobs are already running, so awaiting job1 first does not delay job2.
            val result1 = job1.await()
            val result2 = job2.await()

            Log.d(LOG_TAG, "result1=$result1, result2=$result2")
        }
        Log.d(LOG_TAG, "Coroutine Ends")
    }

    internal class Node {
        var count = 0

        /**
         * Both jobs call this from Default threads, and the lock stops concurrent count++ calls
         * from losing increments.
         */
        @Synchronized
        fun print(job: Int, value: Int) {
            count++
        }
    }
}
