package kotlinx.android.synthetic.main.recyclerview_row.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorletro.assistant.voice.R

/** The views of layout recyclerview_row, as the Kotlin Android Extensions plugin exposed them. */
val View.rr_image: ImageView
    get() = findViewById(R.id.rr_image)

/**
 * Each access calls findViewById anew with no caching, so keep the result when using it
 * repeatedly.
 */
val View.rr_name: TextView
    get() = findViewById(R.id.rr_name)

val View.rr_texts: TextView
    get() = findViewById(R.id.rr_texts)
