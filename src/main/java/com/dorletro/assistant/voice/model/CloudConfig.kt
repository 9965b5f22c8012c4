/*
 * Groups nullable credential and endpoint strings into three inner classes. Three top-level fields
 * expose them, each starting as a fresh instance, so callers always get a non-null group whose
 * members may still be null.
 */
package com.dorletro.assistant.voice.model

class CloudConfig {
    inner class GoogleApi {
        var MapApiKey: String? = null
    }

    inner class AliyunApi {
        var KeyId: String? = null
        var SecretKey: String? = null
        var BucketName: String? = null
        var ServerUrl: String? = null
    }

    inner class MapCollectionApi {
        var KeyId: String? = null
        var SecretKey: String? = null
        var BucketName: String? = null
        var ServerUrl: String? = null
    }

    var Google: GoogleApi = GoogleApi()
    var Aliyun: AliyunApi = AliyunApi()
    var AliyunMapCollection: MapCollectionApi = MapCollectionApi()
}
