/*
 * Reacts to a Firebase value snapshot describing the latest release, mapped into AppUpdate. When
 * the built-in VERSION_NAME is older than the snapshot's version, it shows the new-version icon.
 * It also makes the left-panel info block start the update through UpdateClickListener. A null
 * mapping, or an equal or older version, changes nothing.
 */
package com.dorletro.assistant.voice

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.dorletro.assistant.voice.model.AppUpdate
import org.apache.maven.artifact.versioning.DefaultArtifactVersion

class UpdateValueListener(private val activity: MainActivity, private val ctx: Context) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        Log.e("UPDATE-SERVICE-main", dataSnapshot.value.toString())
        val update = dataSnapshot.getValue(AppUpdate::class.java)
        if (update != null) {
            // Versions are compared semantically, so "2.2.10" is newer than a built-in "2.2.8",
            // although a plain string comparison would say otherwise.
            if (DefaultArtifactVersion(BuildConfig.VERSION_NAME) < DefaultArtifactVersion(update.version)) {
                // Only the icon change is posted to the UI thread, while the click listener below
                // is set directly on the thread delivering this callback.
                activity.runOnUiThread {
                    val newVersionIcon = activity.findViewById<ImageView>(R.id.new_version_icon)
                    newVersionIcon.visibility = View.VISIBLE
                }
                Log.e("UPDATE-SERVICE-main", "begin update: ${update.url} - sum: ${update.checksum}")
                activity.findViewById<LinearLayout>(
                        R.id.nav_left_info
                ).setOnClickListener(UpdateClickListener(update, activity, ctx))
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
        Log.e("UPDATE-SERVICE-main", "loadPost:onCancelled", error.toException())
    }
}
