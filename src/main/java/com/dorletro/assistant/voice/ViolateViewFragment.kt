/*
 * Shows the details of one ViolateModel in a fragment. Both the secondary constructor and
 * newInstance assign violate, which stores the model under the VIOLATE key in a fresh arguments
 * Bundle. onCreateView later reads it back through the getter and copies its fields into the
 * detail layout.
 */
package com.dorletro.assistant.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

class ViolateViewFragment() : Fragment() {
    // Kept in the arguments Bundle, so the system can recreate the fragment with its model.
    var violate: ViolateModel
        get() = requireArguments().getSerializable(VIOLATE) as ViolateModel
        set(value) { arguments = Bundle().apply { putSerializable(VIOLATE, value) } }

    constructor(violate: ViolateModel) : this() { this.violate = violate }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (violate.status != null) {
            val view: View = inflater.inflate(
                R.layout.fragment_violate_details, container, false
            )
            // Fields are copied as plain text with no formatting. Each violate access goes through
            // the getter and the arguments lookup.
            val time = view.findViewById<TextView>(R.id.violate_time)
            time.text = violate.time
            val place = view.findViewById<TextView>(R.id.violate_place)
            place.text = violate.place
            val unit = view.findViewById<TextView>(R.id.violate_unit)
            unit.text = violate.unit

            val phone = view.findViewById<TextView>(R.id.violate_phone)
            phone.text = violate.phone
            val plate = view.findViewById<TextView>(R.id.violate_plate)
            plate.text = violate.plate
            val status = view.findViewById<TextView>(R.id.violate_status)
            status.text = violate.status
            // This is a substring match. A status containing that phrase keeps the layout's
            // default look; any other status gets the red rounded background and padding in
            // pixels.
            if (!violate.status.contains("Đã xử phạt")) {
                view.findViewById<TextView>(R.id.violate_status).setBackgroundResource(R.drawable.red_violate_status_background_rounded)
                view.findViewById<TextView>(R.id.violate_status).setPadding(16, 8, 16, 8)
            }
            return view
        }
        return null
    }

    companion object {
        private const val VIOLATE = "violate"

        /**
         * Delegates to the model constructor, so the model also ends up in the arguments.
         */
        fun newInstance(violate: ViolateModel): ViolateViewFragment {
            return ViolateViewFragment(violate)
        }
    }
}
