/*
 * Loads a list of penalty records over HTTP and shows them in a RecyclerView, passing the tapped
 * record to the host activity. onAttach requires the host to implement OnPenaltySelected, shows a
 * progress dialog and runs getPenalties on a background thread. When that finishes, the result
 * replaces the shared penalties array, and the UI thread notifies the adapter and hides the dialog
 * half a second later. onCreateView builds its own adapter and stores it in adapter, so the
 * notification reaches whichever adapter the field holds when it runs. Rows appear only after the
 * fetch replaces the empty array.
 */
package com.dorletro.assistant.voice

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorletro.assistant.voice.databinding.RecyclerItemPenaltyModelBinding
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import org.json.JSONArray

class PenaltyViewFragment : Fragment() {
    /**
     * Set twice: first in onAttach, then replaced by the adapter attached to the RecyclerView in
     * onCreateView.
     */
    lateinit var adapter: PenaltyListAdapter
    lateinit var listener: OnPenaltySelected
    lateinit var circularProgress: ProgressDialog
    /**
     * Starts empty in onAttach and is replaced as a whole by the background fetch; the adapter
     * reads it by position and never changes it in place.
     */
    lateinit var penalties: Array<PenaltyModel>

    override fun onAttach(context: Context){
        super.onAttach(context)
        // The host activity must implement the callback; any other context ends attachment with a
        // ClassCastException.
        if(context is OnPenaltySelected){
            listener = context
            adapter = PenaltyListAdapter(context)
            this.circularProgress = ProgressDialog(context)
            this.circularProgress.setTitle("Thông tin luật giao thông")
            this.circularProgress.setMessage("Đang tải nội dung. Xin vui lòng đợi trong giây lát...")
            // Not cancelable, so the user cannot dismiss it before the fetch completes.
            this.circularProgress.setCancelable(false)
            this.penalties = arrayOf()
            // show it
            this@PenaltyViewFragment.activity?.runOnUiThread {
                this.circularProgress.show()
            }
            // getPenalties blocks on network I/O, so it runs on AsyncTask's background executor
            // instead of the UI thread.
            AsyncTask.execute {
                this.penalties = getPenalties().toTypedArray()
                // RecyclerView updates must happen on the UI thread, so the refresh is posted back
                // there.
                this@PenaltyViewFragment.activity?.runOnUiThread {
                    adapter.notifyDataSetChanged()
                    // The Handler is created inside the UI-thread block, so it binds to the main
                    // looper; the dialog stays up 500 ms after the list refreshes.
                    Handler().postDelayed(
                        { this.circularProgress.hide() }, 500)
                }
            }
        } else {
            throw ClassCastException(context.toString() + " must implement OnPenaltySelected.")
        }
    }

    /**
     * Implemented by the host activity, which onAttach stores as listener.
     */
    interface OnPenaltySelected{
        fun onPenaltySelected(penaltyModel: PenaltyModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_view_list, container, false)
        val context = activity as Context
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Replaces the adapter created in onAttach, so the pending fetch notifies this one.
        recyclerView.adapter = PenaltyListAdapter(context)
        adapter = recyclerView.adapter as PenaltyListAdapter
        return rootView
    }

    inner class PenaltyListAdapter (context: Context) : RecyclerView.Adapter<ViewHolder>() {
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {

            val recyclerItemPenaltyModelBinding = RecyclerItemPenaltyModelBinding.inflate(layoutInflater, viewGroup, false)
            return ViewHolder(recyclerItemPenaltyModelBinding.root, recyclerItemPenaltyModelBinding)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
            // Reads the fragment's current array on every bind, so after penalties is replaced a
            // full notify is enough to show the new rows.
            val penalty = this@PenaltyViewFragment.penalties[i]
            viewHolder.setData(penalty)
            // The listener captures this row's model, so a recycled holder gets a listener for its
            // new row on each bind.
            viewHolder.itemView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    listener.onPenaltySelected(penalty)
                }

            })
        }

        override fun getItemCount(): Int {
            return penalties.size
        }
    }

    /**
     * Setting the binding's penaltyModel variable lets the row layout's binding expressions fill
     * in the item.
     */
    inner class ViewHolder(itemView: View, private val recyclerItemPenaltyModelBinding: RecyclerItemPenaltyModelBinding) : RecyclerView.ViewHolder(itemView) {

        fun setData(penaltyModel: PenaltyModel) {
            this.recyclerItemPenaltyModelBinding.penaltyModel = penaltyModel
        }
    }

    /**
     * Sends a blocking GET and turns the JSON array in the body into PenaltyModel instances. A
     * non-200 response gives an empty list. Any exception, including a failed cast of id or
     * category, is printed and also gives an empty list, dropping rows already parsed.
     */
    @Throws(IOException::class)
    fun getPenalties(): MutableList<PenaltyModel> {
        var penalties: MutableList<PenaltyModel> = ArrayList()
        try {
            val url = URL("http://backend.example/api/v1/penalty/")
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            // Turns off the HTTP cache so each load reads the server's current data.
            conn.useCaches = false
            // Reading responseCode sends the request; the body is read only for HTTP 200.
            val responseCode = conn.responseCode;
            Log.d("CronLog", "POST Response Code :  $responseCode")
            Log.d("CronLog", "POST Response Message : " + conn.responseMessage)

            if (responseCode == HttpURLConnection.HTTP_OK) {
                val `is` = conn.inputStream
                val rd = BufferedReader(InputStreamReader(`is`))
                var line: String?
                val response = StringBuffer()
                // readLine strips line terminators, so a multi-line body is joined without
                // newlines, which JSON parsing tolerates.
                while (rd.readLine().also { line = it } != null) {
                    response.append(line)
                }
                rd.close()
                val jsonStr = response.toString()
                Log.d("Penalties", jsonStr)
                val jsonArray = JSONArray(jsonStr)
                for (i in 0 until jsonArray.length()) {
                    val json = jsonArray.getJSONObject(i)
                    // get throws for a missing key, and a JSON null becomes the text "null"
                    // through toString. id and category must parse as Int: a decimal such as 2.5
                    // or a quoted "2" fails the cast and aborts the whole list.
                    penalties.add(
                        PenaltyModel(
                            json["id"] as Int,
                            json["name"].toString(),
                            json["content"].toString(),
                            json["extra"].toString(),
                            json["image"].toString(),
                            json["category"] as Int
                        )
                    )
                }
            }
            return penalties
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ArrayList()
    }

    companion object {

        fun newInstance(): PenaltyViewFragment {
            return PenaltyViewFragment()
        }
    }
}
