package com.dorletro.assistant.voice.repository

import android.content.Context
import android.util.Log

import com.dorletro.assistant.voice.common.ApiRequest
import com.dorletro.assistant.voice.common.Helper
import com.dorletro.assistant.voice.view.DeviceUpdate

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import javax.inject.Inject

class UpdateRepository @Inject constructor(val context: Context, val apiRequest: ApiRequest, val helper: Helper, val deviceUpdate: DeviceUpdate) {
    val TAG = UpdateRepository::class.java.simpleName
    fun getFileAndInstall(
        url: String,
        checksum: String
    ): Observable<Boolean> {

        return apiRequest.getFile(url)
            .map { response -> response.body()}
            .flatMap { downloadApk(context, url, it.byteStream(), it.contentLength(), checksum) }
            .flatMap { filePath -> install(filePath, checksum) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun downloadApk(context: Context, url: String, input: InputStream, contentLength: Long, checksum: String): Observable<String> {
        return Observable.create<String> {
            val file = File(context.getExternalFilesDir(null)?.absolutePath + "/update.apk")
            if (file.exists()){
                if (helper.getCheckSum(file.absolutePath) == checksum){
                    Log.e(TAG, "File already downloaded")
                    input.close()
                    it.onNext(file.absolutePath)
                    it.onComplete()
                    return@create
                }else{
                    downloadFile(it, file, input)
                }
            }else {
                downloadFile(it, file, input)
            }
        }
    }
    private fun downloadFile(emitter: ObservableEmitter<String>, file: File, input: InputStream){
        Log.e(TAG, "Download new file")
        file.createNewFile()
        val buffer = ByteArray(4 * 1024)
        var read: Int;
        val fileOutputStream = FileOutputStream(file)
        while (true) {
            read = input.read(buffer)
            if (read == -1) {
                break
            }
            fileOutputStream.write(buffer, 0, read)
        }
        fileOutputStream.flush()
        input.close()
        fileOutputStream.close()
        emitter.onNext(file.absolutePath)
        emitter.onComplete()
    }
    fun install(filePath: String, checksum: String): Observable<Boolean> {
        return Observable.create {
            if (filePath.isNotEmpty() && checksum.isNotEmpty() && helper.getCheckSum(filePath) == checksum) {
                deviceUpdate.onUpdate(context, filePath)
                it.onNext(true)
            } else {
                it.onError(Throwable("ERR_CHECKSUM_WRONG"))
            }
        }
    }
}
