/*
 * Picks which voice command a Vietnamese utterance most resembles by scoring it against a fixed
 * phrase table with Jaro-Winkler similarity, and picks the closest contact name for an utterance
 * the same way. getSentence scores every table entry against the lowercased utterance and returns
 * the best one only when its score reaches 0.8. Each entry also carries a regex and the group
 * indices that hold the command's argument, and test shows these being applied. getText strips
 * diacritics from both sides before scoring and applies no threshold. Every method scores through
 * similarity, which builds a new scorer on each call.
 */
package com.dorletro.assistant.voice.common

import android.util.Log
import org.apache.commons.text.similarity.JaroWinklerSimilarity
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

class StringSimilarity {
    /**
     * Each utterance is compared against the whole phrase text, not just its leading words, so a
     * long utterance scores lower against a short phrase. Order matters on ties: getSentence keeps
     * the earliest of equal scores and test keeps the latest. Entries for "đến" and "tới" share
     * one regex whose first group is that alternation, which is why their argument sits in group
     * 2.
     */
    private val list = arrayOf(
        Sentence("mở video", MyApp.Youtube, "mở video ([^\"]*)" ),
        Sentence("tìm", MyApp.DorletroS1, "tìm ([^\"]*)" ),
        Sentence("tìm gần nhất", MyApp.DorletroS1, "tìm ([^\"]*) gần nhất" ),
        Sentence("chỉ đường đến", MyApp.DorletroS1, "chỉ đường (tới|đến) ([^\"]*)", arrayOf(2) ),
        Sentence("chỉ đường tới", MyApp.DorletroS1, "chỉ đường (tới|đến) ([^\"]*)", arrayOf(2) ),
        Sentence("chỉ đường đến bằng dorletro", MyApp.DorletroS1, "chỉ đường (tới|đến) ([^\"]*) (bằng dorletro)", arrayOf(2) ),
        Sentence("chỉ đường tới bằng dorletro", MyApp.DorletroS1, "chỉ đường (tới|đến) ([^\"]*) (bằng dorletro)", arrayOf(2) ),
        Sentence("chỉ đường tới bằng google", MyApp.GoogleMap, "chỉ đường (tới|đến) ([^\"]*) (bằng google)", arrayOf(2) ),
        Sentence("chỉ đường đến bằng google", MyApp.GoogleMap, "chỉ đường (tới|đến) ([^\"]*) (bằng google)", arrayOf(2) ),
        Sentence("đi đến bằng google", MyApp.GoogleMap, "đi (tới|đến) ([^\"]*) (bằng google)", arrayOf(2) ),
        Sentence("đi tới bằng google", MyApp.GoogleMap, "đi (tới|đến) ([^\"]*) (bằng google)", arrayOf(2) ),
        Sentence("đi đến", MyApp.GoogleMap, "đi (tới|đến) ([^\"]*)", arrayOf(2) ),
        Sentence("đi tới", MyApp.GoogleMap, "đi (tới|đến) ([^\"]*)", arrayOf(2) ),
        Sentence("mở camera", MyApp.DVR, "mở camera ([^\"]*)" ),
        Sentence("khóa video", MyApp.CameraLock, "khóa video([^\"]*)"),
        Sentence("mở khóa video", MyApp.CameraUnlock, "mở khóa video([^\"]*)"),
        Sentence("mở ghi âm", MyApp.CameraVoiceOn, "mở ghi âm([^\"]*)"),
        Sentence("tắt ghi âm", MyApp.CameraVoiceOff, "tắt ghi âm([^\"]*)"),
        Sentence("mở ghi hình", MyApp.CameraRecordOn, "mở ghi hình([^\"]*)"),
        Sentence("tắt ghi hình", MyApp.CameraRecordOff, "tắt ghi hình([^\"]*)"),
        Sentence("chụp ảnh", MyApp.CameraCapture, "chụp ảnh([^\"]*)"),
        Sentence("mở radio", MyApp.Radio, "mở radio([^\"]*)" ),
        Sentence("mở kênh", MyApp.VtvGo, "mở kênh ([^\"]*)" ),
        Sentence("mở vov", MyApp.Vov, "mở vov ([^\"]*)" ),
        Sentence("mở bài bằng Zing Mp3", MyApp.ZingMp3, "mở bài ([^\"]*) (bằng Zing Mp3)" ),
        Sentence("gọi", MyApp.PhoneCall, "gọi ([^\"]*)" ),
        Sentence("gọi số", MyApp.PhoneCallNumber, "gọi số ([^\"]*)" ),
        Sentence("thời tiết", MyApp.Weather, "thời tiết ([^\"]*)" ),
        Sentence("tăng âm thanh", MyApp.Volume, "([^\"]*) âm thanh" ),
        Sentence("giảm âm thanh", MyApp.Volume, "([^\"]*) âm thanh" ),
        Sentence("tắt nhạc Zing Mp3", MyApp.ZingMp3Action, "tắt nhạc Zing Mp3 ([^\"]*)" ),
        Sentence("mở bài", MyApp.DorletroMusicSearch, "mở bài ([^\"]*)" ),
        Sentence("bài hát kế tiếp", MyApp.DorletroMusicNext, "bài hát kế tiếp ([^\"]*)" ),
        Sentence("bài hát trước", MyApp.DorletroMusicPrev, "bài hát trước ([^\"]*)" ),
        Sentence("chơi nhạc", MyApp.DorletroMusicPlay, "chơi nhạc ([^\"]*)" ),
        Sentence("tắt nhạc", MyApp.DorletroMusicPause, "tắt nhạc ([^\"]*)" ),
        Sentence("phạt nguội", MyApp.CheckPhatNguoi, "phạt nguội ([^\"]*)" ),
        Sentence("áp suất", MyApp.ApSuatLop, "áp suất ([^\"]*)" ),
        Sentence("lỗi phạt bao nhiêu tiền", MyApp.SearchPenalty, "(lỗi) ([^\"]*) (phạt bao nhiêu tiền)" , arrayOf(2)),
    )


