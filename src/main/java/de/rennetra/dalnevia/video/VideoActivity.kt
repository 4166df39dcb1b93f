/*
 * Hosts a video player screen. createIntent packs a video string and an import id into extras.
 * onCreate reads the video extra and hands it, with the layout's player view, to a PlayerManager,
 * and onDestroy releases that manager. The screen closes by itself when playback ends, and the
 * toolbar's up arrow acts like back.
 */
package de.rennetra.dalnevia.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import ch.css.active365.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.utils.PlayerManager

class VideoActivity : BaseActivity(){

    override fun getLayoutResId() = R.layout.video_activity

    /**
     * Assigned in onCreate whether or not a video extra exists, so onDestroy can call release on
     * it.
     */
    lateinit var videoManager: PlayerManager

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById(de.rennetra.dalnevia.R.id.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val importId: String? = intent?.extras?.getString("arg_import_id")
        videoManager = PlayerManager(this)
        // Without an arg_video extra, no player is set up.
        intent?.extras?.getString("arg_video")?.let {
            videoManager.setupPlayer(true, false, it, findViewById<StyledPlayerView>(de.rennetra.dalnevia.R.id.playerView), object : PlayerManager.PlayerListener{
                override fun onReady(position: Long) {
                }

                override fun onEnded(position: Long) {
                    // Finishing here closes the activity as soon as playback reaches its end.
                    finish()
                }

                override fun onError() {
                }

            })
        }
    }

    override fun onDestroy() {
        videoManager.release()
        super.onDestroy()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    companion object {

        /**
         * These extra keys must match the ones onCreate reads; a null video leaves the player
         * unset.
         */
        fun createIntent(context: Context, video: String?, importId: String?): Intent {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("arg_video", video)
            intent.putExtra("arg_import_id", importId)
            return intent
        }
    }
}
