/*
 * Turns a lowercased voice transcript into map actions by matching it against fixed phrase tables,
 * calling MainPresentation to run a nearby search or a map or settings command, and returning a
 * pipe-separated description of what matched, or "none". detectSearchS2 pulls a search phrase out
 * with regexes supplied by Sentence, splits it into a category part and a center part, and checks
 * the category with isCategoryType. detectS2MapControl walks two DetectInput tables in order. Its
 * two template helpers normalise the text with convertSomeSpecialText, then strip the matched
 * phrases to judge what else was said. The class keeps no fields, so calls need no set-up or
 * order.
 */
package com.dorletro.assistant.voice.common

import android.content.pm.PackageManager
import android.util.Log
import com.dorletro.assistant.voice.common.StringSimilarity.MyApp.DorletroS1
import com.dorletro.assistant.voice.common.StringSimilarity.Sentence
import com.dorletro.assistant.voice.model.DetectInput
import com.dorletro.assistant.voice.present.MainPresentation
import java.util.Locale

/**
 * Holds only companion functions, so callers use them as DetectS2Logic.detectSearchS2(...) without
 * creating an instance.
 */
class DetectS2Logic {
    companion object {
        /**
         * Tries each extraCategoryType entry whose key occurs in the text; the first entry that
         * yields a usable keyword triggers exactly one callS2Search and returns its description,
         * otherwise the result is "none". HashMap iteration does not follow insertion order, so
         * when several keys occur in the text, hashing decides which one is tried first.
         */
        fun detectSearchS2(
            textLowerCase: String,
            mainPresentation: MainPresentation
        ): String {
            var searchCategolyType: String
            // A put with a key that is already present replaces the earlier value, so the map
            // keeps one value per distinct key, namely the last one written.
            val extraCategoryType = HashMap<String, String>().apply {
                put("", "")
                put("", "")
                put("","")
                put("", "")
                put("", "restaurant")
                put("", "cafe")
                put("", "gas_station")
                put("", "bank")
                put("thuốc", "pharmacy")
                put("", "")
                put("", "supermarket")
                put("", "supermarket")
                put("","")
                put("","")
                put("", "car_repair")
                put("", "convenience_store")
            }
            // forEach is inline, so each plain return inside the lambda leaves detectSearchS2 at
            // once, while return@forEach only moves on to the next entry.
            extraCategoryType.forEach { item ->
                val key: String = item.key
                val value: String = item.value
                if (textLowerCase.contains(key)) {
                    var keyword: String? = ""
                    var keyword2: String? = ""
                    val regrex =
                        Sentence(
                            "",
                            DorletroS1,
                            "",
                            arrayOf(2)
                        ).regrex
                    // find returns null when nothing matches, and orEmpty turns that into an empty
                    // keyword; if a match has fewer groups than choices[0], get throws
                    // IndexOutOfBoundsException, so the Sentence pattern must define that group.
                    keyword = Regex(regrex).find(textLowerCase)?.groupValues?.get(
                        Sentence(
                            "",
                            DorletroS1,
                            "",
                            arrayOf(2)
                        ).choices[0]
                    ).orEmpty()
                    val regrex2 =
                        Sentence(
                            "",
                            DorletroS1,
                            "",
                            arrayOf(2)
                        ).regrex
                    keyword2 = Regex(regrex2).find(textLowerCase)?.groupValues?.get(
                        Sentence(
                            "",
                            DorletroS1,
                            "",
                            arrayOf(2)
                        ).choices[0]
                    ).orEmpty()
                    keyword = keyword.trim()
                    keyword2 = keyword2.trim()

                    Log.e("", "keyword $keyword keyword2 $keyword2")

                    // A non-empty second extraction takes precedence over the first; otherwise the
                    // first extraction is kept.
                    if (keyword2.isNotEmpty() && keyword2 !== "null") keyword = keyword2

                    // Each separator in turn cuts away everything up to its last occurrence and
                    // keeps the tail: with a separator "x", "axbxc" becomes "c".
                    val arrayString = arrayOf("", "")
                    var i = 0
                    while (i < arrayString.size) {
                        keyword = keyword!!.split(arrayString[i]).last()
                        i++
                    }
                    // Each separator here keeps only the text before its first occurrence: with a
                    // separator "x", "axbxc" becomes "a".
                    val array1String = arrayOf("", "")
                    var j = 0
                    while (j < array1String.size) {
                        keyword = keyword!!.split(array1String[j]).first()
                        j++
                    }
                    // Returning here ends the whole detection with "none", not just this map
                    // entry.
                    if (keyword.contains("")) {
                        return "none"
                    }
                    // An empty keyword is only accepted for the empty key; otherwise try the next entry
                    if (keyword.trim().isNotEmpty() || key == "") {
                        keyword = keyword.trim()
                        var centerSearch = ""
                        var categorySearch = ""
                        // The text before the first "quanh" becomes the category and the text
                        // after the last one becomes the center. For example "a quanh b" gives "a"
                        // and "b", and in "a quanh b quanh c" the middle "b" is dropped.
                        if (keyword.contains("quanh")) {
                            val parts = keyword.split("quanh")
                            categorySearch = parts.first().trim()
                            centerSearch = parts.last().trim()
                        } else if (keyword.contains("")) {
                            val parts = keyword.split("")
                            categorySearch = parts.first().trim()
                            centerSearch = parts.last().trim()
                        }

                        Log.e(
                            "",
                            "keyword $keyword , centerSearch $centerSearch"
                        )

                        // Both parts are empty when neither splitter occurs, or when both sides
                        // were blank. The whole keyword then goes to an exact category check, and
                        // a plain POI search is the fallback.
                        if (categorySearch.isEmpty() && centerSearch.isEmpty()) {
                            if (isCategoryType(keyword)){
                                mainPresentation.callS2Search(
                                    isNearByCategory = true,
                                    isNearByDestination = false,
                                    keyword = keyword,
                                    centerSearch = null
                                )
                                // Result format is keyword, function name and category, joined
                                // with "| ", and the keyword fills both the first and the last
                                // field.
                                return "$keyword| searchNearbyCategory| $keyword"
                            }
                            searchCategolyType = value
                            mainPresentation.callS2Search(
                                isNearByCategory = false,
                                isNearByDestination = false,
                                keyword = keyword,
                                centerSearch = null
                            )

                            return "$keyword| searchNearbyPoi"
                        } else {
                            // The category counts as a type only when isCategoryType finds an
                            // exact match; otherwise isNearByCategory is sent as false below.
                            searchCategolyType = ""
                            if (isCategoryType(categorySearch)) {
                                searchCategolyType = categorySearch
                            }

                            Log.e(
                                "",
                                "keyword " + keyword + " , categorySearch " + searchCategolyType + ", centerSearch " + centerSearch
                            )

                            "" .split("|").forEachIndexed{ _, s ->
                                if (s == centerSearch){
                                    // Reached when centerSearch equals one of the pipe-separated
                                    // entries being scanned. The center is then not passed on, and
                                    // the destination flag is set instead.
                                    mainPresentation.callS2Search(
                                        isNearByCategory = searchCategolyType.isNotEmpty(),
                                        isNearByDestination = true,
                                        keyword = categorySearch,
                                        centerSearch = null
                                    )
                                    return "$categorySearch| searchNearbyDestination| $searchCategolyType"
                                }
                            }
                            // For example "x quanh" splits into "x " and "", so the center is
                            // empty and funName is "searchNearbyCategory"; "x quanh y" gives
                            // "searchNearbyCategoryWithCenterPoint".
                            val funName = if (centerSearch.isNotEmpty()) "searchNearbyCategoryWithCenterPoint" else "searchNearbyCategory"
                            mainPresentation.callS2Search(
                                isNearByCategory = searchCategolyType.isNotEmpty(),
                                isNearByDestination = false,
                                keyword = categorySearch,
                                centerSearch = centerSearch
                            )
                            // Four fields are returned: the full keyword, the chosen function
                            // name, the category text and the center text.
                            return "$keyword| $funName| $categorySearch| $centerSearch"
                        }
                    } else return@forEach
                }
            }
          // Reached when no key occurs in the text, or when every matching entry was skipped
          // because its keyword came out blank.
          return "none"
        }

        /**
         * Fires go-home when the first condition holds and none of the media words (such as
         * "phim", "clip" or "video") appear. Otherwise it fires go-work on the first arrDirection
         * phrase found. The result is "none" only when neither branch calls the presenter.
         */
        fun dectectS2NavigationWithSavedLocation(textLowerCase: String, mainPresentation: MainPresentation): String {
            var command = ""
            if ((textLowerCase.contains("") || textLowerCase.contains(""))
                && !(textLowerCase.contains("phim") ||
                    textLowerCase.contains("") ||
                    textLowerCase.contains("") ||
                    textLowerCase.contains("clip") ||
                    textLowerCase.contains("video"))
            ) {
                mainPresentation.onCallS2Action("map_control_s2","go-home")
                command = ""
            } else {
                val arrDirection = arrayOf(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                command = "none"
                // break stops the scan, so onCallS2Action runs at most once even when several
                // phrases occur.
                for (dir in arrDirection) {
                    if (textLowerCase.contains(dir)) {
                        mainPresentation.onCallS2Action("map_control_s2","go-work")
                        command = ""
                        break
                    }
                }
            }
            return command
        }

        /**
         * Entries are tried in table order and the first accepted one wins, so earlier entries
         * take priority over later ones that share phrases. An accepted entry calls onCallS2Action
         * with the command and returns it followed by "| controlS2".
         */
        fun detectS2MapControl(
            textLowerCase: String,
            mainPresentation: MainPresentation
        ): String {
            var command: String
            val arrDetectMapControl = arrayOf(
                DetectInput("zoom-in","phóng to"),
                DetectInput("zoom-out", ""),
                DetectInput("zoom-out",""),
                DetectInput("view-2dn",""),
                DetectInput("view-2d",""),
                DetectInput("view-3d",""),
                DetectInput("color-night",""),
                DetectInput("color-day","nền sáng|ngày|ban ngày|day"),
                DetectInput("color-auto",""),
                DetectInput("color-auto","")
            )
            for (item in arrDetectMapControl) {
                command = detectMapControlActionWithTemplate(item.commandWhenSuccess, item.stringDetect, textLowerCase)
                if (command != "none") {
                    mainPresentation.onCallS2Action("map_control_s2",command)
                    return "$command| controlS2"
                }
            }

            // This table is consulted only when no display entry matched, and its helper tolerates
            // up to three leftover characters instead of one.
            val arrDetectMapFunction = arrayOf(
                DetectInput("silent-mode-on",""),
                DetectInput("silent-mode-off",""),
                DetectInput("delete-route",""),
                DetectInput("main-menu","trở về màn hình chính|về màn hình chính|trở lại màn hình chính|ra màn hình chính|mở màn hình chính|màn hình chính"),
                DetectInput("state-map",""),
                DetectInput("state-history","trở lại màn hình lịch sử|mở màn hình lịch sử|màn hình lịch sử"),
                DetectInput("state-saved_location","trở lại màn hình dữ liệu riêng|mở màn hình dữ liệu riêng|màn hình dữ liệu riêng"),
                DetectInput("exitS2","thoát dorletro s2|thoát s2"),
                DetectInput("soundSettings-voice_muted-on",""),
                DetectInput("soundSettings-voice_muted-off",""),
                DetectInput("soundSettings-alert_muted-on",""),
                DetectInput("soundSettings-alert_muted-off",""),
                DetectInput("soundSettings-voice_guidance-on",""),
                DetectInput("soundSettings-voice_guidance-off",""),
                DetectInput("changeVoiceAssets-Vie_f1_lua_e1dot1",""),
                DetectInput("changeVoiceAssets-Vie_f2_lua_e1dot1","đổi giọng nói dẫn đường lâm diệu hoa|đổi giọng nói lâm diệu hoa"),
                DetectInput("changeVoiceAssets-Vie_f3_lua_e1dot1","đổi giọng nói dẫn đường hồng vân|đổi giọng nói hồng vân|đổi giọng nói dẫn đường hồng vân|đổi giọng nói hồng vân")
            )

            for (item in arrDetectMapFunction) {
                command = detectMapFuntionActionWithTemplate(item.commandWhenSuccess, item.stringDetect, textLowerCase)
                if (command != "none") {
                    mainPresentation.onCallS2Action("map_control_s2",command)
                    return "$command| controlS2"
                }
            }
            return "none"
        }

        /**
         * Accepts when any alternative in stringDetect occurs in the normalised text, then removes
         * all alternatives and checks the leftover. Certain words in the leftover force
         * acceptance, two or more leftover characters reject, and anything shorter accepts.
         */
        private fun detectMapControlActionWithTemplate(
            commandWhenSuccess: String,
            stringDetect: String,
            valueInput: String
        ): String {
            var textContains: String
            var replaceWithText: String
            // The input is lowercased again here, so the result does not depend on the caller
            // having done it.
            val value = valueInput.lowercase(Locale.getDefault())
            var isActionTrue = false

            //Khử các từ đặc biệt
            textContains = convertSomeSpecialText(value)

            val arrayTextDetect = stringDetect.split("|")
            for (j in arrayTextDetect.indices) {
                // Only the presence of some alternative matters, so the scan stops at the first
                // one found.
                if (textContains.contains(arrayTextDetect[j])) {
                    isActionTrue = true
                    break
                }
            }

            if (isActionTrue) {
                replaceWithText = arrayTextDetect.toList().replaceStringWith(textContains)

                if (replaceWithText.contains("") || replaceWithText.contains("map") || replaceWithText.contains("") || replaceWithText.contains("")) return commandWhenSuccess

                // Spaces count toward the length, so a single extra space plus one letter is
                // already enough to reject; text that equals an alternative exactly leaves a
                // leftover of length 0 and is accepted.
                if (replaceWithText.length >= 2) return "none"

                return commandWhenSuccess
            } else return "none"
        }

        /**
         * Same matching as detectMapControlActionWithTemplate, but with no word-based override and
         * a looser threshold. Leftovers of up to three characters are accepted, so for "về màn
         * hình chính", normalisation aside, the main-menu alternative removes everything and
         * main-menu is returned.
         */
        private fun detectMapFuntionActionWithTemplate(commandWhenSuccess: String,
                                                  stringDetect: String,
                                                  valueInput: String
        ): String {
            var textContains: String
            var replaceWithText: String
            val value = valueInput.lowercase(Locale.getDefault())
            var isActionTrue = false

            //Khử các từ đặc biệt
            textContains = convertSomeSpecialText(value)

            val arrayTextDetect = stringDetect.split("|")
            for (j in arrayTextDetect.indices) {
                if (textContains.contains(arrayTextDetect[j])) {
                    isActionTrue = true
                    break
                }
            }

            if (isActionTrue) {
                replaceWithText = arrayTextDetect.toList().replaceStringWith(textContains)
                if (replaceWithText.length >= 4) return "none"

                return commandWhenSuccess
            } else return "none"
        }

        /**
         * Removes each phrase in list order, and order matters: for "nền sáng|ngày|ban ngày|day",
         * removing "ngày" from "ban ngày" first leaves "ban ", so the later "ban ngày" no longer
         * matches and the leftover has length 4.
         */
        private fun List<String>.replaceStringWith(value: String): String {
            var tempValue: String = value
            for (id in this) {
                tempValue = tempValue.replace(id, "")
            }
            return tempValue
        }

        /**
         * Replaces by matching index, so both arrays must keep the same length; a shorter
         * replacement array makes the indexing throw. Replacements apply one after another, so a
         * later pair can act on text produced by an earlier one.
         */
        private fun convertSomeSpecialText(value: String): String {
            var returnString = value
            val listTextReplace = arrayOf("","","","","","","","","","","","","","","")
            val listTextReplaceWith = arrayOf("","","","","","","","","","","","","","","")
            for (i in 0 until listTextReplace.size){
                returnString = returnString.replace(listTextReplace[i],listTextReplaceWith[i])
            }
            return returnString
        }

        /**
         * Matches only by exact equality with the whole keyword, not by substring. The list is
         * rebuilt on every call.
         */
        private fun isCategoryType(keyword: String): Boolean {
            val category = mutableListOf(
                "",
                "","","",
                "","","",
                "","","",
                "","",""
            )
            val listExtraStringOld ="audi/bmw/ford/honda oto/hyundai/isuzu/kia/lexus/mazda/mercedes-benz/mitsubishi/peugeot/porsche/subaro/suzuki oto/vinfast/thaco"
            // Splitting only on "/" keeps multi-word names such as "honda oto" as one entry; the
            // 17 names each get two prefixed entries, adding 34 to the list.
            val listExtraTring = listExtraStringOld.split("/")
            for (item in listExtraTring){
                category.add("" + item)
                category.add("" + item)
            }
            for (id in category) {
                if (id == keyword) return true
            }
            return false
        }

        /**
         * getPackageInfo throws NameNotFoundException when the package is absent, which maps to
         * false; its return value is ignored, and other exceptions still propagate to the caller.
         */
        fun isS2Installed(packageManager: PackageManager): Boolean {
            return try {
                packageManager.getPackageInfo("", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