    /**
     * Puts the longer string first before scoring. The library's result lies between 0 and 1, with
     * 1 for identical strings.
     */
    private fun similarity(word1: String, word2: String): Double {
        var longer = word1
        var shorter = word2
        if (word1.length < word2.length) { // longer should always have greater length
            longer = word2
            shorter = word1
        }

        val jaroWinkler = JaroWinklerSimilarity()

        return jaroWinkler.apply(longer, shorter)
    }

    /**
     * Only lowercases, using the default locale. Unlike getText it keeps diacritics, so table
     * texts must be written with their accents. For input "Mở Video", lowering gives "mở video",
     * which equals the Youtube entry exactly and scores 1.0, above the 0.8 cut-off. An empty
     * table, or scores that are all 0, leave idx at -1 and yield null.
     */
    fun getSentence(text: String): Sentence? {
        val lowerText: String = text.lowercase(Locale.getDefault())
        var idx = -1
        var bestScore = 0.0
        val length = list.size
        for (i in 0..<length) {
            val text = list[i].text
            val conf = similarity(text, lowerText)
            if (conf > bestScore) {
                bestScore = conf
                idx = i
            }
        }
        // getOrNull keeps this log from throwing when no entry scored above 0.
        Log.e("xDebug", "Confidence: $bestScore | Cmd: ${list.getOrNull(idx)?.appName}")
        // The cut-off is inclusive: a best score of exactly 0.8 still returns the entry.
        return if (idx != -1 && bestScore>= 0.8)
            list[idx]
        else
            null
    }

    /**
     * Scores against the normalized copies but returns the contact as given, which relies on both
     * lists keeping the same indices. There is no minimum score, so any contact scoring above 0
     * can be returned. Null comes only from an empty list or from scores that are all 0.
     */
    fun getText(text: String, contacts: List<String>): String? {
        var normalizedContacts = contacts.map { getNormalizeText(it).lowercase(Locale.getDefault()) }
        val lowerText: String = getNormalizeText(text).lowercase(Locale.getDefault())
        var idx = -1
        var bestScore = 0.0
        val length = normalizedContacts.size
        for (i in 0..<length) {
            val text = normalizedContacts[i]
            val conf = similarity(text, lowerText)
            if (conf > bestScore) {
                bestScore = conf
                idx = i
            }
        }
        return if (idx != -1)
            contacts[idx]
        else
            null
    }


