package com.tordatix.huawei.audio.launcher

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.tordatix.huawei.audio.request.AsrInput

/**
 * Online speech recognition through the platform's recognizer. It registers for the result when
 * created, so it must be created with its fragment; the first recognized text goes to the callback.
 */
class HuaweiAsrOnlineLauncher(private val partialResults: Boolean, fragment: Fragment) {

    /**
     * Replaced by each launch, so only the latest caller gets the result.
     */
    private var onResult: ((String) -> Unit)? = null

    /**
     * Registering is only allowed before the fragment starts, which is why it happens at
     * construction.
     */
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val text = it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // A cancelled run, missing data or blank text calls nothing, so the caller gets no answer
        // in those cases.
        if (it.resultCode == Activity.RESULT_OK && !text.isNullOrBlank()) {
            onResult?.invoke(text)
        }
    }

    fun launch(input: AsrInput, onResult: (String) -> Unit) {
        this.onResult = onResult
        launcher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, input.language)
            putExtra(RecognizerIntent.EXTRA_PROMPT, input.prompt)
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, partialResults)
        })
    }
}
