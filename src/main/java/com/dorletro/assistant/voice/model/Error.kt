/*
 * Enumerates user-facing errors, each pairing a code string with a display message that is used
 * exactly as stored.
 */
package com.dorletro.assistant.voice.model

enum class Error (val code: String, val message: String) {
    ERR_UNKNOWN("ERR_UNKNOWN", "Đã có lỗi xảy ra, xin vui lòng thử lại"),
    ERR_NO_VIDEO_FOUND("ERR_NO_VIDEO_FOUND", "Không tìm thấy thông tin video, xin vui lòng thử lại"),
    /**
     * The code here differs from the constant name: it is ERR_PHONE_NOT_FOUND.
     */
    ERR_PHONE_CALL_NOT_FOUND("ERR_PHONE_NOT_FOUND", "Thông tin liên hệ không tồn tại"),
    ERR_YOUTUBE_API("ERR_YOUTUBE_API", "Không thể mở youtube, vui lòng thử lại sau"),
    ERR_DORLETRO_S1_API("ERR_DORLETRO_S1_API", "Không thể mở Dorletro S1, vui lòng thử lại sau"),
    ERR_ZING_MP3_API("ERR_ZING_MP3_API", "Không thể mở Zing Mp3, vui lòng thử lại sau"),
    ERR_WEATHER_API("ERR_WEATHER_API", "Không thể hiển thị dữ liêu thời tiết, vui lòng thử lại sau"),
    ERR_VOICE_API("ERR_VOICE_API", "Không thể mở app giọng nói, vui lòng thử lại sau"),
    ERR_VTVGO_API("ERR_VTVGO_API", "Không thể mở VTV Go, vui lòng thử lại sau"),
    ERR_SERVER_API("ERR_SERVER_API", "Có lỗi kết nối tới máy chủ, vui lòng thử lại sau"),
    /**
     * From here through ERR_PLATE_CHECK_ERROR the code is ERR_SERVER_API, the same as the entry
     * above. A code string alone therefore does not identify one constant, so compare the
     * constants rather than the codes.
     */
    ERR_RADIO_API("ERR_SERVER_API", "Không thể mở radio, vui lòng thử lại sau"),
    ERR_CAMERA_API("ERR_SERVER_API", "Không thể mở camera, vui lòng thử lại sau"),
    ERR_CAMERA_ACTION_API("ERR_SERVER_API", "Không thể thực hiện lệnh này, vui lòng thử lại sau"),
    ERR_PLATE_CHECK_ERROR("ERR_SERVER_API", "Không thể kiểm tra thông tin phạt nguội, vui lòng thử lại sau"),
    ERR_SEARCH_PENALTY_NO_RESULT("ERR_SEARCH_PENALTY_NO_RESULT", "Không tìm thấy thông tin lỗi giao thông"),
    /**
     * Uses the code ERR_USER_DATA, which no other entry carries.
     */
    ERR_PLATE_NOT_EXIST("ERR_USER_DATA", "Vui lòng nhập thông tin biển số xe, để Dorletro có thể kiểm tra thông tin phạt nguội")
}
