package com.dorletro.assistant.voice.present

import android.util.Log
import com.dorletro.assistant.voice.repository.UpdateRepository
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Presenter that downloads a file and installs it through the repository.
 */
class UpdateServicePresentation @Inject constructor(val repository: UpdateRepository) {
    val TAG: String = UpdateServicePresentation::class.java.simpleName
    val disposable = CompositeDisposable()
    fun disposes() {
        disposable.clear()
    }
    /**
     * Each call adds another subscription; disposes() cancels every download still running, and no
     * scheduler is set here.
     */
    fun onGetFile(url:String, checksum:String){
        disposable.add(
            repository.getFileAndInstall(url, checksum)
                .subscribe({
                    Log.d(TAG,"updated")
                },{
                    Log.d(TAG, "ERR: ${it.localizedMessage}")
                })
        )
    }




}
