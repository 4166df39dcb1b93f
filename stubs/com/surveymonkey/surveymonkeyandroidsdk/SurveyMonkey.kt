// Stand-in for the SurveyMonkey Android SDK: the hosted survey service can't be reached here, so no survey opens.
package com.surveymonkey.surveymonkeyandroidsdk

import android.app.Activity
import android.util.Log

class SurveyMonkey {
    /** The survey is answered by the caller's onActivityResult with [requestCode]; here it never opens. */
    fun startSMFeedbackActivityForResult(context: Activity, requestCode: Int, surveyHash: String?) {
        Log.i("SurveyMonkey", "survey $surveyHash (request $requestCode) not shown: no survey service")
    }
}
