/*
 * Shows a QR code of the value from Helper().generatedIMEI. onCreate injects barCodeGenerator
 * through Dagger, sets the layout, then calls initialize. initialize renders the bitmap on the
 * computation scheduler and puts it into the ImageView on the main thread, or shows a toast on
 * error. The subscription is held in disposes and cleared in onDestroy, so the callback cannot
 * reach a destroyed activity.
 */
package com.dorletro.assistant.voice

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.dorletro.assistant.voice.common.BarCodeGenerator
import com.dorletro.assistant.voice.common.Helper
import com.dorletro.assistant.voice.component.DaggerVideoActivityComponent
import com.dorletro.assistant.voice.module.VideoActivityModule
import com.google.zxing.BarcodeFormat

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class BarcodeActivity : AppCompatActivity() {
    private val TAG: String = javaClass.simpleName
    @Inject
    lateinit var barCodeGenerator: BarCodeGenerator
    val disposes = CompositeDisposable()

    var imei: String = ""

    override fun onDestroy() {
        disposes.clear()
        super.onDestroy()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initialize, because createQRCode reads the lateinit
        // barCodeGenerator, and reading it unset throws.
        DaggerVideoActivityComponent
            .builder()
            .videoActivityModule(VideoActivityModule(this))
            .applicationComponent(MyApplication.get(this).component)
            .build().inject(this)

        // The layout must be set before the result arrives, since the callback looks up
        // R.id.barcode.
        setContentView(R.layout.barcode)

        initialize()
    }

    private fun initialize() {
        imei = Helper().generatedIMEI
        disposes.add(createQRCode(imei).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                val imgV: ImageView = findViewById(R.id.barcode)
                imgV.setImageBitmap(it)
            }, {
                Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
            })
        )
    }

    /**
     * The Observable is cold and does nothing until it is subscribed. It then emits one 500×500
     * bitmap and completes, or it errors if the generator returns null.
     */
    fun createQRCode(content: String): Observable<Bitmap> {
        return Observable.create(
            ObservableOnSubscribe { emitter: ObservableEmitter<Bitmap> ->

                val bmp = barCodeGenerator.getBitmap(content, BarcodeFormat.QR_CODE.ordinal, 500, 500)
                if (bmp != null) {

                    emitter.onNext(bmp)
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("generate qr code error"))
                }

            }
        )
    }
}
