package com.dorletro.assistant.voice

import android.view.View

object NoOpClickListener : View.OnClickListener {
    /**
     * Placeholder so a view can hold a listener that does nothing.
     */
    override fun onClick(v: View?) {
        // do nothing click no op
    }
}
