/*
 * Hosts a penalty list fragment and swaps in a details fragment when the list reports a selection
 * through OnPenaltySelected. Both fragments use the same fragment_container, so only one is
 * visible at a time.
 */
package com.dorletro.assistant.voice

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dorletro.assistant.voice.component.DaggerVideoActivityComponent
import com.dorletro.assistant.voice.module.VideoActivityModule

class PenaltyActivity : AppCompatActivity(), PenaltyViewFragment.OnPenaltySelected {

    companion object {
        private val TAG = PenaltyActivity::class.java.simpleName
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerVideoActivityComponent.builder().videoActivityModule(
            VideoActivityModule(
                this
            )
        ).applicationComponent(
            MyApplication[this].component
        ).build().inject(this)

        setContentView(R.layout.penalty_info_activity)
        // Adds the list only on a fresh start; after recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                com.dorletro.assistant.R.id.fragment_container, PenaltyViewFragment.newInstance(),
                "fragmentViewList"
            ).commit()
        }
    }

    override fun onPenaltySelected(penaltyModel: PenaltyModel) {

        val detailsFragment = PenaltyDetailsFragment.newInstance(penaltyModel)

        // Use a Fragment Transaction to swap the Fragments displayed.
        supportFragmentManager.beginTransaction().replace(
            com.dorletro.assistant.R.id.fragment_container, detailsFragment,
            "penaltyDetails"
        ).addToBackStack(null).commit()

    }
}
