/*
 * Copies cached network responses for a session routine's exercise videos and audio into files
 * under the cache directories given by SessionCacheUtilsInterface, and reports progress and
 * failures through LiveData. cacheVideos and cacheAudio pick URLs from routine and then run
 * downloadVideo or downloadAudio inside an Observable on the io scheduler. Results are delivered
 * on the main thread, where progress updates the progress LiveData and errors raise failCount.
 * Both runs add to the one downloadedCount, so progress counts files of both kinds. routine has to
 * be set before either cache call, and the log methods build their analytics events from it.
 */
package de.rennetra.dalnevia.sessionflow.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.utils.SessionCacheUtilsInterface
import de.rennetra.dalnevia.utils.SessionFileType
import de.rennetra.dalnevia.utils.intOrMinusOne
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

class SessionCacheViewModel(private val trackerManager: TrackerManagerInterface,
                            private val videoCacheUtils: SessionCacheUtilsInterface): BaseViewModel() {

    /**
     * Read by both cache calls and all log methods; while it is null, the cache calls find no URLs
     * and return 0, and the ids in cache events fall back to 0.
     */
    var routine: SessionRoutine? = null
    /**
     * Counts errors from both runs and is sent as fail_number by logCacheFailed.
     */
    private var failCount: Int = 0
    /**
     * Written from io threads under this view model's lock and read on the main thread by the
     * progress handlers.
     */
    var downloadedCount: Int = 0
    private val failCounts = MutableLiveData<Int>()
    private val progress = MutableLiveData<Int>()

    /**
     * Uses setValue, so it has to be called on the main thread, which the error handlers reach
     * through observeOn. Returns the new total, e.g. 1 after the first failure.
     */
    fun incrementFailCount(): Int {
        failCount += 1
        failCounts.value = failCount
        return failCount
    }

    private fun onAudioError(error: Throwable) {
        incrementFailCount()
    }


    /**
     * Writes each URL's cached body to a file named by readCachedString in the audio cache dir and
     * emits downloadedCount after each file. A null URL list emits the current count once and then
     * completes.
     */
    private fun downloadAudio(urls: List<String>?, context: Context, subscriber: ObservableEmitter<Int>) {
        // Emits the starting count so the observer sees progress before the first file is done.
        subscriber.onNext(downloadedCount)
        var error: Exception? = null
        var tempFile: File? = null
        try {
            urls?.forEachIndexed { index, url ->
                val cachedResponse = videoCacheUtils.getCachedResponse(url)
                // Full size in bytes.
                val fullSize = cachedResponse?.body?.contentLength()
                // Assigned before the stream opens so the catch block can delete a partly written
                // file.
                tempFile = File(videoCacheUtils.getCacheDir(context, SessionFileType.AUDIO), videoCacheUtils.readCachedString(url))
                // Missing parent folders are created first so opening the stream does not fail on
                // a fresh cache dir.
                val output = FileOutputStream(tempFile!!.apply { parentFile?.mkdirs() })
                val input = cachedResponse?.body?.byteStream()
                val data = ByteArray(1024)
                // With no cached response, input is null and count starts at 0, so an empty file
                // is written and then fails the size check.
                var count = input?.read(data) ?: 0
                while (count > 0) {
                    output.write(data, 0, count)
                    count = input?.read(data) ?: 0
                }
                // Check if download is successfull by comparing written bytes and response full size.
                if (tempFile!!.length() != fullSize) {
                    // Check if disposed (view is not visible)
                    if (!subscriber.isDisposed) {
                        // A null fullSize never equals the file length, so a missing response
                        // always ends up here; 1000 bytes written against a content length of 1024
                        // ends up here as well.
                        subscriber.onError(Throwable())
                    }
                    // The mismatched file is removed; the loop then moves on to the next URL and
                    // still counts this one.
                    tempFile?.delete()
                }
                // Only a file that is still being written is removed on failure.
                tempFile = null
                // The response and both streams are closed on this path before the count is
                // raised.
                cachedResponse?.close()
                output.flush()
                output.close()
                input?.close()
                // downloadedCount is shared by audio and video and never reset, so progress is
                // cumulative. For example, after 3 videos the audio run emits 3 first and ends at
                // 5 for 2 audio files. Both runs count at once, so the count is kept under a lock.
                synchronized(this) { downloadedCount++ }
                subscriber.onNext(downloadedCount)
            }
        } catch (e: Exception) {
            error = e
            // Check if disposed (view is not visible)
            if (!subscriber.isDisposed) {
                // Any exception, from creating the file to reading the body, ends the whole loop,
                // and its message is passed on in a new Throwable.
                subscriber.onError(Throwable(error.localizedMessage))
            }
            tempFile?.delete()
        } finally {
            // Check if disposed (view is not visible)
            if (!subscriber.isDisposed) {
                // Runs after success and after a caught exception; onComplete is skipped once
                // isDisposed is true.
                subscriber.onComplete()
            }
        }
    }

    /**
     * Same steps as downloadAudio but writing into the video cache dir.
     */
    private fun downloadVideo(urls: List<String>?, context: Context, subscriber: ObservableEmitter<Int>) {
        subscriber.onNext(downloadedCount)
        var error: Exception? = null
        var tempFile: File? = null
        try {
            urls?.forEachIndexed { index, url ->
                val cachedResponse = videoCacheUtils.getCachedResponse(url)
                // Full size in bytes.
                val fullSize = cachedResponse?.body?.contentLength()
                tempFile = File(videoCacheUtils.getCacheDir(context, SessionFileType.VIDEO), videoCacheUtils.readCachedString(url))
                val output = FileOutputStream(tempFile!!.apply { parentFile?.mkdirs() })
                val input = cachedResponse?.body?.byteStream()
                val data = ByteArray(1024)
                var count = input?.read(data) ?: 0
                while (count > 0) {
                    output.write(data, 0, count)
                    count = input?.read(data) ?: 0
                }
                // Check if download is successfull by comparing written bytes and response full size.
                if (tempFile!!.length() != fullSize) {
                    // Check if disposed (view is not visible)
                    if (!subscriber.isDisposed) {
                        subscriber.onError(Throwable())
                    }
                    tempFile?.delete()
                }
                // Only a file that is still being written is removed on failure.
                tempFile = null
                cachedResponse?.close()
                output.flush()
                output.close()
                input?.close()
                // Same lock as the audio run, since both runs can increment the count at the same
                // time on io threads.
                synchronized(this) { downloadedCount++ }
                subscriber.onNext(downloadedCount)
            }
        } catch (e: Exception) {
            error = e
            // Check if disposed (view is not visible)
            if (!subscriber.isDisposed) {
                subscriber.onError(Throwable(error.localizedMessage))
            }
            tempFile?.delete()
        } finally {
            // Check if disposed (view is not visible)
            if (!subscriber.isDisposed) {
                subscriber.onComplete()
            }
        }
    }

    /**
     * The two runs deliver their emissions in turn, each with the count it read on its own thread,
     * so an older count may arrive last; the shared count as it stands now is shown instead.
     */
    private fun onAudioProgress(i: Int?) {
        // Runs on the main thread through observeOn, so setValue is allowed here.
        progress.value = downloadedCount
    }

    /**
     * Runs on the main thread through observeOn; the error itself is not kept.
     */
    private fun onVideoError(error: Throwable) {
        incrementFailCount()
    }

    /**
     * Ignores the emitted value and shows the shared count, for the reason given on
     * onAudioProgress.
     */
    private fun onVideoProgress(i: Int?) {
        progress.value = downloadedCount
    }

    @SuppressLint
    fun cacheVideos(context: Context): Int {
        // The start event is sent before URLs are picked, so it is logged even when none are
        // found.
        logCacheStarted()
        // Keeps exercises that have a non-empty loop video URL for which deleteCacheEntry returns
        // false; because && stops at the first false test, deleteCacheEntry is only called for
        // non-empty URLs.
        var urls = routine?.exercises?.filter { routineExercise -> !routineExercise.exercise.loopVideoUrl.isNullOrEmpty()
                && !videoCacheUtils.deleteCacheEntry(context, SessionFileType.VIDEO, routineExercise.exercise.loopVideoUrl!!)
            }?.map { it.exercise.loopVideoUrl!! }

        // The subscription is kept in disposables from BaseViewModel; the copy runs on an io
        // thread and progress arrives on the main thread.
        disposables.add(Observable.create<Int> { subscriber ->
            downloadVideo(urls, context, subscriber)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onVideoProgress(it) }, { onVideoError(it) }))
        // Returns the number of URLs queued, e.g. 4 when the filter keeps 4 exercises, or 0
        // without a routine or exercise list. It returns before any file is written.
        return urls?.size ?: 0
    }

    fun getCachedProgress(): LiveData<Int> {
        return progress
    }

    fun getCacheFailures(): LiveData<Int> {
        return failCounts
    }

    /**
     * Logs status 1, with program and session ids taken from routine, or 0 for any that is null.
     */
    fun logCacheStarted() {
        disposables.add(trackerManager.track(FirebaseEventNameEnum.CacheVideos.eventName,
                BIParameter(
                        paramsPair = listOf(Pair("program_id", (routine?.programId
                                ?: 0).toString()),
                                Pair("session_id", (routine?.id ?: 0).toString()),
                                Pair("status", 1.toString()))
                )))
    }

    /**
     * Sends the given status with failCount as it stands at the time of the call, so call it after
     * the failures that should be counted.
     */
    fun logCacheFailed(status: Int) {
        disposables.add(trackerManager.track(FirebaseEventNameEnum.CacheFailed.eventName,
                BIParameter(
                        paramsPair = listOf(Pair("program_id", (routine?.programId
                                ?: 0).toString()),
                                Pair("session_id", (routine?.id ?: 0).toString()),
                                Pair("status", status.toString()),
                                Pair("fail_number", failCount.toString())
                        )
                )))
    }

    /**
     * Sends nothing while routine is null; a null experienceLevel is sent as an empty string, and
     * program_id goes through intOrMinusOne.
     */
    fun logSessionStart() {
        routine?.apply {
            disposables.add(trackerManager.track(FirebaseEventNameEnum.SessionStart.eventName,
                    BIParameter(
                            paramsPair = listOf(Pair("session_duration", approximateTime),
                                    Pair("session_title", title),
                                    Pair("session_level", experienceLevel ?: ""),
                                    Pair("program_id", programId.intOrMinusOne().toString()),
                                    Pair("session_id", id.toString()))
                    )))
        }
    }

    @SuppressLint
    fun cacheAudio(context: Context): Int {
        logCacheStarted()
        // Same selection as cacheVideos, but on audioUrl and the audio cache type.
        var urls = routine?.exercises?.filter { routineExercise -> !routineExercise.exercise.audioUrl.isNullOrEmpty()
                && !videoCacheUtils.deleteCacheEntry(context, SessionFileType.AUDIO, routineExercise.exercise.audioUrl!!)
        }?.map { it.exercise.audioUrl!! }
        // Can run alongside a video run already started, and both add to downloadedCount.
        disposables.add(Observable.create<Int> { subscriber ->
            downloadAudio(urls, context, subscriber)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAudioProgress(it) }, { onAudioError(it) }))
        // Counts only the audio URLs, while the progress values include files from both runs.
        return urls?.size ?: 0
    }
}
