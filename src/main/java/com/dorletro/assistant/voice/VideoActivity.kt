/*
 * Plays an HLS stream whose address comes from the launching intent's url extra, using ExoPlayer
 * in a PlayerView. onCreate injects dependencies, picks artwork and background by address and
 * wires the fullscreen icon as a toggle over the shared fullscreen flag. The player is created and
 * released in paired lifecycle callbacks chosen by API level. Each creation also forces fullscreen
 * through a simulated click on that icon.
 */
package com.dorletro.assistant.voice

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.dorletro.assistant.voice.component.DaggerVideoActivityComponent
import com.dorletro.assistant.voice.module.VideoActivityModule

class VideoActivity: AppCompatActivity() {
    private val TAG = VideoActivity::class.java.simpleName
    /**
     * Filled from the intent in onCreate and read by initializePlayer, so it is set before the
     * player is built.
     */
    var STREAM_URL = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before setContentView and needs the application-wide component obtained
        // from MyApplication.
        DaggerVideoActivityComponent.builder()
            .videoActivityModule(VideoActivityModule(this))
            .applicationComponent(MyApplication.get(this).component)
            .build()
            .inject(this)
        setContentView(R.layout.video)
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            val url = bundle.getString("url")
            url?.let {
                // One particular stream gets a logo as default artwork and a fixed background
                // colour; every other address clears both so the defaults apply.
                if (url == "http://203.0.113.10:1935/live/channel1/playlist.m3u8") {
                    findViewById<PlayerView>(R.id.playerView).setDefaultArtwork(
                        resources.getDrawable(R.mipmap.voh_logo))
                    // The ARGB literal is a Long and is narrowed to the signed Int the colour API
                    // expects.
                    findViewById<PlayerView>(R.id.playerView).background = ColorDrawable(0xFFBA1B1F.toInt())
                } else {
                    findViewById<PlayerView>(R.id.playerView).setDefaultArtwork(null as Drawable?)
                    findViewById<PlayerView>(R.id.playerView).background = null
                }
                // Set only when the url extra is present.
                STREAM_URL = url
            }
        }
        findViewById<ImageView>(R.id.exo_fullscreen_icon).setOnClickListener {
            // When fullscreen is true the icon exits fullscreen: this branch shows the system bars
            // and action bar again and lets the player wrap its content height.
            if (fullscreen) {
                findViewById<ImageView>(R.id.exo_fullscreen_icon).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_fullscreen_open
                    )
                )

                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                supportActionBar?.show()
                // Orientation is landscape in both states; only the bars and the player height
                // differ.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                val params = findViewById<PlayerView>(R.id.playerView).layoutParams as RelativeLayout.LayoutParams
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                findViewById<PlayerView>(R.id.playerView).layoutParams = params
                fullscreen = false
            } else {
                findViewById<ImageView>(R.id.exo_fullscreen_icon).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_fullscreen_close
                    )
                )
                // Immersive sticky keeps bars hidden, and a swipe reveals them only briefly
                // without leaving the mode.
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                supportActionBar?.hide()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                val params = findViewById<PlayerView>(R.id.playerView).layoutParams as RelativeLayout.LayoutParams
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                // Matching the parent in both dimensions makes the player fill the RelativeLayout.
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT
                findViewById<PlayerView>(R.id.playerView).layoutParams = params
                fullscreen = true
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    /**
     * Starts false, so the click fired in initializePlayer switches to fullscreen; a later start
     * that finds it already fullscreen keeps it.
     */
    var fullscreen: Boolean = false
    /**
     * Creates a new player on each call, which releasePlayer later frees in the paired lifecycle
     * callback.
     */
    private fun initializePlayer() {
        player = ExoPlayerFactory.newSimpleInstance(this)
        // The HTTP data source sends a user agent built from the app's details and the given name.
        val dataSourceFactory = DefaultHttpDataSourceFactory( Util.getUserAgent(this, "mediaPlayerSample"))
        val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(STREAM_URL))
        // Both flags false: prepare keeps the current position and player state instead of
        // resetting them.
        player.prepare(mediaSource, false, false)
        player.playWhenReady = true
        // A transparent shutter lets the artwork or background set in onCreate show before the
        // first frame is rendered.
        findViewById<PlayerView>(R.id.playerView).setShutterBackgroundColor(Color.TRANSPARENT)
        findViewById<PlayerView>(R.id.playerView).player = player
        // Keeps the display awake while the player view is on screen.
        findViewById<PlayerView>(R.id.playerView).keepScreenOn  =true
        findViewById<PlayerView>(R.id.playerView).requestFocus()
        if (!fullscreen) findViewById<ImageView>(R.id.exo_fullscreen_icon).callOnClick()
    }

    /**
     * Assigned only in initializePlayer, which the lifecycle pairing runs before releasePlayer.
     */
    private lateinit var player: SimpleExoPlayer

    private fun releasePlayer() {
        player.release()
    }

    /**
     * From API 24 an activity can stay visible while paused in multi-window mode, so there the
     * player lives from onStart to onStop.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) initializePlayer()
    }

    /**
     * Older API levels tie the player to onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= 23) initializePlayer()
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) releasePlayer()
    }

    /**
     * Mirrors onStart, so each player created there is released once.
     */
    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) releasePlayer()
    }
}
