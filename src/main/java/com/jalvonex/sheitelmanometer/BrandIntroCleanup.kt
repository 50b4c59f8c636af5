package com.jalvonex.sheitelmanometer

import android.widget.VideoView
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BrandIntroCleanup(val owner: LifecycleOwner, val observer: LifecycleEventObserver, val video: VideoView) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition. It detaches the lifecycle observer, stops playback
     * and lets the screen turn off again.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        video.stopPlayback()
        video.keepScreenOn = false
    }
}
