/*
 * Shows a scrolling guide of sample voice commands, one row per entry. The activity builds its
 * dependency component from the application's shared component, then inflates its layout and gives
 * the list a vertical LinearLayoutManager and a GuideAdapter over the fixed datas array. The
 * adapter inflates one recyclerview_row per visible slot and fills it from the Item at that
 * position, so the list's order and length come straight from datas.
 */
package com.dorletro.assistant.voice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorletro.assistant.voice.component.DaggerVideoActivityComponent
import com.dorletro.assistant.voice.module.VideoActivityModule

import kotlinx.android.synthetic.main.guide_activity.*
import kotlinx.android.synthetic.main.recyclerview_row.view.*

class GuideActivity : AppCompatActivity() {

    // One guide row: image is a drawable resource id for setImageResource, appname is the heading,
    // and texts is a newline-separated block of example phrases shown as written.
    class Item(val image: Int, val appname: String, val texts: String)

    // Adapter over a fixed array that sends no change notifications, so rows show datas as it was
    // when they were bound.
    class GuideAdapter(val context: Context, val datas: Array<Item>) :
        RecyclerView.Adapter<GuideAdapter.ViewHolder>() {

        class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            /**
             * attachToRoot is false because RecyclerView adds the row itself; parent is still
             * passed so the row's layout params resolve against it.
             */
            val view = LayoutInflater.from(context).inflate(R.layout.recyclerview_row, parent, false)
            return ViewHolder(view)
        }

        /**
         * Row count equals the array length, twelve for the datas below, so every position passed
         * to onBindViewHolder is a valid index.
         */
        override fun getItemCount() = datas.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = datas[position]
            // Rows are recycled, so all three views are set on every bind; skipping one would
            // leave the previous item's value showing.
            holder.view.rr_image.setImageResource(item.image)
            holder.view.rr_name.text = item.appname
            holder.view.rr_texts.text = item.texts
        }
    }

    // Guide content in display order, with each phrase on its own line.
    val datas = arrayOf(
        Item(R.mipmap.s2, "Dorletro S2", "- Chế độ nền tối / Chế độ ban đêm \n- Chế độ nền sáng / Chế độ ban ngày\n- Chế độ nền bản đồ tự động / màu bản đồ tự động\n- Phóng to / Thu nhỏ + bản đồ\n- Chế độ + 2D / 3D / 2DN\n- Tắt / bật + âm thanh\n- Tắt / bật + tất cả giọng nói\n- Tắt / bật + giọng nói các cảnh báo/giọng nói cảnh báo\n- Tắt / bật + giọng nói dẫn đường\n- Đổi giọng nói dẫn đường / Đổi giọng nói + MC Lê Yến / Lê Yến / Thái Ngọc Bích / Thanh Thuỷ\n- Màn hình bản đồ - Về / trở lại / ra / mở / trở về màn hình bản đồ\n- Màn hình chính - Về / trở lại / ra / mở / trở về màn hình chính\n- Màn hình lịch sử - Mở / Trở lại + màn hình lịch sử\n- Màn hình dữ liệu riêng - Trở lại / Mở + màn hình dữ liệu riêng\n- Về nhà / đi về\n- Tới / đến + công ty / văn phòng\n- Tìm trạm xăng / Tìm trạm xăng petrolimex\n- Tìm + bãi đỗ xe / khách sạn / quán cà phê / ngân hàng / sân gôn / ...\n- Tìm + đại lý Audi/BMW/Ford/Honda oto/Hyundai ...\n- Tìm trạm xăng quanh khách sạn New world\n- Tìm khách sạn quanh điểm đến (nếu đang có lộ trình)\n- Xóa lộ trình / Huỷ lộ trình\n- Thoát Dorletro S2 / Thoát S2\n"),
        Item(R.mipmap.s1, "Dorletro S1", "- Chỉ đường tới số 12 Lê Lợi Quận 1 Hồ Chí Minh\n- Chỉ đường đến số 12 Lê Lợi Quận 1 Hồ Chí Minh\n- Chỉ đường đến số 12 Lê Lợi Quận 1 Hồ Chí Minh bằng Dorletro S1\n- Chỉ đường tới số 12 Lê Lợi Quận 1 Hồ Chí Minh bằng Dorletro S1"),
        Item(R.mipmap.gmap, "Google map", "- Chỉ đường đến số 12 Lê Lợi Quận 1 Hồ Chí Minh bằng Google Maps\n- Chỉ đường tới số 12 Lê lợi Quận 1 hồ chí minh bằng Google Maps\n- Đi đến số 12 Lê Lợi Quận 1 Hồ Chí Minh\n- Đi tới số 12 Lê Lợi Quận 1 Hồ Chí Minh"),
        Item(R.mipmap.penalty_thumb, "Phạt Nguội", "- Kiểm tra Phạt Nguội"),
        Item(R.mipmap.youtube, "Youtube", "- Mở video Đan Trường"),
        Item(R.mipmap.vmusic, "Dorletro Music", "- Mở bài Vì Yêu\n- Chơi nhạc\n- Tắt nhạc"),
        Item(R.mipmap.zing, "Zing Mp3", "- Mở bài hát Em của ngày hôm qua bằng Zing Mp3\n- Tắt nhạc Zing Mp3"),
        Item(R.mipmap.vtv, "VTV Online", "- Mở kênh VTV3"),
        Item(R.mipmap.vov, "VOV Online", "- Mở VOV giao thông"),
        Item(R.mipmap.radio, "Radio", "- Mở Radio"),
        Item(R.mipmap.weather, "Thời tiết", "- Thời tiết Hồ Chí Minh"),
        Item(R.mipmap.call, "Gọi điện thoại", "- Gọi Minh Tuấn\n- Gọi số 19001234")
    )

    companion object {
        private val TAG = GuideActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MyApplication's component exists only after MyApplication.onCreate has run, and
        // MyApplication[this] casts the application object, so this throws if the application is
        // another class.
        DaggerVideoActivityComponent.builder().videoActivityModule(
            VideoActivityModule(
                this
            )
        ).applicationComponent(
            MyApplication[this].component
        ).build().inject(this)

        // The layout must be set before recycle_view is used, since that synthetic property looks
        // the view up in the inflated content.
        setContentView(R.layout.guide_activity)
        recycle_view.layoutManager = LinearLayoutManager(this)
        recycle_view.adapter = GuideAdapter(this, datas)

    }
}
