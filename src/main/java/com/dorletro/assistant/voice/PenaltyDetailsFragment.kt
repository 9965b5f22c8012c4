/*
 * Shows one PenaltyModel through data binding. newInstance stores the model in the arguments
 * bundle so it survives recreation, and onCreateView reads it back and hands it to the binding.
 */
package com.dorletro.assistant.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dorletro.assistant.voice.databinding.FragmentPenaltyDetailsBinding

class PenaltyDetailsFragment : Fragment() {
    companion object {
        private const val PENALTYMODEL = "model"

        fun newInstance(penaltyModel: PenaltyModel): PenaltyDetailsFragment {
            val bundle = Bundle()
            bundle.putSerializable(PENALTYMODEL, penaltyModel)
            val fragment =
                PenaltyDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentPenaltyDetailsBinding.inflate(inflater, container, false)
        // Requires creation through newInstance: without arguments the !! throws, and a stored
        // value of another type fails the cast.
        val penaltyModel = arguments!!.getSerializable(
            PENALTYMODEL
        ) as PenaltyModel
        binding.penaltyModel = penaltyModel
        return binding.root
    }
}