    // Strips diacritics by decomposing and removing combining marks
    private fun getNormalizeText(str: String): String {
        // NFD splits a letter such as "ở" into "o" plus combining marks, which the pattern then
        // removes, so "mở" becomes "mo". "đ" has no decomposition and is left as it is.
        val nfdNormalizedString: String = Normalizer.normalize(str, Normalizer.Form.NFD)
        val pattern: Pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        return pattern.matcher(nfdNormalizedString).replaceAll("")
    }

    /**
     * Logs the score of every table entry for each sample utterance, then the winning entry and
     * the argument its regex extracts. Unlike getSentence it does not lowercase and applies no
     * threshold. It uses >=, so later entries win ties and a non-empty table always yields a
     * winner.
     */
    fun test() {
        val list_test = arrayOf(
            "chỉ đường đến 193 trần phú quận 5 bằng dorletro",
            "mở video đan trường",
            "đi đến 193 trần phú quận 5",
            "chỉ đường tới 193 trần phú quận 5 bằng google",
            "đi đến đại học mở" ,
            "đến bitexco" ,
            "tới Vũng Tàu" ,
            "ra Sân bay Tân Sơn Nhất" ,
            "về Thành phố Sa Đéc" ,
            "qua số 3 Trần Nhân Tôn phường 9 quận 5 Hồ Chí Minh" ,
            "đường Trần Phú Quận 5 Thành phố Hồ Chí Minh"
        )
        for (value in list_test) {
            var idx = -1
            var bestScore = 0.0
            val length = list.size
            for (i in 0..<length) {
                val text = list[i].text
                val conf = similarity(text, value)
                Log.d("test-string-conf",value.toString() + " - " + conf + " - " + list.get(i).text + " - ")
                if (conf >= bestScore) {
                    bestScore = conf
                    idx = i
                }
            }

            if (idx != -1) {
                var address = ""
                val regrex = list[idx].regrex
                val result = Regex(regrex).find(value)
                if (result != null) {
                    // Uses only the first listed group. For "chỉ đường đến 193 trần phú quận 5
                    // bằng dorletro" under the regex ending in "(bằng dorletro)", the greedy group
                    // backtracks to leave " bằng dorletro", so group 2 is "193 trần phú quận 5".
                    address = result.groupValues[list[idx].choices[0]]
                }
                Log.d("test-string",value.toString() + " - " + bestScore + " - " + list.get(idx).text + " - " + address)
            }
        }

    }

    // choices holds the regex group indices that carry the command argument
    class Sentence(val text: String, val appName: MyApp, val regrex : String, val choices: Array<Int> = arrayOf(1) )
    /**
     * appName is a separate string from the constant name; DorletroMusicPrev maps to
     * "DorletroMusicPre".
     */
    enum class MyApp(val appName: String) {
        /**
         * appName values are what getSentence logs as the command name.
         */
        Youtube("Youtube"),
        DorletroS1("DorletroS1"),
        GoogleMap("GoogleMap"),
        DVR("DVR"),
        Radio("Radio"),
        VtvGo("VtvGo"),
        CameraLock("CameraLock"),
        CameraUnlock("CameraUnlock"),
        CameraVoiceOn("CameraVoiceOn"),
        CameraVoiceOff("CameraVoiceOff"),
        CameraRecordOn("CameraRecordOn"),
        CameraRecordOff("CameraRecordOff"),
        CameraCapture("CameraCapture"),
        Vov("Vov"),
        ZingMp3("ZingMp3"),
        PhoneCall("PhoneCall"),
        PhoneCallNumber("PhoneCallNumber"),
        Weather("Weather"),
        Volume("Volume"),
        ZingMp3Action("ZingMp3Action"),
        DorletroMusic("DorletroMusic"),
        DorletroMusicSearch("DorletroMusicSearch"),
        DorletroMusicNext("DorletroMusicNext"),
        DorletroMusicPrev("DorletroMusicPre"),
        DorletroMusicPause("DorletroMusicPause"),
        DorletroMusicPlay("DorletroMusicPlay"),
        CheckPhatNguoi("CheckPhatNguoi"),
        SearchPenalty("SearchPenalty"),
        ApSuatLop("ApSuatLop"),
    }
}
