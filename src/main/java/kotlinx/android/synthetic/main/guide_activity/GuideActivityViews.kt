package kotlinx.android.synthetic.main.guide_activity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorletro.assistant.voice.R

/** The view of layout guide_activity, as the Kotlin Android Extensions plugin exposed it. */
val Activity.recycle_view: RecyclerView
    get() = findViewById(R.id.recycle_view)
